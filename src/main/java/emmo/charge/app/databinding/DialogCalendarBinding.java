package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeNormalShadowLayout;
import emmo.charge.app.view.datepicker.DatePickerView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is declared with the project's DatePickerView type, so the lookup's generic result
   * is assigned without an explicit cast. A view of another class under that ID would fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * The shadow layout is a separate child from rlTime, and each one is looked up by its own ID.
   */
  @NonNull
  public final ThemeNormalShadowLayout slTime;

  @NonNull
  public final TextView tvTime;

  private DialogCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePickerView datePicker, @NonNull ImageView imvCheck, @NonNull ImageView imvClose,
      @NonNull RelativeLayout rlTime, @NonNull ThemeNormalShadowLayout slTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.imvCheck = imvCheck;
    this.imvClose = imvClose;
    this.rlTime = rlTime;
    this.slTime = slTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's type is used here, for layout parameters, because attachToRoot is false.
    // The addView below attaches the root when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If datePicker and imv_check are found but imv_close is absent, id equals R.id.imv_close at
    // the break. The remaining lookups are never tried and the message names imv_close.
    missingId: {
      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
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

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.sl_time;
      ThemeNormalShadowLayout slTime = ViewBindings.findChildViewById(rootView, id);
      if (slTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root element. Otherwise ClassCastException is thrown
      // after all six children were found.
      return new DialogCalendarBinding((RelativeLayout) rootView, datePicker, imvCheck, imvClose,
          rlTime, slTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
