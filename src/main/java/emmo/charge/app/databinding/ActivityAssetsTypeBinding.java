/*
 * Binds the activity_assets_type layout to fourteen typed children, ten of which are
 * ThemeShadowLayout rows that differ only by id. inflate creates the tree from the layout and
 * passes its root to bind; bind resolves every id in a fixed order, casts the root to ThemeBgView,
 * and builds the instance through the private constructor. Any absent id stops construction with a
 * NullPointerException naming that id, so callers either get a fully bound object or none.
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
import emmo.charge.app.view.EditDialog;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * The private constructor forces creation through bind, the one place that checks the tree.
 */
public final class ActivityAssetsTypeBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final EditDialog dvAdd;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * This field and the nine ThemeShadowLayout fields after it share one type, so only the id each
   * was found under tells them apart.
   */
  @NonNull
  public final ThemeShadowLayout slAlipayAssets;

  @NonNull
  public final ThemeShadowLayout slCashAssets;

  @NonNull
  public final ThemeShadowLayout slCreateCardAssets;

  @NonNull
  public final ThemeShadowLayout slCreateOtherAssets;

  @NonNull
  public final ThemeShadowLayout slCreditCardDebt;

  @NonNull
  public final ThemeShadowLayout slHuabeiDebt;

  @NonNull
  public final ThemeShadowLayout slJdDebt;

  @NonNull
  public final ThemeShadowLayout slOtherDebt;

  @NonNull
  public final ThemeShadowLayout slQqAssets;

  @NonNull
  public final ThemeShadowLayout slWechatAssets;

  @NonNull
  public final TextView tvCreateAssets;

  /**
   * Arguments are positional and ten share the ThemeShadowLayout type, so swapping two of them in
   * the call from bind would still compile but bind rows to the wrong fields.
   */
  private ActivityAssetsTypeBinding(@NonNull ThemeBgView rootView, @NonNull EditDialog dvAdd,
      @NonNull ImageView imvBack, @NonNull RelativeLayout rlTop,
      @NonNull ThemeShadowLayout slAlipayAssets, @NonNull ThemeShadowLayout slCashAssets,
      @NonNull ThemeShadowLayout slCreateCardAssets,
      @NonNull ThemeShadowLayout slCreateOtherAssets,
      @NonNull ThemeShadowLayout slCreditCardDebt, @NonNull ThemeShadowLayout slHuabeiDebt,
      @NonNull ThemeShadowLayout slJdDebt, @NonNull ThemeShadowLayout slOtherDebt,
      @NonNull ThemeShadowLayout slQqAssets, @NonNull ThemeShadowLayout slWechatAssets,
      @NonNull TextView tvCreateAssets) {
    this.rootView = rootView;
    this.dvAdd = dvAdd;
    this.imvBack = imvBack;
    this.rlTop = rlTop;
    this.slAlipayAssets = slAlipayAssets;
    this.slCashAssets = slCashAssets;
    this.slCreateCardAssets = slCreateCardAssets;
    this.slCreateOtherAssets = slCreateOtherAssets;
    this.slCreditCardDebt = slCreditCardDebt;
    this.slHuabeiDebt = slHuabeiDebt;
    this.slJdDebt = slJdDebt;
    this.slOtherDebt = slOtherDebt;
    this.slQqAssets = slQqAssets;
    this.slWechatAssets = slWechatAssets;
    this.tvCreateAssets = tvCreateAssets;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller must place getRoot() in a
    // hierarchy for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_assets_type, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source as long as it has this layout's structure: a ThemeBgView root
   * whose descendants carry all fourteen ids.
   */
  @NonNull
  public static ActivityAssetsTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Lookups follow the order of the fields, so the first absent id in that order is the one
    // reported; for example, with sl_cash_assets and sl_jd_debt both absent, the message names
    // sl_cash_assets.
    missingId: {
      id = R.id.dv_add;
      EditDialog dvAdd = ViewBindings.findChildViewById(rootView, id);
      if (dvAdd == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sl_alipay_assets;
      ThemeShadowLayout slAlipayAssets = ViewBindings.findChildViewById(rootView, id);
      if (slAlipayAssets == null) {
        break missingId;
      }

      id = R.id.sl_cash_assets;
      ThemeShadowLayout slCashAssets = ViewBindings.findChildViewById(rootView, id);
      if (slCashAssets == null) {
        break missingId;
      }

      id = R.id.sl_create_card_assets;
      ThemeShadowLayout slCreateCardAssets = ViewBindings.findChildViewById(rootView, id);
      if (slCreateCardAssets == null) {
        break missingId;
      }

      id = R.id.sl_create_other_assets;
      ThemeShadowLayout slCreateOtherAssets = ViewBindings.findChildViewById(rootView, id);
      if (slCreateOtherAssets == null) {
        break missingId;
      }

      id = R.id.sl_credit_card_debt;
      ThemeShadowLayout slCreditCardDebt = ViewBindings.findChildViewById(rootView, id);
      if (slCreditCardDebt == null) {
        break missingId;
      }

      id = R.id.sl_huabei_debt;
      ThemeShadowLayout slHuabeiDebt = ViewBindings.findChildViewById(rootView, id);
      if (slHuabeiDebt == null) {
        break missingId;
      }

      id = R.id.sl_jd_debt;
      ThemeShadowLayout slJdDebt = ViewBindings.findChildViewById(rootView, id);
      if (slJdDebt == null) {
        break missingId;
      }

      id = R.id.sl_other_debt;
      ThemeShadowLayout slOtherDebt = ViewBindings.findChildViewById(rootView, id);
      if (slOtherDebt == null) {
        break missingId;
      }

      id = R.id.sl_qq_assets;
      ThemeShadowLayout slQqAssets = ViewBindings.findChildViewById(rootView, id);
      if (slQqAssets == null) {
        break missingId;
      }

      id = R.id.sl_wechat_assets;
      ThemeShadowLayout slWechatAssets = ViewBindings.findChildViewById(rootView, id);
      if (slWechatAssets == null) {
        break missingId;
      }

      id = R.id.tv_create_assets;
      TextView tvCreateAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAssets == null) {
        break missingId;
      }

      // The root cast happens only here, after all fourteen lookups, and throws ClassCastException
      // if the root is some other view type.
      return new ActivityAssetsTypeBinding((ThemeBgView) rootView, dvAdd, imvBack, rlTop,
          slAlipayAssets, slCashAssets, slCreateCardAssets, slCreateOtherAssets, slCreditCardDebt,
          slHuabeiDebt, slJdDebt, slOtherDebt, slQqAssets, slWechatAssets, tvCreateAssets);
    }
    // Only a break reaches this line; id still holds the failed lookup's value, which
    // getResourceName renders as a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
