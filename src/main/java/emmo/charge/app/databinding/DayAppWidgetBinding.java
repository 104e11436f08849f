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

public final class DayAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final ImageView imvPlaceholder;

  /**
   * rlRoot is distinct from rootView. It is found by ViewBindings.findChildViewById, which
   * searches only the root's children and their descendants, so a root that itself carried the
   * rl_root ID would not satisfy the lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvExpendDes;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeDes;

  private DayAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvAdd,
      @NonNull ImageView imvPlaceholder, @NonNull RelativeLayout rlRoot, @NonNull TextView tvDay,
      @NonNull TextView tvExpend, @NonNull TextView tvExpendDes, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeDes) {
    this.rootView = rootView;
    this.imvAdd = imvAdd;
    this.imvPlaceholder = imvPlaceholder;
    this.rlRoot = rlRoot;
    this.tvDay = tvDay;
    this.tvExpend = tvExpend;
    this.tvExpendDes = tvExpendDes;
    this.tvIncome = tvIncome;
    this.tvIncomeDes = tvIncomeDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so it can derive layout parameters, since attachToRoot is
    // false here. Attaching is done by addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.day_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayAppWidgetBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup first writes its ID into id, so the throw path after the block knows which
    // lookup failed without needing a separate flag.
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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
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

      // The cast needs the root element to be a RelativeLayout. Otherwise ClassCastException is
      // thrown, even though all eight children were found.
      return new DayAppWidgetBinding((RelativeLayout) rootView, imvAdd, imvPlaceholder, rlRoot,
          tvDay, tvExpend, tvExpendDes, tvIncome, tvIncomeDes);
    }
    // For example, if imv_add and imv_placeholder exist but rl_root does not, id still holds
    // R.id.rl_root here. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
