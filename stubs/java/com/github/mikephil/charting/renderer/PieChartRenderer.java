// A stand-in for MPAndroidChart's PieChartRenderer (com.github.mikephil.charting), written for this build: draws a pie's slices and their value labels plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {
    protected final PieChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    protected float dp(float value) {
        return value * mChart.getResources().getDisplayMetrics().density;
    }

    /** The slices (a picked one moved out by the selection shift), then the hole if the chart has one. */
    public void drawData(Canvas c) {
        PieDataSet set = mChart.getData().getDataSetByIndex(0);
        float[] angles = mChart.getDrawAngles();
        float phase = mAnimator.getPhaseX() * mAnimator.getPhaseY();
        float radius = mChart.getRadius();
        MPPointF center = mChart.getCenter();
        float gap = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * phase;
            float shift = isPicked(i) ? dp(set.getSelectionShift()) : 0f;
            double middle = Math.toRadians(angle + sweep / 2);
            float cx = center.x + (float) Math.cos(middle) * shift;
            float cy = center.y + (float) Math.sin(middle) * shift;
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), angle + gap / 2,
                    Math.max(0f, sweep - gap), true, mRenderPaint);
            angle += sweep;
        }
        if (mChart.isDrawHoleEnabled()) {
            // The hole here is always white at half the radius and is drawn with the slices;
            // MPAndroidChart takes the chart's hole colour and hole-radius percentage (50 by
            // default) and draws it in drawExtras.
            mRenderPaint.setColor(Color.WHITE);
            c.drawCircle(center.x, center.y, radius / 2, mRenderPaint);
        }
    }

    private boolean isPicked(int index) {
        Highlight[] picked = mChart.getHighlighted();
        // Only the first highlight counts; MPAndroidChart shifts every highlighted slice.
        return picked != null && (int) picked[0].getX() == index;
    }

    /** Each slice's value label (from the formatter's getPieLabel), inside the slice or outside on a line. */
    public void drawValues(Canvas c) {
        PieDataSet set = mChart.getData().getDataSetByIndex(0);
        float[] angles = mChart.getDrawAngles();
        float phase = mAnimator.getPhaseX() * mAnimator.getPhaseY();
        float radius = mChart.getRadius();
        MPPointF center = mChart.getCenter();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setTypeface(set.getValueTypeface());
        mValueLinePaint.setStrokeWidth(dp(1));
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * phase;
            double middle = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            angle += sweep;
            PieEntry entry = set.getEntryForIndex(i);
            if (mChart.isDrawEntryLabelsEnabled() && entry.getLabel() != null) {
                // Entry labels are always white; MPAndroidChart uses the chart's entry-label
                // colour, white by default.
                mValuePaint.setColor(Color.WHITE);
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(entry.getLabel(), center.x + cos * radius * 0.6f, center.y + sin * radius * 0.6f
                        + (set.isDrawValuesEnabled() && !outside ? mValuePaint.getTextSize() : 0f), mValuePaint);
            }
            if (!set.isDrawValuesEnabled() || angles[i] == 0f) {
                continue;
            }
            // The raw y goes to the formatter; MPAndroidChart passes the slice's percentage when
            // the chart's percent mode is on.
            String text = set.getValueFormatter().getPieLabel(entry.getY(), entry);
            mValuePaint.setColor(set.getValueTextColor());
            if (!outside) {
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(text, center.x + cos * radius * 0.6f, center.y + sin * radius * 0.6f, mValuePaint);
                continue;
            }
            float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            float end = radius * (1f + set.getValueLinePart1Length() * 0.25f);
            float x1 = center.x + cos * end;
            float y1 = center.y + sin * end;
            float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length() * 0.25f;
            // Black unless slice colours are asked for; MPAndroidChart uses the set's value-line
            // colour, black by default.
            mValueLinePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
            c.drawLine(center.x + cos * start, center.y + sin * start, x1, y1, mValueLinePaint);
            c.drawLine(x1, y1, x2, y1, mValueLinePaint);
            mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            c.drawText(text, x2 + (cos >= 0 ? dp(2) : -dp(2)), y1 + mValuePaint.getTextSize() / 3, mValuePaint);
        }
    }
}
