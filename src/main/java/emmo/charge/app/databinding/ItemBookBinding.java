/*
 * Binds the item_book layout's two image views and two text views to typed fields under a
 * LinearLayout root. Both inflate overloads feed bind. bind looks up the four children in order
 * and throws on the first missing one, so a returned binding never has a null field.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class ItemBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBook;

  @NonNull
  public final ImageView imvSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCenter;

  /**
   * Private; instances come only from bind, after all four views are found.
   */
  private ItemBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBook,
      @NonNull ImageView imvSelect, @NonNull TextView tvName, @NonNull TextView tvNameCenter) {
    this.rootView = rootView;
    this.imvBook = imvBook;
    this.imvSelect = imvSelect;
    this.tvName = tvName;
    this.tvNameCenter = tvNameCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching, if requested, is a separate addView that needs a
    // non-null parent, and bind checks the children after it.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break here jumps past the return to the error code below, with id left at the failed
    // lookup. For example, id is imv_select if imv_book was found but imv_select was not.
    missingId: {
      id = R.id.imv_book;
      ImageView imvBook = ViewBindings.findChildViewById(rootView, id);
      if (imvBook == null) {
        break missingId;
      }

      id = R.id.imv_select;
      ImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_center;
      TextView tvNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCenter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the lookups.
      return new ItemBookBinding((LinearLayout) rootView, imvBook, imvSelect, tvName, tvNameCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
