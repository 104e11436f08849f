/*
 * Custom view that draws one filled circle. Its paint starts transparent, so nothing is visible
 * until setCircleColor is called. That call also invalidates the view so the new colour is drawn.
 */
package emmo.charge.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A filled circle as large as fits the view, centred; setCircleColor changes its colour.
 */
class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }

    fun setCircleColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Padding is taken off both sides, and the radius is half the smaller remaining side. For
        // example, 100 by 60 px with no padding gives radius 30, centred at 50, 30.
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        canvas.drawCircle(
            paddingLeft + w / 2f, paddingTop + h / 2f, minOf(w, h) / 2f, paint
        )
    }
}
