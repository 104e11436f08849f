// A small replacement for ColorPicker's ColorPickerView (top.defaults.colorpicker), written for this build: a field of hues (across) from white through the full colour to black (down) that holds a colour and reports changes.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's ColorPickerView is a colour wheel with optional brightness and alpha sliders; this
 * one is a flat rectangle, and every colour it produces is fully opaque.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;

    public ColorPickerView(Context context, AttributeSet attrs) {
        // The attribute set goes only to View; none of the library's own layout attributes are
        // read here.
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public int getColor() {
        return color;
    }

    public void setInitialColor(int color) {
        setColor(color, false);
    }

    private void setColor(int color, boolean fromUser) {
        this.color = color;
        invalidate();
        for (ColorObserver observer : observers) {
            observer.onColor(color, fromUser, true);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        shadePaint.setShader(new LinearGradient(0, 0, 0, h,
                new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float x = hsv[0] / 360f * getWidth();
        float y = (hsv[2] < 1 ? 1 - hsv[2] / 2 : hsv[1] / 2) * getHeight();
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float hue = Math.max(0, Math.min(1, event.getX() / getWidth())) * 359.9f;
        float y = Math.max(0, Math.min(1, event.getY() / getHeight()));
        float saturation = Math.min(1, y * 2);
        float value = Math.min(1, 2 - y * 2);
        setColor(Color.HSVToColor(new float[]{hue, saturation, value}), true);
        return true;
    }
}
