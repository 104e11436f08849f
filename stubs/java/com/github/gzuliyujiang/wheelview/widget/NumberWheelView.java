// A small replacement for WheelView's NumberWheelView (com.github.gzuliyujiang.wheelview), written for this build: a NumberPicker over a number range.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberWheelView extends NumberPicker {
    private int min;
    private int max;
    private int step = 1;

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setDisplayedValues(new String[]{"0"});
    }

    /** Shows min, min + step, ... up to max. */
    public void setRange(int min, int max, int step) {
        if (min == this.min && max == this.max && step == this.step) {
            return;
        }
        int current = (Integer) getCurrentItem();
        this.min = min;
        this.max = max;
        this.step = step;
        int count = Math.max(1, (max - min) / step + 1);
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(min + i * step);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(false);
        setDefaultValue(current);
    }

    /** The number shown as selected. */
    public Object getCurrentItem() {
        return min + getValue() * step;
    }

    /** Selects the given number (the nearest end when it is out of range). */
    public void setDefaultValue(int value) {
        int index = (value - min) / step;
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
    }
}
