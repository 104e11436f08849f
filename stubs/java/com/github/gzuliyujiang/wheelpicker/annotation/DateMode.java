// A small replacement for WheelPicker's DateMode (com.github.gzuliyujiang.wheelpicker), written for this build: which wheels a DateWheelLayout shows.
package com.github.gzuliyujiang.wheelpicker.annotation;

public final class DateMode {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;

    private DateMode() {
    }
}
