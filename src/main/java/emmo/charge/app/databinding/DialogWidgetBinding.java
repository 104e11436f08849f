/*
 * Binds the widget dialog, a LinearLayout root with check and close images, to final typed fields.
 * Both inflate overloads hand a detached root to bind. bind looks up imv_check and then imv_close,
 * and either builds the binding or throws naming the first one it could not find.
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

public final class DialogWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  private DialogWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCheck,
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
  public static DialogWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below attaches it only on request, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, however it is altered slightly to makes references to the returned Views
    // effectively final.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing image.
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

      // Both images were found. The root must be a LinearLayout or this cast throws.
      return new DialogWidgetBinding((LinearLayout) rootView, imvCheck, imvClose);
    }
    // If imv_check is absent, it alone is reported, because imv_close is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
