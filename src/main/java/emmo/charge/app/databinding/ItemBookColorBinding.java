/*
 * Binds the item_book_color layout, a FrameLayout root holding one CircleImageView, to a typed
 * field. inflate passes the created tree to bind, which looks up imv_color and either builds the
 * binding or throws naming that ID.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import emmo.charge.app.R;

public final class ItemBookColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imvColor;

  /**
   * Private; bind creates instances only after imv_color is found.
   */
  private ItemBookColorBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView imvColor) {
    this.rootView = rootView;
    this.imvColor = imvColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. addView does it when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_book_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookColorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imv_color;
      CircleImageView imvColor = ViewBindings.findChildViewById(rootView, id);
      if (imvColor == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new ItemBookColorBinding((FrameLayout) rootView, imvColor);
    }
    // Reached only after the single lookup fails, so id here is always imv_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
