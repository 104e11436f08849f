/*
 * Holds typed references to the views of the dialog_custom_bg layout, so callers can use them
 * without their own lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by ID in a fixed order and calls the private constructor only once
 * every one is present; it can also be called directly on a tree inflated elsewhere. Every field
 * is final and set once, and llDialogContent and getRoot refer to the same LinearLayout.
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

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.app.view.TypeIconView;
import emmo.charge.base.view.AspectRatioFrameLayout;

public final class DialogCustomBgBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final FrameLayout flIcon2;

  @NonNull
  public final AspectRatioFrameLayout flItem;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final View guideline2;

  @NonNull
  public final ImageView imvBg;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final TypeIconView imvIcon;

  @NonNull
  public final TypeIconView imvIcon2;

  @NonNull
  public final ImageView imvOk;

  @NonNull
  public final LinearLayout llCheck;

  /**
   * Never looked up by ID: bind assigns it the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final LinearLayout llLeftTop;

  @NonNull
  public final LinearLayout llLeftTop2;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final ThemeShadowLayout slItem1;

  @NonNull
  public final ThemeShadowLayout slItem2;

  /**
   * Uses the library ShadowLayout type, unlike the other sl fields, which are ThemeShadowLayout,
   * so theme-specific members of that subclass are not available here.
   */
  @NonNull
  public final ShadowLayout slPoint;

  @NonNull
  public final ThemeShadowLayout slTopLeft;

  @NonNull
  public final ThemeShadowLayout slTopRight;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so instances come only from bind after every view has been found; arguments are
   * stored as given with no further checks.
   */
  private DialogCustomBgBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull FrameLayout flIcon2, @NonNull AspectRatioFrameLayout flItem,
      @NonNull View guideline, @NonNull View guideline2, @NonNull ImageView imvBg,
      @NonNull ImageView imvCancel, @NonNull TypeIconView imvIcon, @NonNull TypeIconView imvIcon2,
      @NonNull ImageView imvOk, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llDialogContent, @NonNull LinearLayout llLeftTop,
      @NonNull LinearLayout llLeftTop2, @NonNull LinearLayout llPoint,
      @NonNull ThemeShadowLayout slItem1, @NonNull ThemeShadowLayout slItem2,
      @NonNull ShadowLayout slPoint, @NonNull ThemeShadowLayout slTopLeft,
      @NonNull ThemeShadowLayout slTopRight, @NonNull TextView tvAmount,
      @NonNull TextView tvAssets, @NonNull TextView tvCharge, @NonNull TextView tvDate,
      @NonNull TextView tvExpend, @NonNull TextView tvIncome, @NonNull TextView tvName,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.flIcon2 = flIcon2;
    this.flItem = flItem;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imvBg = imvBg;
    this.imvCancel = imvCancel;
    this.imvIcon = imvIcon;
    this.imvIcon2 = imvIcon2;
    this.imvOk = imvOk;
    this.llCheck = llCheck;
    this.llDialogContent = llDialogContent;
    this.llLeftTop = llLeftTop;
    this.llLeftTop2 = llLeftTop2;
    this.llPoint = llPoint;
    this.slItem1 = slItem1;
    this.slItem2 = slItem2;
    this.slPoint = slPoint;
    this.slTopLeft = slTopLeft;
    this.slTopRight = slTopRight;
    this.tvAmount = tvAmount;
    this.tvAssets = tvAssets;
    this.tvCharge = tvCharge;
    this.tvDate = tvDate;
    this.tvExpend = tvExpend;
    this.tvIncome = tvIncome;
    this.tvName = tvName;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root rather than the
    // parent; a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_custom_bg, parent, false);
    // Attaching is done by hand here, so with attachToParent true the parent must be non-null,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBgBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup fails and the block is left it still
    // holds the ID that was not found.
    int id;
    // Labeled block: any missing view breaks out to the error path after it, and reaching the
    // return inside means all 27 lookups succeeded.
    missingId: {
      id = R.id.fl_icon;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.fl_icon_2;
      FrameLayout flIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (flIcon2 == null) {
        break missingId;
      }

      id = R.id.fl_item;
      AspectRatioFrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      View guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imv_bg;
      ImageView imvBg = ViewBindings.findChildViewById(rootView, id);
      if (imvBg == null) {
        break missingId;
      }

      id = R.id.imv_cancel;
      ImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      TypeIconView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.imv_icon_2;
      TypeIconView imvIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon2 == null) {
        break missingId;
      }

      id = R.id.imv_ok;
      ImageView imvOk = ViewBindings.findChildViewById(rootView, id);
      if (imvOk == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      // The root doubles as the dialog content, so it is cast rather than looked up and id keeps
      // its previous value; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llDialogContent = (LinearLayout) rootView;

      id = R.id.ll_left_top;
      LinearLayout llLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTop == null) {
        break missingId;
      }

      id = R.id.ll_left_top_2;
      LinearLayout llLeftTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTop2 == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.sl_item_1;
      ThemeShadowLayout slItem1 = ViewBindings.findChildViewById(rootView, id);
      if (slItem1 == null) {
        break missingId;
      }

      id = R.id.sl_item_2;
      ThemeShadowLayout slItem2 = ViewBindings.findChildViewById(rootView, id);
      if (slItem2 == null) {
        break missingId;
      }

      id = R.id.sl_point;
      ShadowLayout slPoint = ViewBindings.findChildViewById(rootView, id);
      if (slPoint == null) {
        break missingId;
      }

      id = R.id.sl_top_left;
      ThemeShadowLayout slTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (slTopLeft == null) {
        break missingId;
      }

      id = R.id.sl_top_right;
      ThemeShadowLayout slTopRight = ViewBindings.findChildViewById(rootView, id);
      if (slTopRight == null) {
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

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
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

      // The root is cast again for the private field, so rootView and llDialogContent end up as
      // one object.
      return new DialogCustomBgBinding((LinearLayout) rootView, flIcon, flIcon2, flItem, guideline,
          guideline2, imvBg, imvCancel, imvIcon, imvIcon2, imvOk, llCheck, llDialogContent,
          llLeftTop, llLeftTop2, llPoint, slItem1, slItem2, slPoint, slTopLeft, slTopRight, tvAmount,
          tvAssets, tvCharge, tvDate, tvExpend, tvIncome, tvName, tvNote);
    }
    // Converts the failing numeric ID into its full resource name (package, type and entry) for
    // the message; only the first absent view in lookup order is reported, so if fl_icon and
    // tv_note are both missing the message names fl_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException at bind time rather than later, when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
