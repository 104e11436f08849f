// A small replacement for ShadowLayout (com.lihang), written for this build: a FrameLayout that draws a rounded, shadowed background.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float shadowRadius;
    private final float[] radii = new float[8];
    private int layoutBackground = Color.WHITE;

    public ShadowLayout(Context context, AttributeSet attrs) {
        // The attributes reach only FrameLayout: shadow size, offset and colour and the 12 dp
        // corners are fixed, where the library reads them from its own XML attributes.
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        shadowRadius = 4 * density;
        setSpecialCorner((int) (12 * density), (int) (12 * density), (int) (12 * density), (int) (12 * density));
        paint.setStyle(Paint.Style.FILL);
    }

    /** The colour the rounded background is filled with. */
    public void setLayoutBackground(int color) {
        layoutBackground = color;
        invalidate();
    }

    /** Corner radii in pixels, in the order left-top, right-top, left-bottom, right-bottom. */
    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowRadius, shadowRadius / 2, getWidth() - shadowRadius, getHeight() - shadowRadius * 1.5f);
        if (rect.width() > 0 && rect.height() > 0) {
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);
            paint.setColor(layoutBackground);
            paint.setShadowLayer(shadowRadius, 0, shadowRadius / 2, 0x33000000);
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }
}
