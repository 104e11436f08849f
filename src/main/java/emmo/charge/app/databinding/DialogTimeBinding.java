/*
 * Binds the time dialog layout, a LinearLayout root with check and close images and a
 * TimeWheelLayout from the wheel picker library, to final typed fields. Both inflate overloads
 * finish in bind. bind looks up the three children in order and returns the binding or throws on
 * the first missing ID.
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

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import emmo.charge.app.R;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TimeWheelLayout timeWheel;

  private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCheck,
      @NonNull ImageView imvClose, @NonNull TimeWheelLayout timeWheel) {
    this.rootView = rootView;
    this.imvCheck = imvCheck;
    this.imvClose = imvClose;
    this.timeWheel = timeWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching depends only on addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, however it is altered slightly to makes references to the returned Views
    // effectively final.
    int id;
    // id is set before every search so the code after this block can name the child that was not
    // found.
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

      // This ID is camelCase, unlike the other IDs here, and must match the layout exactly for the
      // lookup to succeed.
      id = R.id.timeWheel;
      TimeWheelLayout timeWheel = ViewBindings.findChildViewById(rootView, id);
      if (timeWheel == null) {
        break missingId;
      }

      // All three children exist at this point. The root must be a LinearLayout or the cast
      // throws.
      return new DialogTimeBinding((LinearLayout) rootView, imvCheck, imvClose, timeWheel);
    }
    // If imv_close is missing, it is reported and timeWheel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
