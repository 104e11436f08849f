// A stand-in for MPAndroidChart's LineData (com.github.mikephil.charting), written for this build.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet dataSet) {
        super(dataSet);
    }
}
