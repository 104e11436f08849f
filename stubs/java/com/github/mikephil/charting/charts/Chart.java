// A stand-in for MPAndroidChart's Chart (com.github.mikephil.charting), written for this build: a view that holds chart data and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike MPAndroidChart's Chart, this stub never draws the description or legend itself; it leaves
 * drawing data, finding a highlighted entry and placing the marker to subclasses.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(this);
    private MarkerView marker;
    private float extraTopOffset;
    private float extraBottomOffset;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        updateContentRect();
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** In dp. */
    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
        updateContentRect();
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
        updateContentRect();
    }

    /** Picks a value (its marker is drawn there); null picks none. */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    /** The picked values (at most one here), or null when none is picked. */
    public Highlight[] getHighlighted() {
        return mHighlight == null ? null : new Highlight[]{mHighlight};
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Room (top, bottom, left) the chart keeps around its data, in pixels, besides padding and extra offsets. */
    protected abstract float[] insets();

    protected void updateContentRect() {
        float[] insets = insets();
        mViewPortHandler.setContentRect(getPaddingLeft() + insets[2], getPaddingTop() + dp(extraTopOffset) + insets[0],
                getWidth() - getPaddingRight() - insets[2], getHeight() - getPaddingBottom() - dp(extraBottomOffset) - insets[1]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateContentRect();
    }

    /** Draws the data (with the phases of the animator). */
    protected abstract void drawData(Canvas canvas);

    /** The entry a highlight stands for, or null. */
    protected abstract Entry entryFor(Highlight highlight);

    /** Where the marker of a highlighted entry points, in pixels. */
    protected abstract MPPointF markerPosition(Entry entry, Highlight highlight);

    @Override
    protected void onDraw(Canvas canvas) {
        // The no-data text also shows when the data holds no entries, whereas the library shows it
        // only when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawData(canvas);
        Entry entry = mHighlight == null ? null : entryFor(mHighlight);
        // The marker is drawn wherever its point falls, whereas the library skips a marker whose
        // point lies outside the content area.
        if (marker != null && entry != null) {
            marker.refreshContent(entry, mHighlight);
            marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            MPPointF at = markerPosition(entry, mHighlight);
            marker.draw(canvas, at.x, at.y);
        }
    }
}
