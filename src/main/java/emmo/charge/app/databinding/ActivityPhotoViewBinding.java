/*
 * Binds the photo viewer screen: inflate creates the layout and passes its root to bind. bind
 * finds six required child views, among them a ViewPager and a MagicIndicator, and builds the
 * object only once all are present. The first id it cannot find stops the binding with an
 * exception naming that id. The root must be a ThemeBgView.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import emmo.charge.app.R;
import emmo.charge.app.view.magicindicator.MagicIndicator;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a LinearLayout, so the view with this id in the layout must be a LinearLayout
   * whatever its name suggests.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final ImageView photoViewBtnShare;

  @NonNull
  public final MagicIndicator photoViewIndicator;

  @NonNull
  public final LinearLayout photoViewLlAb;

  /**
   * Uses androidx.viewpager's ViewPager rather than the ViewPager2 that the main screen binding
   * uses, so pager code written for one cannot be reused for the other unchanged.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPhotoViewBinding(@NonNull ThemeBgView rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout flRoot, @NonNull ImageView photoViewBtnShare,
      @NonNull MagicIndicator photoViewIndicator, @NonNull LinearLayout photoViewLlAb,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flRoot = flRoot;
    this.photoViewBtnShare = photoViewBtnShare;
    this.photoViewIndicator = photoViewIndicator;
    this.photoViewLlAb = photoViewLlAb;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, which bind
    // needs. Attaching, if requested, happens in the next step, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before searching, so a break leaves id holding the first missing
    // view's id. Any views after it are not checked.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_root;
      // The typed local casts the found view implicitly. A layout that put another view type under
      // this id would fail with ClassCastException, not the missing-id exception.
      LinearLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.photo_view_btn_share;
      ImageView photoViewBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (photoViewBtnShare == null) {
        break missingId;
      }

      id = R.id.photo_view_indicator;
      MagicIndicator photoViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoViewIndicator == null) {
        break missingId;
      }

      id = R.id.photo_view_ll_ab;
      LinearLayout photoViewLlAb = ViewBindings.findChildViewById(rootView, id);
      if (photoViewLlAb == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to ThemeBgView, which throws
      // ClassCastException for any other root type.
      return new ActivityPhotoViewBinding((ThemeBgView) rootView, btnBack, flRoot, photoViewBtnShare,
          photoViewIndicator, photoViewLlAb, viewPager);
    }
    // Converts the failing id into its resource name, such as emmo.charge.app:id/viewPager, so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
