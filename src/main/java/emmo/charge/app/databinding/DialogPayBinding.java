/*
 * Gives typed access to the views of the dialog_pay layout: a ThemeShadowLayout root, a top
 * RelativeLayout with a back icon, and two ThemeNormalShadowLayout rows, slAlipay and slWxPay.
 * Both inflate overloads finish in bind, which resolves these four children by id in order. bind
 * throws a NullPointerException with the resource name of the first missing child, so no field of
 * a returned binding is null.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeNormalShadowLayout;
import emmo.charge.app.view.ThemeShadowLayout;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ThemeShadowLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ThemeNormalShadowLayout slAlipay;

  @NonNull
  public final ThemeNormalShadowLayout slWxPay;

  private DialogPayBinding(@NonNull ThemeShadowLayout rootView, @NonNull ImageView imvBack,
      @NonNull RelativeLayout rlTop, @NonNull ThemeNormalShadowLayout slAlipay,
      @NonNull ThemeNormalShadowLayout slWxPay) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.rlTop = rlTop;
    this.slAlipay = slAlipay;
    this.slWxPay = slWxPay;
  }

  @Override
  @NonNull
  public ThemeShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the message. Each lookup overwrites id, so if sl_alipay and sl_wx_pay
    // are both missing, the break leaves id at sl_alipay.
    missingId: {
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

      id = R.id.sl_alipay;
      ThemeNormalShadowLayout slAlipay = ViewBindings.findChildViewById(rootView, id);
      if (slAlipay == null) {
        break missingId;
      }

      id = R.id.sl_wx_pay;
      ThemeNormalShadowLayout slWxPay = ViewBindings.findChildViewById(rootView, id);
      if (slWxPay == null) {
        break missingId;
      }

      // Casting the root to ThemeShadowLayout fails with ClassCastException if the layout's root
      // has another type; this happens only after all four lookups have passed.
      return new DialogPayBinding((ThemeShadowLayout) rootView, imvBack, rlTop, slAlipay, slWxPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
