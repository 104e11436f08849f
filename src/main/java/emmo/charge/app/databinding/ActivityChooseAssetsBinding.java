/*
 * Binds the activity_choose_assets layout's views to typed fields. The inflate overloads build the
 * tree and pass it to bind. bind checks six required descendants in order and creates the object
 * only when every one is present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.theme.ThemeBgView;
import emmo.charge.base.view.WrapRecyclerView;

public final class ActivityChooseAssetsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as ThemeBgView rather than plain View.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ImageView imvAddAssets;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final WrapRecyclerView rvCash;

  @NonNull
  public final WrapRecyclerView rvDebt;

  private ActivityChooseAssetsBinding(@NonNull ThemeBgView rootView,
      @NonNull ImageView imvAddAssets, @NonNull ImageView imvBack, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlTop, @NonNull WrapRecyclerView rvCash,
      @NonNull WrapRecyclerView rvDebt) {
    this.rootView = rootView;
    this.imvAddAssets = imvAddAssets;
    this.imvBack = imvBack;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.rvCash = rvCash;
    this.rvDebt = rvDebt;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params. A true attachToParent
    // then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAssetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because id is set before each lookup, a break leaves it naming the failed view. If both
      // imv_add_assets and rv_debt are missing, only imv_add_assets is reported.
      id = R.id.imv_add_assets;
      // The search covers rootView's descendants, not rootView itself. A match of the wrong class
      // fails with ClassCastException on assignment.
      ImageView imvAddAssets = ViewBindings.findChildViewById(rootView, id);
      if (imvAddAssets == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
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

      id = R.id.rv_cash;
      WrapRecyclerView rvCash = ViewBindings.findChildViewById(rootView, id);
      if (rvCash == null) {
        break missingId;
      }

      id = R.id.rv_debt;
      WrapRecyclerView rvDebt = ViewBindings.findChildViewById(rootView, id);
      if (rvDebt == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root itself must be a ThemeBgView for the cast.
      return new ActivityChooseAssetsBinding((ThemeBgView) rootView, imvAddAssets, imvBack, llRoot,
          rlTop, rvCash, rvDebt);
    }
    // The integer id is turned into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
