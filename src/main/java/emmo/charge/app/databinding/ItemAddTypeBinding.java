/*
 * Gives typed access to the item_add_type layout, whose AspectRatioFrameLayout root also serves as
 * flIcon and contains one TypeIconView. bind casts the root and looks up the icon by id, throwing
 * a NullPointerException naming iconView when it is missing.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.TypeIconView;
import emmo.charge.base.view.AspectRatioFrameLayout;

public final class ItemAddTypeBinding implements ViewBinding {
  @NonNull
  private final AspectRatioFrameLayout rootView;

  /**
   * Same object as the root; flIcon and getRoot() return one view.
   */
  @NonNull
  public final AspectRatioFrameLayout flIcon;

  @NonNull
  public final TypeIconView iconView;

  private ItemAddTypeBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull AspectRatioFrameLayout flIcon, @NonNull TypeIconView iconView) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // here before iconView is checked; flIcon needs no id lookup.
      AspectRatioFrameLayout flIcon = (AspectRatioFrameLayout) rootView;

      id = R.id.iconView;
      TypeIconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flIcon.
      return new ItemAddTypeBinding((AspectRatioFrameLayout) rootView, flIcon, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
