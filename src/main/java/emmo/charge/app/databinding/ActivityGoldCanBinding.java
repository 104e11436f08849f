/*
 * Binds the activity_gold_can layout's child views to final fields, so callers reach them through
 * one object. inflate inflates R.layout.activity_gold_can and passes the root to bind. bind
 * resolves each required ID in a fixed order before calling the private constructor. The first
 * absent ID ends binding with a NullPointerException that names it. The root must be a
 * ThemeBgView.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.util.GoldCanView;
import emmo.charge.app.view.FontWeightTextView;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.app.view.dialog.ContentDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Implements ViewBinding, so code that only knows that interface can reach the root through
 * getRoot.
 */
public final class ActivityGoldCanBinding implements ViewBinding {
  /**
   * The inflated top view, exposed only through getRoot. The child references below are public and
   * final.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ContentDialog dvPermission;

  @NonNull
  public final GoldCanView goldCanView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ConstraintLayout llShare;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ShadowLayout slSave;

  @NonNull
  public final ShadowLayout slShare;

  @NonNull
  public final ShadowLayout slShareView;

  @NonNull
  public final ThemeShadowLayout slValue;

  @NonNull
  public final FontWeightTextView tvNum;

  @NonNull
  public final FontWeightTextView tvWeight;

  /**
   * Private, so instances come only from bind after every view has been found. The constructor
   * only stores the references.
   */
  private ActivityGoldCanBinding(@NonNull ThemeBgView rootView,
      @NonNull ContentDialog dvPermission, @NonNull GoldCanView goldCanView,
      @NonNull ImageView imvBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llRoot,
      @NonNull ConstraintLayout llShare, @NonNull RecyclerView rvData,
      @NonNull ShadowLayout slSave, @NonNull ShadowLayout slShare,
      @NonNull ShadowLayout slShareView, @NonNull ThemeShadowLayout slValue,
      @NonNull FontWeightTextView tvNum, @NonNull FontWeightTextView tvWeight) {
    this.rootView = rootView;
    this.dvPermission = dvPermission;
    this.goldCanView = goldCanView;
    this.imvBack = imvBack;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.rvData = rvData;
    this.slSave = slSave;
    this.slShare = slShare;
    this.slShareView = slShareView;
    this.slValue = slValue;
    this.tvNum = tvNum;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the root as ThemeBgView rather than View, a narrowing that bind's cast makes valid.
   */
  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params. The
   * caller attaches it.
   */
  @NonNull
  public static ActivityGoldCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityGoldCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params, and is told not to attach. Attaching
    // manually keeps the returned root the layout's own view, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_gold_can, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched among rootView's descendants, in the order written. That order decides
   * which name the error reports when several IDs are missing.
   */
  @NonNull
  public static ActivityGoldCanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      id = R.id.dv_permission;
      ContentDialog dvPermission = ViewBindings.findChildViewById(rootView, id);
      if (dvPermission == null) {
        break missingId;
      }

      // The resource name here is goldCanView exactly. The layout must use that spelling, and an
      // error message would report it in that form.
      id = R.id.goldCanView;
      GoldCanView goldCanView = ViewBindings.findChildViewById(rootView, id);
      if (goldCanView == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_share;
      // Must resolve to a ConstraintLayout, or the assignment throws ClassCastException rather
      // than taking the null branch.
      ConstraintLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // This and the next two fields are typed as com.lihang ShadowLayout, while sl_value is a
      // ThemeShadowLayout. The layout must use matching classes.
      id = R.id.sl_save;
      ShadowLayout slSave = ViewBindings.findChildViewById(rootView, id);
      if (slSave == null) {
        break missingId;
      }

      id = R.id.sl_share;
      ShadowLayout slShare = ViewBindings.findChildViewById(rootView, id);
      if (slShare == null) {
        break missingId;
      }

      id = R.id.sl_share_view;
      ShadowLayout slShareView = ViewBindings.findChildViewById(rootView, id);
      if (slShareView == null) {
        break missingId;
      }

      id = R.id.sl_value;
      ThemeShadowLayout slValue = ViewBindings.findChildViewById(rootView, id);
      if (slValue == null) {
        break missingId;
      }

      id = R.id.tv_num;
      FontWeightTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      FontWeightTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Runs only after every child is found. The cast also requires the layout root to be a
      // ThemeBgView.
      return new ActivityGoldCanBinding((ThemeBgView) rootView, dvPermission, goldCanView, imvBack,
          llBottom, llRoot, llShare, rvData, slSave, slShare, slShareView, slValue, tvNum, tvWeight);
    }
    // Example: with every earlier ID present and sl_share missing, id is R.id.sl_share and the
    // message ends with "<package>:id/sl_share".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a returned binding always has all its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
