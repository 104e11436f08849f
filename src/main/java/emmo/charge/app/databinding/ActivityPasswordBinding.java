/*
 * Binds the password screen: inflate creates the layout and passes its root to bind. bind finds
 * five required child views, including the PasswordView, and builds the object only if every one
 * is present. A missing id stops the binding with an exception naming that id.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.PasswordView;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Private, so bind is the only entry point and every argument has already been checked for null.
   */
  private ActivityPasswordBinding(@NonNull ThemeBgView rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imvBack, @NonNull ImageView imvLogo,
      @NonNull PasswordView passwordView, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imvBack = imvBack;
    this.imvLogo = imvLogo;
    this.passwordView = passwordView;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off during inflation so that the returned view is the layout's own root,
    // which bind needs. The parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    // Precondition: a non-null parent is needed when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search. On the first miss the break exits with id still set to
    // that view's id, and the remaining views go unchecked.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_logo;
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.passwordView;
      // Assigning to a PasswordView local casts the found view. If the layout gives this id to
      // another view type, bind fails with ClassCastException rather than the missing-id
      // exception.
      PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a ThemeBgView, or the cast
      // throws ClassCastException.
      return new ActivityPasswordBinding((ThemeBgView) rootView, clRoot, imvBack, imvLogo,
          passwordView, rlTop);
    }
    // Converts the failing id into its resource name, such as emmo.charge.app:id/rl_top, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
