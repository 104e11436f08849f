/*
 * Holds typed references to the views of the dialog_choose_assets layout so callers reach them
 * without repeated lookups. Both inflate overloads lead to bind. bind looks up nine child views by
 * id and throws a NullPointerException naming the first one not found. Otherwise it casts the root
 * to ShadowLayout and passes everything to the private constructor. The fields are final and set
 * once, so a binding keeps pointing at the views of the one tree it was built from.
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

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.base.view.WrapRecyclerView;

public final class DialogChooseAssetsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as ShadowLayout rather than plain
   * View, so callers get the narrower type without a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView imvAddAssets;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RelativeLayout rlCashTop;

  @NonNull
  public final RelativeLayout rlDebtTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final WrapRecyclerView rvCash;

  @NonNull
  public final WrapRecyclerView rvDebt;

  @NonNull
  public final TextView tvChooseNo;

  @NonNull
  public final TextView tvCreateWallet;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private DialogChooseAssetsBinding(@NonNull ShadowLayout rootView, @NonNull ImageView imvAddAssets,
      @NonNull ImageView imvBack, @NonNull RelativeLayout rlCashTop,
      @NonNull RelativeLayout rlDebtTop, @NonNull RelativeLayout rlTop,
      @NonNull WrapRecyclerView rvCash, @NonNull WrapRecyclerView rvDebt,
      @NonNull TextView tvChooseNo, @NonNull TextView tvCreateWallet) {
    this.rootView = rootView;
    this.imvAddAssets = imvAddAssets;
    this.imvBack = imvBack;
    this.rlCashTop = rlCashTop;
    this.rlDebtTop = rlDebtTop;
    this.rlTop = rlTop;
    this.rvCash = rvCash;
    this.rvDebt = rvDebt;
    this.tvChooseNo = tvChooseNo;
    this.tvCreateWallet = tvCreateWallet;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached; the caller adds the root wherever it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_choose_assets, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAssetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are missing only the first of them in this
    // order is named.
    missingId: {
      id = R.id.imv_add_assets;
      ImageView imvAddAssets = ViewBindings.findChildViewById(rootView, id);
      if (imvAddAssets == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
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

      id = R.id.tv_choose_no;
      TextView tvChooseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNo == null) {
        break missingId;
      }

      id = R.id.tv_create_wallet;
      TextView tvCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateWallet == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a tree with every child present but a root that
      // is not a ShadowLayout fails here with ClassCastException instead of the missing-view
      // error.
      return new DialogChooseAssetsBinding((ShadowLayout) rootView, imvAddAssets, imvBack,
          rlCashTop, rlDebtTop, rlTop, rvCash, rvDebt, tvChooseNo, tvCreateWallet);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing rv_debt,
    // for example, gives a message ending in its full resource name in package:id/rv_debt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
