/*
 * Binds the bubble_gold_price_type layout, a LinearLayout root with two TextViews, to typed
 * fields. inflate creates the tree and hands it to bind. bind looks up tv_gold_999, then
 * tv_gold_td, and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

public final class BubbleGoldPriceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids, so renaming an id in the layout renames the field and
   * breaks callers that use it.
   */
  @NonNull
  public final TextView tvGold999;

  @NonNull
  public final TextView tvGoldTd;

  private BubbleGoldPriceTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGold999,
      @NonNull TextView tvGoldTd) {
    this.rootView = rootView;
    this.tvGold999 = tvGold999;
    this.tvGoldTd = tvGoldTd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleGoldPriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleGoldPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params during inflation; adding to it happens
    // below and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.bubble_gold_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleGoldPriceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return and goes to the error code, with id naming the
    // failed lookup. A layout missing only tv_gold_td reports tv_gold_td.
    missingId: {
      id = R.id.tv_gold_999;
      TextView tvGold999 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold999 == null) {
        break missingId;
      }

      id = R.id.tv_gold_td;
      TextView tvGoldTd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTd == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast needs a LinearLayout.
      return new BubbleGoldPriceTypeBinding((LinearLayout) rootView, tvGold999, tvGoldTd);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
