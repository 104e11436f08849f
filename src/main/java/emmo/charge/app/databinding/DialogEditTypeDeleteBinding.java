/*
 * Gives typed access to the two image views of the dialog_edit_type_delete layout and its
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up both children by
 * ID and throws, naming the first missing one, if either is absent.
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

public final class DialogEditTypeDeleteBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public alias of the root exists in this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  private DialogEditTypeDeleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCheck,
      @NonNull ImageView imvClose) {
    this.rootView = rootView;
    this.imvCheck = imvCheck;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTypeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTypeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_type_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTypeDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_check;
      ImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      // Both lookups succeeded here; casting the root fails with ClassCastException if the
      // layout's top-level view is not a LinearLayout.
      return new DialogEditTypeDeleteBinding((LinearLayout) rootView, imvCheck, imvClose);
    }
    // id still holds whichever of imv_check or imv_close was not found, checked in that order, so
    // if both are missing imv_check is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
