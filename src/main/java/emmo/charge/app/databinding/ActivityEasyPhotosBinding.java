/*
 * Inflates or wraps the activity_easy_photos layout and exposes its 22 child views as typed,
 * non-null final fields, so callers never call findViewById themselves. Both inflate overloads end
 * in bind, which looks up each child ID in a fixed order and only builds the object once every
 * lookup has succeeded. If any ID is absent, bind stops at the first miss and throws with that
 * ID's resource name. The instance holds no mutable state, and every reference is fixed when the
 * constructor runs.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ContentDialog;
import emmo.charge.app.view.easyphotos.ui.widget.PressedImageView;
import emmo.charge.app.view.easyphotos.ui.widget.PressedTextView;

/**
 * Holds the views of one inflated layout tree, and none of them can be swapped afterwards. Callers
 * get an instance only through inflate or bind.
 */
public final class ActivityEasyPhotosBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it with its FrameLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ContentDialog subclass found by ID in the layout, not a separately shown dialog window,
   * because it comes from the same tree as the other views.
   */
  @NonNull
  public final ContentDialog dvPermission;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final PressedImageView ivAlbumItems;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSecondMenu;

  @NonNull
  public final View mBackLine;

  @NonNull
  public final View mBottomBar;

  @NonNull
  public final LinearLayout mSecondLevelMenu;

  @NonNull
  public final View mToolBar;

  @NonNull
  public final View mToolBarBottomLine;

  @NonNull
  public final RelativeLayout rlPermissionsView;

  @NonNull
  public final RelativeLayout rootViewAlbumItems;

  @NonNull
  public final RecyclerView rvAlbumItems;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final PressedTextView tvAlbumItems;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final PressedTextView tvDone;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final PressedTextView tvPreview;

  @NonNull
  public final TextView tvPuzzle;

  @NonNull
  public final TextView tvTitle;

  private ActivityEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull ContentDialog dvPermission, @NonNull FloatingActionButton fabCamera,
      @NonNull PressedImageView ivAlbumItems, @NonNull ImageView ivBack,
      @NonNull ImageView ivSecondMenu, @NonNull View mBackLine, @NonNull View mBottomBar,
      @NonNull LinearLayout mSecondLevelMenu, @NonNull View mToolBar,
      @NonNull View mToolBarBottomLine, @NonNull RelativeLayout rlPermissionsView,
      @NonNull RelativeLayout rootViewAlbumItems, @NonNull RecyclerView rvAlbumItems,
      @NonNull RecyclerView rvPhotos, @NonNull PressedTextView tvAlbumItems,
      @NonNull TextView tvClear, @NonNull PressedTextView tvDone, @NonNull TextView tvOriginal,
      @NonNull TextView tvPermission, @NonNull PressedTextView tvPreview,
      @NonNull TextView tvPuzzle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dvPermission = dvPermission;
    this.fabCamera = fabCamera;
    this.ivAlbumItems = ivAlbumItems;
    this.ivBack = ivBack;
    this.ivSecondMenu = ivSecondMenu;
    this.mBackLine = mBackLine;
    this.mBottomBar = mBottomBar;
    this.mSecondLevelMenu = mSecondLevelMenu;
    this.mToolBar = mToolBar;
    this.mToolBarBottomLine = mToolBarBottomLine;
    this.rlPermissionsView = rlPermissionsView;
    this.rootViewAlbumItems = rootViewAlbumItems;
    this.rvAlbumItems = rvAlbumItems;
    this.rvPhotos = rvPhotos;
    this.tvAlbumItems = tvAlbumItems;
    this.tvClear = tvClear;
    this.tvDone = tvDone;
    this.tvOriginal = tvOriginal;
    this.tvPermission = tvPermission;
    this.tvPreview = tvPreview;
    this.tvPuzzle = tvPuzzle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout passed to bind, which is what an activity hands to
   * setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * suits setContentView.
   */
  @NonNull
  public static ActivityEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even though parent is passed. The parent is still
    // used to build the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_easy_photos, parent, false);
    // Adding the view manually after inflation keeps the returned root as the layout's own view.
    // With attach true, LayoutInflater.inflate would return the parent instead, and bind would
    // then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a view inflated elsewhere, such as by setContentView, as long as it is the root of
   * this layout. It throws ClassCastException if that root is not a FrameLayout.
   */
  @NonNull
  public static ActivityEasyPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block. Falling out of it reaches the throw,
    // and finishing all lookups returns from inside it, so the throw runs only after a miss. The
    // label and the later String local can share a name because labels live in a separate
    // namespace.
    missingId: {
      // id is overwritten before each lookup, so when a break fires it still holds the ID that
      // just failed. For example, if tv_clear is absent, the first 15 lookups pass and id is
      // R.id.tv_clear at the break.
      id = R.id.dv_permission;
      ContentDialog dvPermission = ViewBindings.findChildViewById(rootView, id);
      if (dvPermission == null) {
        break missingId;
      }

      id = R.id.fab_camera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.iv_album_items;
      PressedImageView ivAlbumItems = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumItems == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_second_menu;
      ImageView ivSecondMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondMenu == null) {
        break missingId;
      }

      id = R.id.m_back_line;
      View mBackLine = ViewBindings.findChildViewById(rootView, id);
      if (mBackLine == null) {
        break missingId;
      }

      id = R.id.m_bottom_bar;
      View mBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mBottomBar == null) {
        break missingId;
      }

      id = R.id.m_second_level_menu;
      LinearLayout mSecondLevelMenu = ViewBindings.findChildViewById(rootView, id);
      if (mSecondLevelMenu == null) {
        break missingId;
      }

      id = R.id.m_tool_bar;
      View mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.m_tool_bar_bottom_line;
      View mToolBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mToolBarBottomLine == null) {
        break missingId;
      }

      id = R.id.rl_permissions_view;
      RelativeLayout rlPermissionsView = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionsView == null) {
        break missingId;
      }

      id = R.id.root_view_album_items;
      RelativeLayout rootViewAlbumItems = ViewBindings.findChildViewById(rootView, id);
      if (rootViewAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_album_items;
      RecyclerView rvAlbumItems = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_album_items;
      PressedTextView tvAlbumItems = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumItems == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_done;
      PressedTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      PressedTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_puzzle;
      TextView tvPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views. The cast assumes the layout's
      // root element is a FrameLayout.
      return new ActivityEasyPhotosBinding((FrameLayout) rootView, dvPermission, fabCamera,
          ivAlbumItems, ivBack, ivSecondMenu, mBackLine, mBottomBar, mSecondLevelMenu, mToolBar,
          mToolBarBottomLine, rlPermissionsView, rootViewAlbumItems, rvAlbumItems, rvPhotos,
          tvAlbumItems, tvClear, tvDone, tvOriginal, tvPermission, tvPreview, tvPuzzle, tvTitle);
    }
    // Turns the numeric ID into its full resource name, one ending in id/tv_clear in the example
    // above, so the error names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the @NonNull contract the fields would otherwise break. Only
    // the first missing ID is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
