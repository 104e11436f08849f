// A stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting), written for this build: the chart's content area and its horizontal zoom and scroll.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private final Matrix matrixTouch = new Matrix();
    private final float[] values = new float[9];

    /** The area the data is drawn in, in the chart's pixels. */
    public RectF getContentRect() {
        return contentRect;
    }

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
        refresh(matrixTouch, null, false);
    }

    /** The zoom and scroll applied to the data horizontally. */
    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public float getScaleX() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getTransX() {
        matrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /**
     * Takes the horizontal zoom (at least 1) and scroll (kept within the zoomed content) of the given matrix,
     * and redraws the chart when asked.
     */
    public void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        newMatrix.getValues(values);
        float scaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        float transX = Math.min(0f, Math.max(-(scaleX - 1) * contentRect.width(), values[Matrix.MTRANS_X]));
        matrixTouch.setScale(scaleX, 1f);
        matrixTouch.postTranslate(transX, 0f);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
    }
}
