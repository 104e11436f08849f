/*
 * Gives typed access to the views of the dialog_image_list layout: a LinearLayout root, a top
 * RelativeLayout, a photo RecyclerView, and check and close icons. Each inflate path ends in bind,
 * which resolves the four children by id. bind throws a NullPointerException with the resource
 * name of the first child not found, so callers get either a complete binding or an exception.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class DialogImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvPhoto;

  private DialogImageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCheck,
      @NonNull ImageView imvClose, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvPhoto) {
    this.rootView = rootView;
    this.imvCheck = imvCheck;
    this.imvClose = imvClose;
    this.rlTop = rlTop;
    this.rvPhoto = rvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imv_check;
      // findChildViewById searches below rootView, so these ids must belong to descendants of the
      // root, not to the root itself.
      ImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type raises ClassCastException instead
      // of the NullPointerException below.
      return new DialogImageListBinding((LinearLayout) rootView, imvCheck, imvClose, rlTop,
          rvPhoto);
    }
    // This point is reached only through a break, so id still holds the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
