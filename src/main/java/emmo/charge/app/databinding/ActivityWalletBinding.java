/*
 * Binds the wallet activity layout, activity_wallet, to typed view fields. inflate builds the view
 * tree and passes it to bind, which looks up fourteen child views by id in a fixed order and stops
 * at the first one it cannot find. When all are found, bind hands them to the private constructor,
 * which stores them in final fields. A missing view ends bind with a NullPointerException naming
 * that id, so a partly filled binding is never returned. The root must be a ThemeBgView, because
 * bind casts it.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.theme.ThemeBgView;
import emmo.charge.base.view.WrapRecyclerView;

/**
 * References are fixed at bind time and the tree is not searched again, so views added or replaced
 * later under the same ids do not show up here.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Typed as ThemeBgView rather than View, so getRoot can return the concrete type without a cast
   * at the call site.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCreateWallet;

  @NonNull
  public final RelativeLayout rlCashTop;

  @NonNull
  public final RelativeLayout rlDebtTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final WrapRecyclerView rvCash;

  @NonNull
  public final WrapRecyclerView rvDebt;

  @NonNull
  public final TextView tvAllAssets;

  @NonNull
  public final TextView tvCashAssets;

  @NonNull
  public final TextView tvCashNum;

  @NonNull
  public final TextView tvCreateWallet;

  @NonNull
  public final TextView tvDebtAssets;

  @NonNull
  public final TextView tvDebtNum;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it receives
   * views that bind has already checked for null.
   */
  private ActivityWalletBinding(@NonNull ThemeBgView rootView, @NonNull ImageView imvBack,
      @NonNull ImageView imvCreateWallet, @NonNull RelativeLayout rlCashTop,
      @NonNull RelativeLayout rlDebtTop, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTop, @NonNull WrapRecyclerView rvCash,
      @NonNull WrapRecyclerView rvDebt, @NonNull TextView tvAllAssets,
      @NonNull TextView tvCashAssets, @NonNull TextView tvCashNum, @NonNull TextView tvCreateWallet,
      @NonNull TextView tvDebtAssets, @NonNull TextView tvDebtNum) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.imvCreateWallet = imvCreateWallet;
    this.rlCashTop = rlCashTop;
    this.rlDebtTop = rlDebtTop;
    this.rlRoot = rlRoot;
    this.rlTop = rlTop;
    this.rvCash = rvCash;
    this.rvDebt = rvDebt;
    this.tvAllAssets = tvAllAssets;
    this.tvCashAssets = tvCashAssets;
    this.tvCashNum = tvCashNum;
    this.tvCreateWallet = tvCreateWallet;
    this.tvDebtAssets = tvDebtAssets;
    this.tvDebtNum = tvDebtNum;
  }

  /**
   * Returns the view that was passed to bind, which is the outermost view of the layout when the
   * binding was built through inflate.
   */
  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached, for callers
   * that attach it themselves.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attachToRoot stays false so the root is added by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, but rootView itself must be a ThemeBgView or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing id. The
    // return inside the block therefore runs only on success, and the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.imv_back;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when the id is absent.
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_create_wallet;
      ImageView imvCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (imvCreateWallet == null) {
        break missingId;
      }

      id = R.id.rl_cash_top;
      RelativeLayout rlCashTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCashTop == null) {
        break missingId;
      }

      id = R.id.rl_debt_top;
      RelativeLayout rlDebtTop = ViewBindings.findChildViewById(rootView, id);
      if (rlDebtTop == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_cash;
      // The result is cast to WrapRecyclerView at this assignment, so a view of another class
      // under this id throws ClassCastException here instead of the missing-view error.
      WrapRecyclerView rvCash = ViewBindings.findChildViewById(rootView, id);
      if (rvCash == null) {
        break missingId;
      }

      id = R.id.rv_debt;
      WrapRecyclerView rvDebt = ViewBindings.findChildViewById(rootView, id);
      if (rvDebt == null) {
        break missingId;
      }

      id = R.id.tv_all_assets;
      TextView tvAllAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAssets == null) {
        break missingId;
      }

      id = R.id.tv_cash_assets;
      TextView tvCashAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAssets == null) {
        break missingId;
      }

      id = R.id.tv_cash_num;
      TextView tvCashNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCashNum == null) {
        break missingId;
      }

      id = R.id.tv_create_wallet;
      TextView tvCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateWallet == null) {
        break missingId;
      }

      id = R.id.tv_debt_assets;
      TextView tvDebtAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtAssets == null) {
        break missingId;
      }

      id = R.id.tv_debt_num;
      TextView tvDebtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. If several ids are missing, only the
      // first in this order is reported.
      return new ActivityWalletBinding((ThemeBgView) rootView, imvBack, imvCreateWallet, rlCashTop,
          rlDebtTop, rlRoot, rlTop, rvCash, rvDebt, tvAllAssets, tvCashAssets, tvCashNum,
          tvCreateWallet, tvDebtAssets, tvDebtNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // so a failure at R.id.rv_debt reports the rv_debt id by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
