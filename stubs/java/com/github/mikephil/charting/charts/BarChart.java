// A stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), written for this build: draws each entry as a bar from zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = py(Math.max(e.getY(), 0f));
                float bottom = py(Math.min(e.getY(), 0f));
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, barPaint);
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter().getFormattedValue(e.getY());
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setTypeface(set.getValueTypeface());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    // Every value label sits 3 dp above the bar's upper edge, which for a negative
                    // bar is the zero line; MPAndroidChart draws labels of negative bars below
                    // them.
                    canvas.drawText(text, px(e.getX()), top - dp(3), mTextPaint);
                }
            }
        }
    }
}
