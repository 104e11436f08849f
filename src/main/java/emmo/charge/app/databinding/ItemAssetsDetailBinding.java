/*
 * Binds the views of the item_assets_detail layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by ID in a fixed order, then passes all of them to the private
 * constructor. bind can also be called on a tree inflated elsewhere. The layout's root must be an
 * EasySwipeMenuLayout, and it is exposed twice: through getRoot and as swipeLayout.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.app.view.TypeIconView;
import emmo.charge.base.view.AspectRatioImageView;
import emmo.charge.base.view.swipelayout.EasySwipeMenuLayout;

public final class ItemAssetsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The same object is also stored in swipeLayout, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvEdit;

  @NonNull
  public final TypeIconView imvIcon;

  /**
   * imvPhoto1 to imvPhoto4 come from four separate lookups. If the layout lacks any one of them,
   * bind throws rather than leave a field null.
   */
  @NonNull
  public final AspectRatioImageView imvPhoto1;

  @NonNull
  public final AspectRatioImageView imvPhoto2;

  @NonNull
  public final AspectRatioImageView imvPhoto3;

  @NonNull
  public final AspectRatioImageView imvPhoto4;

  @NonNull
  public final ImageView imvSelect;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llLeftTop;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ThemeShadowLayout slRoot;

  /**
   * Never found by ID: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ItemAssetsDetailBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull FrameLayout flIcon, @NonNull View guideline, @NonNull ImageView imvDelete,
      @NonNull ImageView imvEdit, @NonNull TypeIconView imvIcon,
      @NonNull AspectRatioImageView imvPhoto1, @NonNull AspectRatioImageView imvPhoto2,
      @NonNull AspectRatioImageView imvPhoto3, @NonNull AspectRatioImageView imvPhoto4,
      @NonNull ImageView imvSelect, @NonNull LinearLayout llCheck, @NonNull LinearLayout llLeftTop,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout right,
      @NonNull ThemeShadowLayout slRoot, @NonNull EasySwipeMenuLayout swipeLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvAssets, @NonNull TextView tvName,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.guideline = guideline;
    this.imvDelete = imvDelete;
    this.imvEdit = imvEdit;
    this.imvIcon = imvIcon;
    this.imvPhoto1 = imvPhoto1;
    this.imvPhoto2 = imvPhoto2;
    this.imvPhoto3 = imvPhoto3;
    this.imvPhoto4 = imvPhoto4;
    this.imvSelect = imvSelect;
    this.llCheck = llCheck;
    this.llLeftTop = llLeftTop;
    this.llPhoto = llPhoto;
    this.right = right;
    this.slRoot = slRoot;
    this.swipeLayout = swipeLayout;
    this.tvAmount = tvAmount;
    this.tvAssets = tvAssets;
    this.tvName = tvName;
    this.tvNote = tvNote;
  }

  /**
   * Returns the EasySwipeMenuLayout type rather than plain View, so callers can use its methods
   * without casting.
   */
  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The inflater has no parent from which to build
   * layout params for the root, and the root comes back detached.
   */
  @NonNull
  public static ItemAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only shapes the root's
    // layout params here and attaching is done separately by addView. A true attachToParent with a
    // null parent fails at addView, so callers passing true must also pass a parent.
    View root = inflater.inflate(R.layout.item_assets_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is an EasySwipeMenuLayout; the casts below throw
   * ClassCastException for any other root type. Lookups stop at the first missing ID. For example,
   * a tree lacking both imv_edit and tv_note reports imv_edit, because its lookup comes earlier.
   */
  @NonNull
  public static ItemAssetsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imv_delete;
      ImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.imv_edit;
      ImageView imvEdit = ViewBindings.findChildViewById(rootView, id);
      if (imvEdit == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      TypeIconView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.imv_photo_1;
      AspectRatioImageView imvPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imvPhoto1 == null) {
        break missingId;
      }

      id = R.id.imv_photo_2;
      AspectRatioImageView imvPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imvPhoto2 == null) {
        break missingId;
      }

      id = R.id.imv_photo_3;
      AspectRatioImageView imvPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (imvPhoto3 == null) {
        break missingId;
      }

      id = R.id.imv_photo_4;
      AspectRatioImageView imvPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (imvPhoto4 == null) {
        break missingId;
      }

      id = R.id.imv_select;
      ImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvSelect == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_left_top;
      LinearLayout llLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTop == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sl_root;
      ThemeShadowLayout slRoot = ViewBindings.findChildViewById(rootView, id);
      if (slRoot == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up among its children. This cast throws
      // ClassCastException if the root is another type.
      EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_assets;
      TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new ItemAssetsDetailBinding((EasySwipeMenuLayout) rootView, flIcon, guideline,
          imvDelete, imvEdit, imvIcon, imvPhoto1, imvPhoto2, imvPhoto3, imvPhoto4, imvSelect,
          llCheck, llLeftTop, llPhoto, right, slRoot, swipeLayout, tvAmount, tvAssets, tvName,
          tvNote);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message. This line runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view ends here, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
