/*
 * Binds the template "more" dialog, a LinearLayout root with check and close images, a copy text
 * view and a title, to final typed fields. Both inflate overloads produce a detached root and pass
 * it to bind. bind searches imv_check, imv_close, tv_copy and tv_title in that order. It returns
 * the binding only when every one exists.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class DialogTemplateMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitle;

  private DialogTemplateMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCheck,
      @NonNull ImageView imvClose, @NonNull TextView tvCopy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvCheck = imvCheck;
    this.imvClose = imvClose;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the sole attach path, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_template_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, however it is altered slightly to makes references to the returned Views
    // effectively final.
    int id;
    // Setting id before each search means a break out of this block leaves the failing ID in id.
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

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after four successful lookups. A root that is not a LinearLayout fails this
      // cast.
      return new DialogTemplateMoreBinding((LinearLayout) rootView, imvCheck, imvClose, tvCopy,
          tvTitle);
    }
    // A layout lacking tv_copy reports tv_copy alone, because the search ends before tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
