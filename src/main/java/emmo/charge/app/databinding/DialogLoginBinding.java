/*
 * Gives typed access to the views of the dialog_login layout, whose ThemeShadowLayout root holds a
 * close icon and three LinearLayout rows: llPhone, llQq and llWechat. The inflate overloads load
 * the layout and hand the root to bind. bind looks up each row and the close icon by id and throws
 * a NullPointerException naming the first absent id, so a returned binding has all four children.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final ThemeShadowLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  private DialogLoginBinding(@NonNull ThemeShadowLayout rootView, @NonNull ImageView imvClose,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWechat) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.llPhone = llPhone;
    this.llQq = llQq;
    this.llWechat = llWechat;
  }

  @Override
  @NonNull
  public ThemeShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // Attaching is done by addView after inflating, so a null parent with attachToParent true
    // fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ll_qq is missing, imv_close and ll_phone are found first and the exception names ll_qq;
    // ll_wechat is never looked up.
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      return new DialogLoginBinding((ThemeShadowLayout) rootView, imvClose, llPhone, llQq,
          llWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
