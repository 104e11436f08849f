/*
 * Holds final references to the views of the activity_gold_setting layout, which has a ThemeBgView
 * root. inflate inflates R.layout.activity_gold_setting and passes the root to bind. bind finds
 * each required child in order before the private constructor stores them. Any missing ID makes
 * bind throw, naming the first absent one.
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
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityGoldSettingBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCheckShowMain;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlGoldPriceType;

  @NonNull
  public final TextView tvPriceType;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityGoldSettingBinding(@NonNull ThemeBgView rootView, @NonNull ImageView imvBack,
      @NonNull ImageView imvCheckShowMain, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlGoldPriceType, @NonNull TextView tvPriceType) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.imvCheckShowMain = imvCheckShowMain;
    this.llRoot = llRoot;
    this.rlGoldPriceType = rlGoldPriceType;
    this.tvPriceType = tvPriceType;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without container layout params; the caller attaches it.
   */
  @NonNull
  public static ActivityGoldSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_gold_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Lookups search rootView's descendants in this order. A view with the right ID but an
      // unrelated class throws ClassCastException on assignment.
      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_check_show_main;
      ImageView imvCheckShowMain = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckShowMain == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_gold_price_type;
      RelativeLayout rlGoldPriceType = ViewBindings.findChildViewById(rootView, id);
      if (rlGoldPriceType == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded. The cast requires the root to be a ThemeBgView.
      return new ActivityGoldSettingBinding((ThemeBgView) rootView, imvBack, imvCheckShowMain,
          llRoot, rlGoldPriceType, tvPriceType);
    }
    // Example: a missing tv_price_type, with the earlier IDs present, gives a message ending
    // "<package>:id/tv_price_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
