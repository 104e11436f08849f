/*
 * Paints a solid colour with an optional square grid: setColor takes both colours from a
 * ThemeOption and redraws, and onDraw fills then strokes evenly spaced lines.
 */
package emmo.charge.app.view.theme

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import emmo.charge.app.entity.ThemeOption

class ThemeBackground : View {

    var paint: Paint? = null
    /**
     * -1 is opaque white as an ARGB int, used until setColor runs.
     */
    var bgColor = -1
    var lineColor = 0
    var strokeWidth = 3
    var space = 50

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
    }

    init {
        // Converts 1 dp and 15 dp to whole pixels using system display metrics.
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics)
            .toInt()
            .apply {
                strokeWidth = this
            }
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics)
            .toInt()
            .apply {
                space = this
            }
    }

    // Fills the background and draws a grid of horizontal and vertical lines
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(bgColor)
        paint = Paint().apply {
            this.color = lineColor
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@ThemeBackground.strokeWidth.toFloat()
        }
        val w = width
        val h = height
        // One loop draws both directions up to the larger count: 45 px spacing on 1080 by 1920
        // gives numIndex 42, drawing vertical lines past x 1080.
        val numIndex = Math.max(w / space, h / space)
        var left = 0
        var top = 0
        for (i in 0..numIndex) {
            canvas.drawLine(0F, top.toFloat(), w.toFloat(), top.toFloat(), paint!!)
            canvas.drawLine(left.toFloat(), 0F, left.toFloat(), h.toFloat(), paint!!)
            left += space
            top += space
        }
    }

    fun setColor(option: ThemeOption) {
        bgColor = option.bgColor
        // Line colour 0 is fully transparent, so a non-grid theme keeps the loop but shows only
        // the fill.
        lineColor = if (option.isGird) option.gridColor else 0
        invalidate()
    }
}
