// A stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), written for this build: draws each data set as a line through its points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            List<Entry> entries = set.getEntries();
            int shown = (int) Math.ceil(entries.size() * mAnimator.getPhaseX());
            Path path = new Path();
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, linePaint);
            // Only a vertical highlight line is drawn, in the set's line colour; MPAndroidChart by
            // default also draws a horizontal one and uses the set's own highlight colour.
            if (set.isDrawHighlightIndicatorsEnabled() && mHighlight != null && mHighlight.getDataSetIndex() == s) {
                Entry picked = entryFor(mHighlight);
                linePaint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(px(picked.getX()), content.top, px(picked.getX()), content.bottom, linePaint);
            }
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float x = px(e.getX());
                float y = py(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    fillPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), fillPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        fillPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, fillPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter().getFormattedValue(e.getY());
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setTypeface(set.getValueTypeface());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, x, y - dp(set.getCircleRadius()) - dp(3), mTextPaint);
                }
            }
        }
    }
}
