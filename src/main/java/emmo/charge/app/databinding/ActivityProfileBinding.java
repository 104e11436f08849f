/*
 * Binds the views of the activity_profile layout, whose root is a ThemeBgView, into final public
 * fields for the profile screen's code. The inflate overloads create the view tree, attach it to a
 * parent only on request, and delegate to bind. bind searches for seventeen children by id in a
 * fixed order, then casts the root and builds the binding. If any child is absent, it throws with
 * the resource name of the first one not found. Four of the fields are dialog views found inside
 * the layout, alongside the images, rows and text views.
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

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.EditDialog;
import emmo.charge.app.view.dialog.ContentDialog;
import emmo.charge.app.view.dialog.PhoneLoginDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Holds one final field per required id, so each view reference exists for the lifetime of the
 * binding.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The top-level ThemeBgView, exposed only through getRoot.
   */
  @NonNull
  private final ThemeBgView rootView;

  /**
   * Both dvDeleteAccount and dvLogout are ContentDialog views with different ids, so each is a
   * distinct child in the layout.
   */
  @NonNull
  public final ContentDialog dvDeleteAccount;

  @NonNull
  public final EditDialog dvEdit;

  @NonNull
  public final ContentDialog dvLogout;

  @NonNull
  public final PhoneLoginDialog dvPhoneLogin;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPhone;

  /**
   * A ShadowLayout container found by id like the standard views. Its type must match whatever the
   * layout declares for sl_logout.
   */
  @NonNull
  public final ShadowLayout slLogout;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so only bind creates instances, and only after it has confirmed all seventeen views
   * are present.
   */
  private ActivityProfileBinding(@NonNull ThemeBgView rootView,
      @NonNull ContentDialog dvDeleteAccount, @NonNull EditDialog dvEdit,
      @NonNull ContentDialog dvLogout, @NonNull PhoneLoginDialog dvPhoneLogin,
      @NonNull ImageView imvAvatar, @NonNull ImageView imvBack, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlId, @NonNull RelativeLayout rlNickname,
      @NonNull RelativeLayout rlPhone, @NonNull ShadowLayout slLogout, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvId, @NonNull TextView tvImport, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.dvDeleteAccount = dvDeleteAccount;
    this.dvEdit = dvEdit;
    this.dvLogout = dvLogout;
    this.dvPhoneLogin = dvPhoneLogin;
    this.imvAvatar = imvAvatar;
    this.imvBack = imvBack;
    this.llRoot = llRoot;
    this.rlAvatar = rlAvatar;
    this.rlId = rlId;
    this.rlNickname = rlNickname;
    this.rlPhone = rlPhone;
    this.slLogout = slLogout;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvId = tvId;
    this.tvImport = tvImport;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and its layout_*
    // attributes cannot be resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the inflated root rather than the parent. The
    // parent, if any, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into id, so a break carries the missing view's id to the
    // error path. Order matters: with both rl_phone and tv_phone absent, rl_phone is searched
    // first, so the error names only rl_phone.
    missingId: {
      id = R.id.dv_delete_account;
      ContentDialog dvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (dvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.dv_edit;
      EditDialog dvEdit = ViewBindings.findChildViewById(rootView, id);
      if (dvEdit == null) {
        break missingId;
      }

      id = R.id.dv_logout;
      ContentDialog dvLogout = ViewBindings.findChildViewById(rootView, id);
      if (dvLogout == null) {
        break missingId;
      }

      id = R.id.dv_phone_login;
      PhoneLoginDialog dvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (dvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      ImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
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

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_id;
      RelativeLayout rlId = ViewBindings.findChildViewById(rootView, id);
      if (rlId == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.sl_logout;
      ShadowLayout slLogout = ViewBindings.findChildViewById(rootView, id);
      if (slLogout == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The ThemeBgView cast runs only after every child is found, and it throws
      // ClassCastException for any other root type.
      return new ActivityProfileBinding((ThemeBgView) rootView, dvDeleteAccount, dvEdit, dvLogout,
          dvPhoneLogin, imvAvatar, imvBack, llRoot, rlAvatar, rlId, rlNickname, rlPhone, slLogout,
          tvDeleteAccount, tvId, tvImport, tvNickname, tvPhone);
    }
    // Converts the numeric id to its package:type/entry name, such as emmo.charge.app:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partial or null binding: missing views surface as this exception at
    // bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
