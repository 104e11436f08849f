// A small replacement for WheelPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker), written for this build: year, month and day wheels kept within a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

import java.util.Calendar;

/**
 * Three equal-width number wheels in a row, for year, month and day, kept between a start and an
 * end date; setRange, setDefaultValue and each wheel change run refresh, which clamps the
 * selection and rebuilds every wheel's range, and a wheel change then reports the date to the
 * listener. Unlike the public layout, it shows no year, month or day labels and gives out only the
 * month wheel.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberWheelView yearWheel;
    private final NumberWheelView monthWheel;
    private final NumberWheelView dayWheel;
    private final DateEntity start = new DateEntity();
    private final DateEntity end = new DateEntity();
    private int year;
    private int month;
    private int day;
    private boolean resetWhenLinkage = true;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        Calendar today = Calendar.getInstance();
        start.setYear(today.get(Calendar.YEAR) - 100);
        end.setYear(today.get(Calendar.YEAR) + 100);
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            year = (Integer) yearWheel.getCurrentItem();
            if (resetWhenLinkage) {
                month = 0;
                day = 0;
            }
            changed();
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            month = (Integer) monthWheel.getCurrentItem();
            if (resetWhenLinkage) {
                day = 0;
            }
            changed();
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            day = (Integer) dayWheel.getCurrentItem();
            changed();
        });
        refresh();
    }

    private NumberWheelView addWheel(Context context) {
        NumberWheelView wheel = new NumberWheelView(context, null);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void changed() {
        refresh();
        if (listener != null) {
            listener.onDateSelected(year, month, day);
        }
    }

    /** A month or day of 0 (not given) in start or end leaves that end open. */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        start.setYear(startValue.getYear());
        start.setMonth(startValue.getMonth());
        start.setDay(startValue.getDay());
        end.setYear(endValue.getYear());
        end.setMonth(endValue.getMonth());
        end.setDay(endValue.getDay());
        refresh();
    }

    /** Selects the given date; a month or day of 0 selects the first one in range. */
    public void setDefaultValue(DateEntity value) {
        year = value.getYear();
        month = value.getMonth();
        day = value.getDay();
        refresh();
    }

    /** When true, changing the year or month moves the wheels below it back to their first value. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == DateMode.MONTH_DAY ? GONE : VISIBLE);
        monthWheel.setVisibility(VISIBLE);
        dayWheel.setVisibility(dateMode == DateMode.YEAR_MONTH ? GONE : VISIBLE);
    }

    public NumberWheelView getMonthWheelView() {
        return monthWheel;
    }

    public int getSelectedYear() {
        return year;
    }

    public int getSelectedMonth() {
        return month;
    }

    public int getSelectedDay() {
        return day;
    }

    /** Clamps the selection into the range and shows it on the wheels. */
    private void refresh() {
        year = clamp(year, start.getYear(), end.getYear());
        int minMonth = year == start.getYear() && start.getMonth() > 0 ? start.getMonth() : 1;
        int maxMonth = year == end.getYear() && end.getMonth() > 0 ? end.getMonth() : 12;
        month = clamp(month, minMonth, maxMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == start.getYear() && month == start.getMonth() && start.getDay() > 0 ? start.getDay() : 1;
        int maxDay = year == end.getYear() && month == end.getMonth() && end.getDay() > 0
                ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = clamp(day, minDay, maxDay);
        yearWheel.setRange(start.getYear(), end.getYear(), 1);
        yearWheel.setDefaultValue(year);
        monthWheel.setRange(minMonth, maxMonth, 1);
        monthWheel.setDefaultValue(month);
        dayWheel.setRange(minDay, maxDay, 1);
        dayWheel.setDefaultValue(day);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
