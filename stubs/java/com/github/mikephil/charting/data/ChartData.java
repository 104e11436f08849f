// A stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting), written for this build: the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collections;
import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets;

    protected ChartData(T dataSet) {
        // Only one data set is kept, in a fixed list; MPAndroidChart takes several and can add
        // more.
        dataSets = Collections.singletonList(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int index) {
        // A bad index throws here; MPAndroidChart returns null.
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }

    /** The colours of every data set, in order. */
    public int[] getColors() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getColors().size();
        }
        int[] colors = new int[count];
        int i = 0;
        for (T set : dataSets) {
            for (int color : set.getColors()) {
                colors[i++] = color;
            }
        }
        return colors;
    }
}
