package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import emmo.charge.app.R;

public final class DatePickerViewBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, whose return type is narrowed to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView datePickerBtnNext;

  @NonNull
  public final ImageView datePickerBtnPre;

  @NonNull
  public final LinearLayout datePickerLlMonthDay;

  @NonNull
  public final RelativeLayout datePickerLlMonthYear;

  @NonNull
  public final TextView datePickerTvYearMonth;

  @NonNull
  public final ViewPager2 datePickerVpDay;

  @NonNull
  public final DateWheelLayout dateWheel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private DatePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView datePickerBtnNext, @NonNull ImageView datePickerBtnPre,
      @NonNull LinearLayout datePickerLlMonthDay, @NonNull RelativeLayout datePickerLlMonthYear,
      @NonNull TextView datePickerTvYearMonth, @NonNull ViewPager2 datePickerVpDay,
      @NonNull DateWheelLayout dateWheel) {
    this.rootView = rootView;
    this.datePickerBtnNext = datePickerBtnNext;
    this.datePickerBtnPre = datePickerBtnPre;
    this.datePickerLlMonthDay = datePickerLlMonthDay;
    this.datePickerLlMonthYear = datePickerLlMonthYear;
    this.datePickerTvYearMonth = datePickerTvYearMonth;
    this.datePickerVpDay = datePickerVpDay;
    this.dateWheel = dateWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element produce no LayoutParams, and the
    // view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false still lets the inflater derive layout
    // parameters from the parent's type. The explicit addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.date_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks straight out of this labeled block to the error path below, which
    // skips the constructor without nesting seven ifs.
    missingId: {
      id = R.id.date_picker_btn_next;
      ImageView datePickerBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (datePickerBtnNext == null) {
        break missingId;
      }

      id = R.id.date_picker_btn_pre;
      ImageView datePickerBtnPre = ViewBindings.findChildViewById(rootView, id);
      if (datePickerBtnPre == null) {
        break missingId;
      }

      id = R.id.date_picker_ll_month_day;
      LinearLayout datePickerLlMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLlMonthDay == null) {
        break missingId;
      }

      id = R.id.date_picker_ll_month_year;
      RelativeLayout datePickerLlMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLlMonthYear == null) {
        break missingId;
      }

      id = R.id.date_picker_tv_year_month;
      TextView datePickerTvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTvYearMonth == null) {
        break missingId;
      }

      id = R.id.date_picker_vp_day;
      ViewPager2 datePickerVpDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerVpDay == null) {
        break missingId;
      }

      // The lookup order decides which ID gets reported when several are absent. With both
      // date_picker_vp_day and dateWheel missing, id holds R.id.date_picker_vp_day at the break,
      // so only that one is named.
      id = R.id.dateWheel;
      DateWheelLayout dateWheel = ViewBindings.findChildViewById(rootView, id);
      if (dateWheel == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all seven children were found.
      return new DatePickerViewBinding((LinearLayout) rootView, datePickerBtnNext, datePickerBtnPre,
          datePickerLlMonthDay, datePickerLlMonthYear, datePickerTvYearMonth, datePickerVpDay,
          dateWheel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
