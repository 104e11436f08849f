/*
 * Binds the album row layout item_dialog_album_items_easy_photos to typed fields for its
 * guideline, two images and two text views. Its ConstraintLayout root is exposed both through
 * getRoot and as mRootView. inflate creates the tree and calls bind, which checks the five
 * children in declaration order and throws on the first one absent, so a returned binding never
 * holds a null field.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class ItemDialogAlbumItemsEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivSelected;

  /**
   * mRootView is the same object as rootView. Unlike the other fields it comes from a cast in
   * bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumPhotosCount;

  private ItemDialogAlbumItemsEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivAlbumCover, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout mRootView, @NonNull TextView tvAlbumName,
      @NonNull TextView tvAlbumPhotosCount) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivAlbumCover = ivAlbumCover;
    this.ivSelected = ivSelected;
    this.mRootView = mRootView;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumPhotosCount = tvAlbumPhotosCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing attach false keeps the inflater from
    // returning the parent, and the addView below attaches on request.
    View root = inflater.inflate(R.layout.item_dialog_album_items_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAlbumItemsEasyPhotosBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Lookup order fixes which id the error names when several are missing; for example, guideline
    // is reported before either text view.
    missingId: {
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, R.id.iv_album_cover);
      if (ivAlbumCover == null) {
        id = R.id.iv_album_cover;
        break missingId;
      }

      ImageView ivSelected = ViewBindings.findChildViewById(rootView, R.id.iv_selected);
      if (ivSelected == null) {
        id = R.id.iv_selected;
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot be missing. A root that is not a
      // ConstraintLayout fails here with ClassCastException, but only after the first three
      // lookups have succeeded.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, R.id.tv_album_name);
      if (tvAlbumName == null) {
        id = R.id.tv_album_name;
        break missingId;
      }

      TextView tvAlbumPhotosCount = ViewBindings.findChildViewById(rootView, R.id.tv_album_photos_count);
      if (tvAlbumPhotosCount == null) {
        id = R.id.tv_album_photos_count;
        break missingId;
      }

      return new ItemDialogAlbumItemsEasyPhotosBinding((ConstraintLayout) rootView, guideline,
          ivAlbumCover, ivSelected, mRootView, tvAlbumName, tvAlbumPhotosCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
