/*
 * Gives typed access to the views of the dialog_phone_login layout, whose ThemeShadowLayout root
 * holds phone and code EditTexts, the imvCleanCode and imvCleanPhone icons, a close icon and four
 * TextViews. Inflating always passes the new root to bind, and bind can also wrap a root that
 * already exists. bind fetches the nine required children by id in a fixed order. It throws a
 * NullPointerException with the resource name of the first absent child, so a built binding has
 * all of them.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;

public final class DialogPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ThemeShadowLayout rootView;

  /**
   * etCode and etPhone are both required, and bind checks et_code first, so a layout missing both
   * reports et_code.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imvCleanCode;

  @NonNull
  public final ImageView imvCleanPhone;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogPhoneLoginBinding(@NonNull ThemeShadowLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView imvCleanCode,
      @NonNull ImageView imvCleanPhone, @NonNull ImageView imvClose, @NonNull TextView tvLogin,
      @NonNull TextView tvSendCode, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.imvCleanCode = imvCleanCode;
    this.imvCleanPhone = imvCleanPhone;
    this.imvClose = imvClose;
    this.tvLogin = tvLogin;
    this.tvSendCode = tvSendCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ThemeShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and passing parent only shapes its layout params. Attaching
    // happens below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine lookups stop at the first failure, so later views are never searched. If tv_login
    // is missing, the five views before it are found, and tv_send_code, tv_sub_title and tv_title
    // are never looked up.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.imv_clean_code;
      ImageView imvCleanCode = ViewBindings.findChildViewById(rootView, id);
      if (imvCleanCode == null) {
        break missingId;
      }

      id = R.id.imv_clean_phone;
      ImageView imvCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (imvCleanPhone == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ThemeShadowLayout cast runs after every lookup has succeeded and throws
      // ClassCastException for a root of another type.
      return new DialogPhoneLoginBinding((ThemeShadowLayout) rootView, etCode, etPhone,
          imvCleanCode, imvCleanPhone, imvClose, tvLogin, tvSendCode, tvSubTitle, tvTitle);
    }
    // id still holds the failed lookup, and getResourceName gives its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
