/*
 * Gives typed access to the views of the dialog_picker_color layout: a LinearLayout root holding a
 * ColorPickerView from the top.defaults library, a plain displayView, and cancel and ok icons.
 * inflate hands the new root to bind, which finds the four children by id and throws a
 * NullPointerException naming the first absent one. The root itself is exposed twice, through
 * getRoot and as llDialogContent.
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

import top.defaults.colorpicker.ColorPickerView;

public final class DialogPickerColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Declared as plain View, so bind only needs the id to exist, with no narrower widget type
   * required.
   */
  @NonNull
  public final View displayView;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final ImageView imvOk;

  /**
   * Same object as rootView; bind fills it from the root, not by id lookup.
   */
  @NonNull
  public final LinearLayout llDialogContent;

  private DialogPickerColorBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull View displayView,
      @NonNull ImageView imvCancel, @NonNull ImageView imvOk,
      @NonNull LinearLayout llDialogContent) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.displayView = displayView;
    this.imvCancel = imvCancel;
    this.imvOk = imvOk;
    this.llDialogContent = llDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picker_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If displayView is missing, colorPickerView is found first and the message names displayView;
    // the icons are never checked.
    missingId: {
      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.displayView;
      View displayView = ViewBindings.findChildViewById(rootView, id);
      if (displayView == null) {
        break missingId;
      }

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

      // There is no lookup here because this view is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs only after the four
      // children are found.
      LinearLayout llDialogContent = (LinearLayout) rootView;

      return new DialogPickerColorBinding((LinearLayout) rootView, colorPickerView, displayView,
          imvCancel, imvOk, llDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
