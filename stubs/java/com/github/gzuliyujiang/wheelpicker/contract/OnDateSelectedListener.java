// A small replacement for WheelPicker's OnDateSelectedListener (com.github.gzuliyujiang.wheelpicker), written for this build.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    /** month runs 1-12. */
    void onDateSelected(int year, int month, int day);
}
