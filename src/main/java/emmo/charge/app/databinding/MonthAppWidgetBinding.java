/*
 * Binds the month_app_widget layout to typed fields. `inflate` builds the view tree and passes its
 * root to `bind`, which looks up eight required child views by ID under a `RelativeLayout` root
 * and stores them in an immutable holder. Callers that already have the tree can call `bind`
 * directly. The root must be a `RelativeLayout` and every ID must be present, or `bind` throws
 * before any instance exists.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class MonthAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final ImageView imvPlaceholder;

  /**
   * Found by ID among the root's descendants rather than taken from the root, so it is kept apart
   * from `rootView`.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvExpendDes;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeDes;

  @NonNull
  public final TextView tvMonth;

  private MonthAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvAdd,
      @NonNull ImageView imvPlaceholder, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvExpend, @NonNull TextView tvExpendDes, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeDes, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.imvAdd = imvAdd;
    this.imvPlaceholder = imvPlaceholder;
    this.rlRoot = rlRoot;
    this.tvExpend = tvExpend;
    this.tvExpendDes = tvExpendDes;
    this.tvIncome = tvIncome;
    this.tvIncomeDes = tvIncomeDes;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes `inflate` return the layout root itself, which `bind`
    // needs. Attaching is done by `addView` instead. So `parent` must be non-null whenever
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.month_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthAppWidgetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view.
    // For example, if imv_add is found but imv_placeholder is not, `id` is `R.id.imv_placeholder`
    // when the block exits.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Only the path where
    // all eight views are found reaches the return.
    missingId: {
      id = R.id.imv_add;
      ImageView imvAdd = ViewBindings.findChildViewById(rootView, id);
      if (imvAdd == null) {
        break missingId;
      }

      id = R.id.imv_placeholder;
      ImageView imvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imvPlaceholder == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_expend_des;
      TextView tvExpendDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExpendDes == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_des;
      TextView tvIncomeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDes == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast requires the passed root to be a `RelativeLayout`. Any other root type throws
      // `ClassCastException` here, even though every lookup succeeded.
      return new MonthAppWidgetBinding((RelativeLayout) rootView, imvAdd, imvPlaceholder, rlRoot,
          tvExpend, tvExpendDes, tvIncome, tvIncomeDes, tvMonth);
    }
    // Turns the numeric ID into its full resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
