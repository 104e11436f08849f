/*
 * Gives typed references to the views of the dialog_content layout, whose root is a
 * ThemeLinearLayout that is also exposed as llDialogContent. inflate leads to bind. bind finds the
 * cancel and ok images and the content and title text among the root's children, then throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding. Its views
 * match DialogCleanBackupBinding's without the checkbox, but its root type is ThemeLinearLayout.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeLinearLayout;

public final class DialogContentBinding implements ViewBinding {
  @NonNull
  private final ThemeLinearLayout rootView;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final ImageView imvOk;

  @NonNull
  public final ThemeLinearLayout llDialogContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private DialogContentBinding(@NonNull ThemeLinearLayout rootView, @NonNull ImageView imvCancel,
      @NonNull ImageView imvOk, @NonNull ThemeLinearLayout llDialogContent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvCancel = imvCancel;
    this.imvOk = imvOk;
    this.llDialogContent = llDialogContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ThemeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment, when asked for, is done by hand so
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imv_cancel;
      ImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      id = R.id.imv_ok;
      ImageView imvOk = ViewBindings.findChildViewById(rootView, id);
      if (imvOk == null) {
        break missingId;
      }

      // The root carries this id and is taken by cast; a root that is not a ThemeLinearLayout
      // fails here, before tv_content and tv_title are checked.
      ThemeLinearLayout llDialogContent = (ThemeLinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both casts name the same object, so rootView and llDialogContent are identical in the
      // built binding.
      return new DialogContentBinding((ThemeLinearLayout) rootView, imvCancel, imvOk, llDialogContent,
          tvContent, tvTitle);
    }
    // For example, a layout lacking tv_title but with the other three views fails only here, with
    // tv_title's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
