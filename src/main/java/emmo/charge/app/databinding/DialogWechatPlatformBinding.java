/*
 * Binds the WeChat platform dialog, a LinearLayout root with cancel and follow text views, to
 * final typed fields. inflate always produces a detached root, adds it to a parent only on
 * request, and passes it to bind. bind looks up the two children in order and throws on the first
 * one missing.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class DialogWechatPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFollow;

  private DialogWechatPlatformBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only in addView below; asking for it with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wechat_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatPlatformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, however it is altered slightly to makes references to the returned Views
    // effectively final.
    int id;
    // id is refreshed before each lookup, so after a break it holds the ID of the absent child.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Reached only when both text views were found; a root that is not a LinearLayout fails the
      // cast.
      return new DialogWechatPlatformBinding((LinearLayout) rootView, tvCancel, tvFollow);
    }
    // With tv_cancel missing, only tv_cancel is reported and tv_follow is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
