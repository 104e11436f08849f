// A stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting), written for this build: one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
