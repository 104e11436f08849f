/*
 * Gives typed access to the views of the dialog_edit layout: an input field, two image views, two
 * text views and the root. inflate builds the tree and passes it to bind. bind resolves each child
 * by ID in order and constructs the object only when every lookup succeeds. A missing view makes
 * bind throw, naming its resource.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView imvCheck, @NonNull ImageView imvClose, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    // Unlike the other dialog bindings, this layout's root has no separate public field; callers
    // reach it only through getRoot.
    this.rootView = rootView;
    this.etInput = etInput;
    this.imvCheck = imvCheck;
    this.imvClose = imvClose;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root, with parent used only for
    // LayoutParams; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so the error path below can name the view whose lookup
      // returned null.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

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

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new DialogEditBinding((LinearLayout) rootView, etInput, imvCheck, imvClose, tvRight,
          tvTitle);
    }
    // Turns the numeric ID into a package, type and entry name; only the first missing view in the
    // order searched above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
