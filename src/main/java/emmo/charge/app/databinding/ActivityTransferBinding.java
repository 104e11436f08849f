/*
 * Binds the transfer layout to typed references. inflate builds R.layout.activity_transfer and
 * hands the root to bind, which looks up twenty-one views by id under that root and passes them,
 * with the root, to the private constructor. The instance keeps those views in public final fields
 * and returns the root, typed as ThemeBgView, from getRoot. Callers either call inflate or inflate
 * the layout themselves and pass its root to bind. Either way, every listed id must be present and
 * the root must be a ThemeBgView, or bind throws before any instance exists.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.CalendarDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final CalendarDialog dvCalendar;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvRightArrowFrom;

  @NonNull
  public final ImageView imvRightArrowTo;

  @NonNull
  public final ImageView imvSelectIconFrom;

  @NonNull
  public final ImageView imvSelectIconTo;

  @NonNull
  public final LinearLayout llSelectAccountFrom;

  @NonNull
  public final LinearLayout llSelectAccountTo;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHintEnterFrom;

  @NonNull
  public final TextView tvHintEnterTo;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSelectNameFrom;

  @NonNull
  public final TextView tvSelectNameTo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransform;

  /**
   * Private, so bind is the only way to build an instance, and each field is set once here from a
   * view that bind has already checked for null.
   */
  private ActivityTransferBinding(@NonNull ThemeBgView rootView, @NonNull CalendarDialog dvCalendar,
      @NonNull EditText etAmount, @NonNull EditText etNote, @NonNull ImageView imvBack,
      @NonNull ImageView imvRightArrowFrom, @NonNull ImageView imvRightArrowTo,
      @NonNull ImageView imvSelectIconFrom, @NonNull ImageView imvSelectIconTo,
      @NonNull LinearLayout llSelectAccountFrom, @NonNull LinearLayout llSelectAccountTo,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlTop, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvHintEnterFrom, @NonNull TextView tvHintEnterTo,
      @NonNull TextView tvNote, @NonNull TextView tvSelectNameFrom, @NonNull TextView tvSelectNameTo,
      @NonNull TextView tvTitle, @NonNull TextView tvTransform) {
    this.rootView = rootView;
    this.dvCalendar = dvCalendar;
    this.etAmount = etAmount;
    this.etNote = etNote;
    this.imvBack = imvBack;
    this.imvRightArrowFrom = imvRightArrowFrom;
    this.imvRightArrowTo = imvRightArrowTo;
    this.imvSelectIconFrom = imvSelectIconFrom;
    this.imvSelectIconTo = imvSelectIconTo;
    this.llSelectAccountFrom = llSelectAccountFrom;
    this.llSelectAccountTo = llSelectAccountTo;
    this.rlDate = rlDate;
    this.rlTop = rlTop;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvHintEnterFrom = tvHintEnterFrom;
    this.tvHintEnterTo = tvHintEnterTo;
    this.tvNote = tvNote;
    this.tvSelectNameFrom = tvSelectNameFrom;
    this.tvSelectNameTo = tvSelectNameTo;
    this.tvTitle = tvTitle;
    this.tvTransform = tvTransform;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is always left to the next step, so the returned root is the inflated layout, not the
    // parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null check breaks out of this block instead of returning, so every failure shares the
    // single throw after it. Reaching the return means all twenty-one lookups succeeded.
    missingId: {
      id = R.id.dv_calendar;
      // findChildViewById is generic over the target type, so a view of another class under this
      // id is not caught by the null check; it fails with a ClassCastException at this assignment.
      CalendarDialog dvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dvCalendar == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_right_arrow_from;
      ImageView imvRightArrowFrom = ViewBindings.findChildViewById(rootView, id);
      if (imvRightArrowFrom == null) {
        break missingId;
      }

      id = R.id.imv_right_arrow_to;
      ImageView imvRightArrowTo = ViewBindings.findChildViewById(rootView, id);
      if (imvRightArrowTo == null) {
        break missingId;
      }

      id = R.id.imv_select_icon_from;
      ImageView imvSelectIconFrom = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectIconFrom == null) {
        break missingId;
      }

      id = R.id.imv_select_icon_to;
      ImageView imvSelectIconTo = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectIconTo == null) {
        break missingId;
      }

      id = R.id.ll_select_account_from;
      LinearLayout llSelectAccountFrom = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAccountFrom == null) {
        break missingId;
      }

      id = R.id.ll_select_account_to;
      LinearLayout llSelectAccountTo = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAccountTo == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hint_enter_from;
      TextView tvHintEnterFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvHintEnterFrom == null) {
        break missingId;
      }

      id = R.id.tv_hint_enter_to;
      TextView tvHintEnterTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintEnterTo == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_select_name_from;
      TextView tvSelectNameFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNameFrom == null) {
        break missingId;
      }

      id = R.id.tv_select_name_to;
      TextView tvSelectNameTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNameTo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transform;
      TextView tvTransform = ViewBindings.findChildViewById(rootView, id);
      if (tvTransform == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ThemeBgView, so a different root throws
      // ClassCastException here even when every child id was found. Arguments must follow the
      // constructor's parameter order: many share a type, so a swap would still compile.
      return new ActivityTransferBinding((ThemeBgView) rootView, dvCalendar, etAmount, etNote,
          imvBack, imvRightArrowFrom, imvRightArrowTo, imvSelectIconFrom, imvSelectIconTo,
          llSelectAccountFrom, llSelectAccountTo, rlDate, rlTop, tvAmount, tvDate, tvHintEnterFrom,
          tvHintEnterTo, tvNote, tvSelectNameFrom, tvSelectNameTo, tvTitle, tvTransform);
    }
    // Turns the numeric id back into its resource name for the message. Example: if et_amount and
    // tv_note are both absent, the lookup stops at et_amount, so only that name is reported and
    // tv_note is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
