/*
 * Binds the pict_pager_item_view layout: a `FrameLayout` root holding a `PhotoView` and a
 * `SubsamplingScaleImageView`, both required. `inflate` creates the tree and calls `bind`. `bind`
 * looks up each view by ID in order and either returns a holder with both views or throws an
 * exception naming the first missing ID.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import emmo.charge.app.R;

public final class PictPagerItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  /**
   * A subsampling image view from the same layout. Both image views are always present together in
   * a bound instance.
   */
  @NonNull
  public final SubsamplingScaleImageView subImageview;

  private PictPagerItemViewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView,
      @NonNull SubsamplingScaleImageView subImageview) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.subImageview = subImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictPagerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictPagerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back for binding. A true `attachToParent`
    // requires a non-null `parent`.
    View root = inflater.inflate(R.layout.pict_pager_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictPagerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // If photoView is missing, `id` stays `R.id.photoView` and sub_imageview is never looked up.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.sub_imageview;
      SubsamplingScaleImageView subImageview = ViewBindings.findChildViewById(rootView, id);
      if (subImageview == null) {
        break missingId;
      }

      // The root must be a `FrameLayout`; any other type throws `ClassCastException` here.
      return new PictPagerItemViewBinding((FrameLayout) rootView, photoView, subImageview);
    }
    // Resolves the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
