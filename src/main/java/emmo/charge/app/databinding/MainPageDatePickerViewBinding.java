/*
 * Binds the main_page_date_picker_view layout, a LinearLayout root holding the previous and next
 * ImageViews, two container layouts, the year-month TextView, the ViewPager2 datePickerVpDay, the
 * wheelpicker DateWheelLayout dateWheel and the ShadowLayout slCurrentMonth. Both inflate
 * overloads end in the three-argument one, which inflates the layout and passes the root to bind.
 * bind looks up the eight children in a fixed order and builds the binding only when all are
 * present. The first one missing stops the lookups and raises a NullPointerException naming its
 * resource.
 */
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
import com.lihang.ShadowLayout;

import emmo.charge.app.R;

public final class MainPageDatePickerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView datePickerBtnNext;
    @NonNull
    public final ImageView datePickerBtnPre;
    @NonNull
    public final LinearLayout datePickerLlMonthDay;
    /**
     * The field is typed RelativeLayout, so the view with id date_picker_ll_month_year must be a
     * RelativeLayout in the layout, even though the id says ll.
     */
    @NonNull
    public final RelativeLayout datePickerLlMonthYear;
    @NonNull
    public final TextView datePickerTvYearMonth;
    @NonNull
    public final ViewPager2 datePickerVpDay;
    /**
     * The DateWheelLayout and ShadowLayout fields come from third-party libraries, so changing or
     * removing either library also breaks the lookups for dateWheel and slCurrentMonth.
     */
    @NonNull
    public final DateWheelLayout dateWheel;
    @NonNull
    public final ShadowLayout slCurrentMonth;

    /**
     * Private, so bind is the only way an instance is made, and each argument has already passed
     * bind's null checks.
     */
    private MainPageDatePickerViewBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView datePickerBtnNext, @NonNull ImageView datePickerBtnPre,
                                          @NonNull LinearLayout datePickerLlMonthDay,
                                          @NonNull RelativeLayout datePickerLlMonthYear,
                                          @NonNull TextView datePickerTvYearMonth,
                                          @NonNull ViewPager2 datePickerVpDay, @NonNull DateWheelLayout dateWheel,
                                          @NonNull ShadowLayout slCurrentMonth) {
        this.rootView = rootView;
        this.datePickerBtnNext = datePickerBtnNext;
        this.datePickerBtnPre = datePickerBtnPre;
        this.datePickerLlMonthDay = datePickerLlMonthDay;
        this.datePickerLlMonthYear = datePickerLlMonthYear;
        this.datePickerTvYearMonth = datePickerTvYearMonth;
        this.datePickerVpDay = datePickerVpDay;
        this.dateWheel = dateWheel;
        this.slCurrentMonth = slCurrentMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPageDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPageDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the picker root rather than parent; parent must
        // be non-null whenever attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.main_page_date_picker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPageDatePickerViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one is named in the error below.
        int id;
        missingId:
        {
            // The lookups run in field order, from the next button to the shadow layout, and stop
            // at the first id that is not found under the root.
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
            // findChildViewById is generic and the cast happens at this assignment, so a view with
            // this id of another class throws ClassCastException instead of reaching the
            // missing-id branch.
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
            // The cast to ViewPager2 happens at this assignment, so the view with this id must be
            // the androidx ViewPager2 widget itself.
            ViewPager2 datePickerVpDay = ViewBindings.findChildViewById(rootView, id);
            if (datePickerVpDay == null) {
                break missingId;
            }

            // Unlike the other ids this one is camelCase, and the lookup uses the constant
            // R.id.dateWheel as written, so renaming the id in the layout changes which constant
            // this line needs.
            id = R.id.dateWheel;
            DateWheelLayout dateWheel = ViewBindings.findChildViewById(rootView, id);
            if (dateWheel == null) {
                break missingId;
            }

            id = R.id.sl_current_month;
            // slCurrentMonth is checked last, so it is reported missing only after the other seven
            // views were all found.
            ShadowLayout slCurrentMonth = ViewBindings.findChildViewById(rootView, id);
            if (slCurrentMonth == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root class throws
            // ClassCastException.
            return new MainPageDatePickerViewBinding((LinearLayout) rootView, datePickerBtnNext, datePickerBtnPre,
                    datePickerLlMonthDay, datePickerLlMonthYear, datePickerTvYearMonth, datePickerVpDay,
                    dateWheel, slCurrentMonth);
        }
        // If the buttons are found but date_picker_ll_month_day is missing, id holds that value,
        // getResourceName yields emmo.charge.app:id/date_picker_ll_month_day, and the message ends
        // with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
