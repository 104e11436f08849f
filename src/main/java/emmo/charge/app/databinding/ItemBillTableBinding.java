/*
 * Exposes four tab text views and three divider views of the item_bill_table layout as typed
 * fields over a LinearLayout root. inflate creates the tree and delegates to bind. bind resolves
 * the dividers first and then the tabs, and either builds the binding or throws naming the first
 * missing ID.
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

public final class ItemBillTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup; only the four
   * tabs must be TextViews.
   */
  @NonNull
  public final View tvDivider1;

  @NonNull
  public final View tvDivider2;

  @NonNull
  public final View tvDivider3;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private ItemBillTableBinding(@NonNull LinearLayout rootView, @NonNull View tvDivider1,
      @NonNull View tvDivider2, @NonNull View tvDivider3, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4) {
    this.rootView = rootView;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
    this.tvDivider3 = tvDivider3;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root detached for the caller to
   * place.
   */
  @NonNull
  public static ItemBillTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the root is added by addView instead,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillTableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, dividers before tabs. So a layout missing both tv_divider_2
    // and tv_tab_1 is reported as missing tv_divider_2.
    missingId: {
      id = R.id.tv_divider_1;
      View tvDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider1 == null) {
        break missingId;
      }

      id = R.id.tv_divider_2;
      View tvDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider2 == null) {
        break missingId;
      }

      id = R.id.tv_divider_3;
      View tvDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      return new ItemBillTableBinding((LinearLayout) rootView, tvDivider1, tvDivider2, tvDivider3,
          tvTab1, tvTab2, tvTab3, tvTab4);
    }
    // Runs only after a break. id then holds the failed ID, which getResourceName expands into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
