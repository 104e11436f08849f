// A small replacement for WheelPicker's TimeWheelLayout (com.github.gzuliyujiang.wheelpicker), written for this build: hour, minute and second wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

/**
 * Unlike the library's TimeWheelLayout, this stub always shows hour, minute and second wheels over
 * 0–23, 0–59 and 0–59 in steps of one, with no time mode or custom range.
 */
public class TimeWheelLayout extends LinearLayout {
    private final NumberWheelView hourWheel;
    private final NumberWheelView minuteWheel;
    private final NumberWheelView secondWheel;
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourWheel = addWheel(context, 23);
        minuteWheel = addWheel(context, 59);
        secondWheel = addWheel(context, 59);
    }

    private NumberWheelView addWheel(Context context, int max) {
        NumberWheelView wheel = new NumberWheelView(context, null);
        wheel.setRange(0, max, 1);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onTimeSelected(getSelectedHour(), getSelectedMinute(), getSelectedSecond());
            }
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setDefaultValue(TimeEntity value) {
        hourWheel.setDefaultValue(value.getHour());
        minuteWheel.setDefaultValue(value.getMinute());
        secondWheel.setDefaultValue(value.getSecond());
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedHour() {
        return (Integer) hourWheel.getCurrentItem();
    }

    public int getSelectedMinute() {
        return (Integer) minuteWheel.getCurrentItem();
    }

    public int getSelectedSecond() {
        return (Integer) secondWheel.getCurrentItem();
    }
}
