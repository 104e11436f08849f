/*
 * Binds the three text views of the item_assets_detail_section layout, under a LinearLayout root,
 * to public fields. Both inflate overloads end in bind. bind finds tv_charge, tv_date and
 * tv_income in that order and throws for the first one missing instead of returning a partial
 * binding.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class ItemAssetsDetailSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIncome;

  /**
   * Private; bind is the only path that creates an instance, after checking all three views.
   */
  private ItemAssetsDetailSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCharge,
      @NonNull TextView tvDate, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.tvCharge = tvCharge;
    this.tvDate = tvDate;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDetailSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so the root is added at most
    // once, by the addView below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assets_detail_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsDetailSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException after all three lookups succeed.
      return new ItemAssetsDetailSectionBinding((LinearLayout) rootView, tvCharge, tvDate, tvIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
