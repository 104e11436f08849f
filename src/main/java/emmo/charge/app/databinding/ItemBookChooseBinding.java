/*
 * Provides typed access to the views of the item_book_choose layout: an AspectRatioFrameLayout, an
 * image view and two text views, under a LinearLayout root. The inflate overloads create the tree
 * and pass it to bind. bind resolves the four children in order and either builds the binding or
 * throws for the first one absent.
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
import emmo.charge.base.view.AspectRatioFrameLayout;

public final class ItemBookChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout flRoot;

  @NonNull
  public final ImageView imvBook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCenter;

  /**
   * Only bind calls this, so every stored reference has already been checked for null.
   */
  private ItemBookChooseBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioFrameLayout flRoot, @NonNull ImageView imvBook,
      @NonNull TextView tvName, @NonNull TextView tvNameCenter) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.imvBook = imvBook;
    this.tvName = tvName;
    this.tvNameCenter = tvNameCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent and no attaching; the root comes back detached.
   */
  @NonNull
  public static ItemBookChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root is attached at most once, by the optional addView.
    // Passing true for attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_book_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // fl_root is looked up first, so when it is absent the message names it even if later views
    // are also missing.
    missingId: {
      id = R.id.fl_root;
      AspectRatioFrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.imv_book;
      ImageView imvBook = ViewBindings.findChildViewById(rootView, id);
      if (imvBook == null) {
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

      return new ItemBookChooseBinding((LinearLayout) rootView, flRoot, imvBook, tvName,
          tvNameCenter);
    }
    // id holds the ID of the failed lookup; getResourceName makes it readable before the exception
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
