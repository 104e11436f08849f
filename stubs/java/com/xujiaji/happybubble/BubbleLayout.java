// A small replacement for the HappyBubble library (com.xujiaji.happybubble), written for this build.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.FrameLayout;

/** A FrameLayout drawn as a rounded bubble of one colour behind its children. */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int bubbleRadius;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(0xFFFFFFFF);
        bubbleRadius = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setBubblePadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public void setBubbleRadius(int radius) {
        bubbleRadius = radius;
        invalidate();
    }

    public int getBubbleColor() {
        return paint.getColor();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, bubbleRadius, bubbleRadius, paint);
    }
}
