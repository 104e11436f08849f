/*
 * Binds the views of the activity_preview_easy_photos layout, whose root is a FrameLayout, into
 * final fields. inflate builds the tree, attaches it to a parent if asked, and hands the root to
 * bind. bind resolves fifteen children by id in a fixed order and throws with the resource name of
 * the first one missing. The root itself is stored twice: once as the private root that getRoot
 * returns, and once as the public mRootView field.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.easyphotos.ui.widget.PressedTextView;
import emmo.charge.app.view.easyphotos.ui.widget.PreviewRecyclerView;

public final class ActivityPreviewEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelector;

  /**
   * Declared as a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View mBackLine;

  @NonNull
  public final FrameLayout mBarRootView;

  @NonNull
  public final RelativeLayout mBottomBar;

  /**
   * The same object as the private root, because bind passes the root for both constructor
   * arguments and never looks up an m_root_view child.
   */
  @NonNull
  public final FrameLayout mRootView;

  @NonNull
  public final RelativeLayout mTopBar;

  @NonNull
  public final FrameLayout mTopBarLayout;

  @NonNull
  public final PreviewRecyclerView rvPhotos;

  @NonNull
  public final PressedTextView tvDone;

  @NonNull
  public final PressedTextView tvEdit;

  @NonNull
  public final PressedTextView tvNumber;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvSelector;

  /**
   * Reachable only through bind, which passes only views it has already checked.
   */
  private ActivityPreviewEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull ImageView ivBack, @NonNull ImageView ivSelector,
      @NonNull View mBackLine, @NonNull FrameLayout mBarRootView,
      @NonNull RelativeLayout mBottomBar, @NonNull FrameLayout mRootView,
      @NonNull RelativeLayout mTopBar, @NonNull FrameLayout mTopBarLayout,
      @NonNull PreviewRecyclerView rvPhotos, @NonNull PressedTextView tvDone,
      @NonNull PressedTextView tvEdit, @NonNull PressedTextView tvNumber,
      @NonNull TextView tvOriginal, @NonNull TextView tvSelector) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.ivBack = ivBack;
    this.ivSelector = ivSelector;
    this.mBackLine = mBackLine;
    this.mBarRootView = mBarRootView;
    this.mBottomBar = mBottomBar;
    this.mRootView = mRootView;
    this.mTopBar = mTopBar;
    this.mTopBarLayout = mTopBarLayout;
    this.rvPhotos = rvPhotos;
    this.tvDone = tvDone;
    this.tvEdit = tvEdit;
    this.tvNumber = tvNumber;
    this.tvOriginal = tvOriginal;
    this.tvSelector = tvSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached and without a parent, so the root's layout_* attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflated root comes back rather than the parent. The parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_preview_easy_photos, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewEasyPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records the id it is about to search for, so a break leaves id pointing at the
    // missing view for the error message. For example, if tv_edit is absent, the lookups through
    // tv_done succeed, id becomes R.id.tv_edit, and control jumps past the return.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.m_back_line;
      View mBackLine = ViewBindings.findChildViewById(rootView, id);
      if (mBackLine == null) {
        break missingId;
      }

      id = R.id.m_bar_root_view;
      FrameLayout mBarRootView = ViewBindings.findChildViewById(rootView, id);
      if (mBarRootView == null) {
        break missingId;
      }

      id = R.id.m_bottom_bar;
      RelativeLayout mBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mBottomBar == null) {
        break missingId;
      }

      // The cast comes after six successful lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when those first views exist. A missing earlier view reports its
      // id instead.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.m_top_bar;
      RelativeLayout mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.m_top_bar_layout;
      FrameLayout mTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      PreviewRecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_done;
      PressedTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      PressedTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_number;
      PressedTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      // rootView_ fills both the rootView and the mRootView slots.
      return new ActivityPreviewEasyPhotosBinding(rootView_, flFragment, ivBack, ivSelector,
          mBackLine, mBarRootView, mBottomBar, rootView_, mTopBar, mTopBarLayout, rvPhotos, tvDone,
          tvEdit, tvNumber, tvOriginal, tvSelector);
    }
    // getResourceName gives the package:type/entry form of the id, such as
    // emmo.charge.app:id/tv_selector.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: either every view is bound or this exception stops the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
