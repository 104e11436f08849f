/*
 * Binds the theme_bg_view layout: a `FrameLayout` root holding a `ThemeBackground` view and an
 * `ImageView`, both found by ID. `inflate` creates the tree and passes the root to `bind`. `bind`
 * returns a holder only when both views exist, and otherwise throws an exception naming the first
 * missing ID.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.theme.ThemeBackground;

public final class ThemeBgViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThemeBackground themeBackground;

  /**
   * An image view that sits alongside the `ThemeBackground` in the same root.
   */
  @NonNull
  public final ImageView themePhotoBg;

  private ThemeBgViewBinding(@NonNull FrameLayout rootView,
      @NonNull ThemeBackground themeBackground, @NonNull ImageView themePhotoBg) {
    this.rootView = rootView;
    this.themeBackground = themeBackground;
    this.themePhotoBg = themePhotoBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned for `bind`. `attachToParent` true
    // requires a non-null `parent`.
    View root = inflater.inflate(R.layout.theme_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeBgViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If theme_background is missing, `id` stays
    // `R.id.theme_background` and theme_photo_bg is not searched.
    missingId: {
      id = R.id.theme_background;
      ThemeBackground themeBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground == null) {
        break missingId;
      }

      id = R.id.theme_photo_bg;
      ImageView themePhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (themePhotoBg == null) {
        break missingId;
      }

      // The root must be a `FrameLayout`; a different root type throws `ClassCastException` here.
      return new ThemeBgViewBinding((FrameLayout) rootView, themeBackground, themePhotoBg);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
