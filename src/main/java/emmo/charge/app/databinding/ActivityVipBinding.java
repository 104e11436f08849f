/*
 * Binds R.layout.activity_vip to typed fields. inflate builds the layout and hands its root to
 * bind, which looks up fourteen views by id and passes them, with the ThemeBgView root, to the
 * private constructor. The views include four of the app's dialog classes, a KonfettiView, a
 * WrapRecyclerView and a ShadowLayout. The fields are public and final, so callers reach each view
 * directly for as long as they hold the binding. bind checks ids in a fixed order: the first one
 * missing stops binding with a NullPointerException that names it, and a root that is not a
 * ThemeBgView fails with a ClassCastException.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ContentDialog;
import emmo.charge.app.view.dialog.LoginDialog;
import emmo.charge.app.view.dialog.PayDialog;
import emmo.charge.app.view.dialog.PhoneLoginDialog;
import emmo.charge.app.view.theme.ThemeBgView;
import emmo.charge.base.view.WrapRecyclerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ContentDialog dvConfirmPay;

  @NonNull
  public final LoginDialog dvLogin;

  @NonNull
  public final PayDialog dvPay;

  @NonNull
  public final PhoneLoginDialog dvPhoneLogin;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final KonfettiView kftView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as WrapRecyclerView, so the layout element under rv_vip has to be that class or a
   * subclass; a plain RecyclerView there fails with a ClassCastException during bind.
   */
  @NonNull
  public final WrapRecyclerView rvVip;

  @NonNull
  public final ShadowLayout slPermanentVip;

  @NonNull
  public final TextView tvPermanent;

  @NonNull
  public final TextView tvProProtocol;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvVipDes;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Private, so bind is the only caller, and every field receives a view that has already passed
   * its null check.
   */
  private ActivityVipBinding(@NonNull ThemeBgView rootView, @NonNull ContentDialog dvConfirmPay,
      @NonNull LoginDialog dvLogin, @NonNull PayDialog dvPay,
      @NonNull PhoneLoginDialog dvPhoneLogin, @NonNull ImageView imvBack,
      @NonNull KonfettiView kftView, @NonNull LinearLayout llRoot, @NonNull WrapRecyclerView rvVip,
      @NonNull ShadowLayout slPermanentVip, @NonNull TextView tvPermanent,
      @NonNull TextView tvProProtocol, @NonNull TextView tvRestore, @NonNull TextView tvVipDes,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.dvConfirmPay = dvConfirmPay;
    this.dvLogin = dvLogin;
    this.dvPay = dvPay;
    this.dvPhoneLogin = dvPhoneLogin;
    this.imvBack = imvBack;
    this.kftView = kftView;
    this.llRoot = llRoot;
    this.rvVip = rvVip;
    this.slPermanentVip = slPermanentVip;
    this.tvPermanent = tvPermanent;
    this.tvProProtocol = tvProProtocol;
    this.tvRestore = tvRestore;
    this.tvVipDes = tvVipDes;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The four dialog views are looked up first, so a layout missing any of them reports that id
      // before the remaining ten are checked.
      id = R.id.dv_confirm_pay;
      ContentDialog dvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (dvConfirmPay == null) {
        break missingId;
      }

      id = R.id.dv_login;
      LoginDialog dvLogin = ViewBindings.findChildViewById(rootView, id);
      if (dvLogin == null) {
        break missingId;
      }

      id = R.id.dv_pay;
      PayDialog dvPay = ViewBindings.findChildViewById(rootView, id);
      if (dvPay == null) {
        break missingId;
      }

      id = R.id.dv_phone_login;
      PhoneLoginDialog dvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (dvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // This id is spelled R.id.kftView, unlike its snake_case neighbours. A rename in the
      // layout must be matched here.
      id = R.id.kftView;
      KonfettiView kftView = ViewBindings.findChildViewById(rootView, id);
      if (kftView == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      WrapRecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.sl_permanent_vip;
      ShadowLayout slPermanentVip = ViewBindings.findChildViewById(rootView, id);
      if (slPermanentVip == null) {
        break missingId;
      }

      id = R.id.tv_permanent;
      TextView tvPermanent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanent == null) {
        break missingId;
      }

      id = R.id.tv_pro_protocol;
      TextView tvProProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProProtocol == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_vip_des;
      TextView tvVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDes == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several share a type, such as the
      // five TextViews, so swapping two would compile and bind the wrong views without any error.
      return new ActivityVipBinding((ThemeBgView) rootView, dvConfirmPay, dvLogin, dvPay,
          dvPhoneLogin, imvBack, kftView, llRoot, rvVip, slPermanentVip, tvPermanent, tvProProtocol,
          tvRestore, tvVipDes, tvVipTitle);
    }
    // Example: with kftView absent and everything else present, the first five lookups succeed,
    // and the sixth breaks out with id still set to R.id.kftView. The message therefore carries
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
