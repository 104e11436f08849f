/*
 * Binds the bill-detail layout to typed view references so that callers do not look up ids
 * themselves. Callers either call inflate, which builds the view tree and passes it to bind, or
 * call bind on a tree that already exists. bind looks up twenty-one views in a fixed order and
 * builds the binding only when every one is found; otherwise it throws. A binding holds only these
 * final references plus the root that getRoot returns.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.app.view.TypeIconView;
import emmo.charge.app.view.dialog.DeleteCheckDialog;
import emmo.charge.app.view.theme.ThemeBgView;
import emmo.charge.base.view.AspectRatioImageView;

/**
 * The constructor is private, so bind creates every instance, and each public field therefore
 * holds a view that was present when the binding was made.
 */
public final class ActivityBillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ThemeBgView because bind casts the layout's
   * root to that type before storing it.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final DeleteCheckDialog dvDelete;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvEdit;

  @NonNull
  public final TypeIconView imvIcon;

  /**
   * The four photo slots are separate fields bound to imv_photo_1 through imv_photo_4, not an
   * array, so code that fills them must address each one by name.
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
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ThemeShadowLayout slDetail;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNotePre;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Only stores the references; the NonNull annotations are not checked at runtime, so it relies
   * on bind having rejected every null before calling it.
   */
  private ActivityBillDetailBinding(@NonNull ThemeBgView rootView,
      @NonNull DeleteCheckDialog dvDelete, @NonNull ImageView imvBack,
      @NonNull ImageView imvDelete, @NonNull ImageView imvEdit, @NonNull TypeIconView imvIcon,
      @NonNull AspectRatioImageView imvPhoto1, @NonNull AspectRatioImageView imvPhoto2,
      @NonNull AspectRatioImageView imvPhoto3, @NonNull AspectRatioImageView imvPhoto4,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlTop,
      @NonNull ThemeShadowLayout slDetail, @NonNull TextView tvAmount, @NonNull TextView tvAssets,
      @NonNull TextView tvBook, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvNotePre, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.dvDelete = dvDelete;
    this.imvBack = imvBack;
    this.imvDelete = imvDelete;
    this.imvEdit = imvEdit;
    this.imvIcon = imvIcon;
    this.imvPhoto1 = imvPhoto1;
    this.imvPhoto2 = imvPhoto2;
    this.imvPhoto3 = imvPhoto3;
    this.imvPhoto4 = imvPhoto4;
    this.llPhoto = llPhoto;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.slDetail = slDetail;
    this.tvAmount = tvAmount;
    this.tvAssets = tvAssets;
    this.tvBook = tvBook;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvNotePre = tvNotePre;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for, so the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done separately so that bind always receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below. Only the first missing id is reported, and later ids are not searched;
    // if imv_photo_3 is absent, lookup stops there with id still holding R.id.imv_photo_3.
    missingId: {
      id = R.id.dv_delete;
      DeleteCheckDialog dvDelete = ViewBindings.findChildViewById(rootView, id);
      if (dvDelete == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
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

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sl_detail;
      ThemeShadowLayout slDetail = ViewBindings.findChildViewById(rootView, id);
      if (slDetail == null) {
        break missingId;
      }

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

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_note_pre;
      TextView tvNotePre = ViewBindings.findChildViewById(rootView, id);
      if (tvNotePre == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. The cast requires the layout's
      // root element to be a ThemeBgView, and any other root type raises ClassCastException here.
      return new ActivityBillDetailBinding((ThemeBgView) rootView, dvDelete, imvBack, imvDelete,
          imvEdit, imvIcon, imvPhoto1, imvPhoto2, imvPhoto3, imvPhoto4, llPhoto, llRoot, rlTop,
          slDetail, tvAmount, tvAssets, tvBook, tvDate, tvName, tvNote, tvNotePre, tvUpdate);
    }
    // getResourceName turns the numeric id back into its package:id/entry name, so the message
    // names the missing view, such as one ending in id/imv_photo_3.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so inflate and bind declare nothing, and callers of either
    // need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
