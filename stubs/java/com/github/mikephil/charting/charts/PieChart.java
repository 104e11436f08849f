// A stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), written for this build: a pie, drawn by its renderer, whose slices are picked by a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends Chart<PieData> {
    private boolean drawHoleEnabled = true;
    private boolean drawEntryLabels = true;
    private PieChartRenderer renderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public PieChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(PieChartRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    protected float[] insets() {
        return new float[]{dp(4), dp(4), dp(4)};
    }

    /** The angle, in degrees clockwise from 3 o'clock, the first slice starts at: the top. */
    public float getRotationAngle() {
        // This stub always returns 270; in MPAndroidChart that is only the default, and the angle
        // changes through setRotationAngle or when the user drags the pie round.
        return 270f;
    }

    /** Each slice's share of the circle, in degrees (data set 0). */
    public float[] getDrawAngles() {
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = 0f;
        for (Entry e : set.getEntries()) {
            total += Math.abs(e.getY());
        }
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
        }
        return angles;
    }

    /** The pie's radius in pixels: smaller when the values are labelled outside the slices. */
    public float getRadius() {
        RectF content = mViewPortHandler.getContentRect();
        PieDataSet set = mData.getDataSetByIndex(0);
        boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float half = Math.min(content.width(), content.height()) / 2;
        return Math.max(0f, (outside ? half * 0.6f : half) - dp(set.getSelectionShift()));
    }

    public MPPointF getCenter() {
        RectF content = mViewPortHandler.getContentRect();
        return new MPPointF(content.centerX(), content.centerY());
    }

    public RectF getCircleBox() {
        MPPointF c = getCenter();
        float r = getRadius();
        return new RectF(c.x - r, c.y - r, c.x + r, c.y + r);
    }

    @Override
    protected void drawData(Canvas canvas) {
        renderer.drawData(canvas);
        renderer.drawValues(canvas);
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        int index = (int) highlight.getX();
        PieDataSet set = mData.getDataSetByIndex(0);
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected MPPointF markerPosition(Entry entry, Highlight highlight) {
        float[] angles = getDrawAngles();
        float angle = getRotationAngle();
        for (int i = 0; i < (int) highlight.getX(); i++) {
            angle += angles[i];
        }
        double middle = Math.toRadians(angle + angles[(int) highlight.getX()] / 2);
        MPPointF c = getCenter();
        float r = getRadius() * 0.6f;
        return new MPPointF(c.x + (float) Math.cos(middle) * r, c.y + (float) Math.sin(middle) * r);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        // A drag never spins the pie here; only the lifting of a finger counts, as a tap on the
        // slice under it, which MPAndroidChart instead treats as a rotation gesture when the
        // finger moved.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            MPPointF c = getCenter();
            float dx = event.getX() - c.x;
            float dy = event.getY() - c.y;
            Highlight picked = null;
            if (Math.hypot(dx, dy) <= getRadius()) {
                float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - getRotationAngle();
                angle = ((angle % 360f) + 360f) % 360f;
                float[] angles = getDrawAngles();
                float start = 0f;
                for (int i = 0; i < angles.length; i++) {
                    if (angle < start + angles[i]) {
                        picked = new Highlight(i, mData.getDataSetByIndex(0).getEntryForIndex(i).getY(), 0);
                        break;
                    }
                    start += angles[i];
                }
            }
            boolean same = picked != null && mHighlight != null && picked.getX() == mHighlight.getX();
            highlightValue(same ? null : picked);
            performClick();
        }
        return true;
    }
}
