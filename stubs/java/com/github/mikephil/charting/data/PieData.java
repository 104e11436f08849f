// A stand-in for MPAndroidChart's PieData (com.github.mikephil.charting), written for this build.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
