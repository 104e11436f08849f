// A small replacement for WheelPicker's OnTimeSelectedListener (com.github.gzuliyujiang.wheelpicker), written for this build.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
