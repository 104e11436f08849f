// A stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting), written for this build: a chart on x and y axes that scrolls sideways when zoomed and picks the value nearest a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragYEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    private float downX;
    private float lastX;
    private boolean dragging;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Y is never dragged or zoomed by this stand-in; the flags are kept for the callers. */
    public boolean isDragYEnabled() {
        return dragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** This stand-in has no double-tap zoom; the flag is kept for the callers. */
    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** Room left of the first and right of the last x value, in x units. */
    protected float xSpace() {
        return 0f;
    }

    private boolean xLabelsShown() {
        return xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
    }

    @Override
    protected float[] insets() {
        float label = xLabelsShown() ? dp(16) : 0f;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float left = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? dp(36) : dp(8);
        return new float[]{dp(8) + (bottom ? 0 : label), dp(8) + (bottom ? label : 0), left};
    }

    private void calcRanges() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        // The y range always takes in zero and gets headroom only at the top; MPAndroidChart fits
        // the y axis to the data, with room above and below, unless a minimum is set.
        mYMin = 0f;
        mYMax = 0f;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        mXMin -= xSpace();
        mXMax += xSpace();
        if (mXMax - mXMin <= 0) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            mYMin = axisLeft.getAxisMinimum();
        }
        mYMax += (mYMax - mYMin) * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    /** The pixel x of an x value, with the zoom and scroll applied. */
    protected float px(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mXMin) / (mXMax - mXMin) * content.width() * mViewPortHandler.getScaleX()
                + mViewPortHandler.getTransX();
    }

    /** The pixel y of a y value, with the y animation applied. */
    protected float py(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mYMin) / (mYMax - mYMin) * content.height() * mAnimator.getPhaseY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null && mData.getEntryCount() > 0) {
            calcRanges();
            drawAxes(canvas);
        }
        super.onDraw(canvas);
    }

    /** Draws the data sets, clipped (but for a little slack) to the content area. */
    protected abstract void drawDataSets(Canvas canvas);

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        int saveId = canvas.save();
        canvas.clipRect(content.left - dp(6), 0, content.right + dp(6), getHeight());
        drawDataSets(canvas);
        canvas.restoreToCount(saveId);
    }

    private void drawAxes(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        mTextPaint.setTextSize(dp(10));
        mTextPaint.setTypeface(null);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(xAxis.getTextColor());
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom + dp(14) : content.top - dp(4);
        float lastRight = -Float.MAX_VALUE;
        for (int x = (int) Math.ceil(mXMin); x <= mXMax; x++) {
            float at = px(x);
            if (at < content.left || at > content.right) {
                continue;
            }
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(at, content.top, at, content.bottom, mTextPaint);
            }
            if (!xLabelsShown()) {
                continue;
            }
            String label = xAxis.getValueFormatter().getFormattedValue(x);
            float half = mTextPaint.measureText(label) / 2;
            if (!label.isEmpty() && at - half > lastRight) {
                canvas.drawText(label, at, labelY, mTextPaint);
                lastRight = at + half + dp(4);
            }
        }
        // Only the lowest and highest y values are labelled, and only on the left axis, since the
        // right axis is never drawn here; MPAndroidChart spreads several labels along each enabled
        // y axis, and both are on by default.
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            mTextPaint.setColor(axisLeft.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            float x = content.left - dp(4);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(mYMin), x, content.bottom, mTextPaint);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(mYMax), x, content.top + dp(10), mTextPaint);
        }
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        if (highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        Entry nearest = null;
        for (Entry e : mData.getDataSetByIndex(highlight.getDataSetIndex()).getEntries()) {
            if (nearest == null || Math.abs(e.getX() - highlight.getX()) < Math.abs(nearest.getX() - highlight.getX())) {
                nearest = e;
            }
        }
        return nearest;
    }

    @Override
    protected MPPointF markerPosition(Entry entry, Highlight highlight) {
        return new MPPointF(px(entry.getX()), py(entry.getY()));
    }

    /** The value nearest a tap along x, or null when there is no data. */
    private Highlight highlightAt(float x) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getEntries()) {
                // The nearest value is chosen by pixel distance along x alone, over every data
                // set, so the first set with the closest x wins; MPAndroidChart also weighs the
                // distance along y when sets share an x.
                float distance = Math.abs(px(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Only taps and sideways drags of an already zoomed chart are handled; there is no pinch
        // zoom, unlike MPAndroidChart, where pinch zoom is on by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && mViewPortHandler.getScaleX() > 1f
                        && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    Matrix moved = new Matrix(mViewPortHandler.getMatrixTouch());
                    moved.postTranslate(event.getX() - lastX, 0f);
                    mViewPortHandler.refresh(moved, this, true);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    Highlight picked = highlightAt(event.getX());
                    boolean same = picked != null && mHighlight != null && picked.getX() == mHighlight.getX()
                            && picked.getDataSetIndex() == mHighlight.getDataSetIndex();
                    highlightValue(same ? null : picked);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
