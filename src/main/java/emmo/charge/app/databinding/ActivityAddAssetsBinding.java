/*
 * Wraps the activity_add_assets layout: inflates it, finds each required child view by id and
 * keeps typed references to them in final fields for the activity to use. Both inflate overloads
 * lead into bind, which checks the views in a fixed order and only then calls the private
 * constructor. If the layout lacks any listed id, bind throws a NullPointerException naming that
 * id, so no field is null once an instance exists.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityAddAssetsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ThemeBgView, so the layout's top element must be
   * that type.
   */
  @NonNull
  private final ThemeBgView rootView;

  /**
   * Amount input; like every public field here it is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final EditText etEnterAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imvAddAssets;

  @NonNull
  public final ImageView imvAsset;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvDown;

  @NonNull
  public final ImageView imvEnterAll;

  @NonNull
  public final ImageView imvRightArrow;

  @NonNull
  public final ImageView imvUp;

  @NonNull
  public final RelativeLayout rlAssetType;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvCreateAssets;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private ActivityAddAssetsBinding(@NonNull ThemeBgView rootView, @NonNull EditText etEnterAmount,
      @NonNull EditText etRemark, @NonNull ImageView imvAddAssets, @NonNull ImageView imvAsset,
      @NonNull ImageView imvBack, @NonNull ImageView imvDown, @NonNull ImageView imvEnterAll,
      @NonNull ImageView imvRightArrow, @NonNull ImageView imvUp,
      @NonNull RelativeLayout rlAssetType, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAccountType, @NonNull TextView tvAmount,
      @NonNull TextView tvBottomHint, @NonNull TextView tvCreateAssets, @NonNull TextView tvFinish,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etEnterAmount = etEnterAmount;
    this.etRemark = etRemark;
    this.imvAddAssets = imvAddAssets;
    this.imvAsset = imvAsset;
    this.imvBack = imvBack;
    this.imvDown = imvDown;
    this.imvEnterAll = imvEnterAll;
    this.imvRightArrow = imvRightArrow;
    this.imvUp = imvUp;
    this.rlAssetType = rlAssetType;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvBottomHint = tvBottomHint;
    this.tvCreateAssets = tvCreateAssets;
    this.tvFinish = tvFinish;
    this.tvName = tvName;
  }

  /**
   * Returns the ThemeBgView that bind received, the top of this binding's hierarchy.
   */
  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a hierarchy with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; attaching happens below only
    // when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_add_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAssetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a break leaves the block, id holds
      // exactly the view that was missing; the checks stop at the first absent view.
      id = R.id.et_enter_amount;
      EditText etEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEnterAmount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.imv_add_assets;
      ImageView imvAddAssets = ViewBindings.findChildViewById(rootView, id);
      if (imvAddAssets == null) {
        break missingId;
      }

      id = R.id.imv_asset;
      ImageView imvAsset = ViewBindings.findChildViewById(rootView, id);
      if (imvAsset == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_down;
      ImageView imvDown = ViewBindings.findChildViewById(rootView, id);
      if (imvDown == null) {
        break missingId;
      }

      id = R.id.imv_enter_all;
      ImageView imvEnterAll = ViewBindings.findChildViewById(rootView, id);
      if (imvEnterAll == null) {
        break missingId;
      }

      id = R.id.imv_right_arrow;
      ImageView imvRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvRightArrow == null) {
        break missingId;
      }

      id = R.id.imv_up;
      ImageView imvUp = ViewBindings.findChildViewById(rootView, id);
      if (imvUp == null) {
        break missingId;
      }

      // Container views are checked the same way as inputs; an edit that removes or renames any of
      // these ids in the layout makes bind throw instead of returning a partial binding.
      id = R.id.rl_asset_type;
      RelativeLayout rlAssetType = ViewBindings.findChildViewById(rootView, id);
      if (rlAssetType == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_create_assets;
      TextView tvCreateAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAssets == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Last required view; reaching the return means all eighteen lookups found their views.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ThemeBgView, even when
      // every child was found.
      return new ActivityAddAssetsBinding((ThemeBgView) rootView, etEnterAmount, etRemark,
          imvAddAssets, imvAsset, imvBack, imvDown, imvEnterAll, imvRightArrow, imvUp, rlAssetType,
          rlBottom, rlTop, tvAccountType, tvAmount, tvBottomHint, tvCreateAssets, tvFinish, tvName);
    }
    // Reached only through a break; turns the failing numeric id into its full resource name for
    // the message, for example the tv_name entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
