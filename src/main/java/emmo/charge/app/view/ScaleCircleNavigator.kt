/*
 * Implements IPagerNavigator as a row of dots. The pager callbacks store the current page and
 * scroll offset, and onDraw turns these into each dot's radius and colour. onTouchEvent uses the
 * same centerX layout to map a tap's x position back to a dot index. Every setter that changes the
 * look invalidates the view, and the listener setter does not need to.
 */
package emmo.charge.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import emmo.charge.app.view.magicindicator.IPagerNavigator

/**
 * A row of dots, one per page, centred in the view. The current page's dot is drawn larger and
 * in the selected colour, growing as the pager scrolls towards it. Tapping a dot reports its index.
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {

    /**
     * Sizes are given in dp and converted to pixels: 3 dp for a plain dot, 4 dp for a fully
     * selected one, and 8 dp between dots.
     */
    private val density = resources.displayMetrics.density
    private val minRadius = 3 * density
    private val maxRadius = 4 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleCount = 0
    private var normalCircleColor = Color.LTGRAY
    private var selectedCircleColor = Color.GRAY
    private var circleClickListener: OnCircleClickListener? = null
    /**
     * position and positionOffset are written by the pager callbacks and read by onDraw through
     * selection.
     */
    private var position = 0
    private var positionOffset = 0f

    fun setCircleCount(count: Int) {
        circleCount = count
        invalidate()
    }

    fun setNormalCircleColor(color: Int) {
        normalCircleColor = color
        invalidate()
    }

    fun setSelectedCircleColor(color: Int) {
        selectedCircleColor = color
        invalidate()
    }

    fun setCircleClickListener(listener: OnCircleClickListener) {
        circleClickListener = listener
    }

    private fun centerX(index: Int): Float {
        // Each dot gets a slot 2 times maxRadius wide, with spacing between slots, and the whole
        // row is centred. At density 1, three dots give a total of 24 + 16 = 40. In a 100 px view
        // the row starts at 30 and the centres are 34, 46 and 58. coerceAtLeast keeps the total at
        // 0 for zero dots.
        val total = circleCount * maxRadius * 2 + (circleCount - 1).coerceAtLeast(0) * spacing
        return (width - total) / 2 + maxRadius + index * (maxRadius * 2 + spacing)
    }

    /** How far the dot at index is selected, from 0 to 1. */
    private fun selection(index: Int): Float = when (index) {
        // While scrolling from position to position + 1, the offset rises from 0 to 1. At an
        // offset of 0.3 the current dot gets 0.7 and the next gets 0.3, so one shrinks as the
        // other grows.
        position -> 1 - positionOffset
        position + 1 -> positionOffset
        else -> 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        for (i in 0 until circleCount) {
            val f = selection(i)
            // A dot takes the selected colour once it is at least half selected. At exactly 0.5
            // both neighbours show it.
            paint.color = if (f >= 0.5f) selectedCircleColor else normalCircleColor
            // The radius scales linearly between min and max. At density 1 and f = 0.7 it is 3.7
            // px.
            canvas.drawCircle(centerX(i), cy, minRadius + (maxRadius - minRadius) * f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener, touches get default View handling. With one, every event is consumed
        // so that ACTION_UP arrives.
        if (circleClickListener == null) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            for (i in 0 until circleCount) {
                // Only x is checked. Each hit zone reaches maxRadius plus half the spacing on each
                // side, so neighbouring zones meet with no gap, and the first match wins.
                if (Math.abs(event.x - centerX(i)) <= maxRadius + spacing / 2) {
                    circleClickListener?.onClick(i)
                    break
                }
            }
        }
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        // Selecting a page clears the offset, so its dot is drawn at full size right away.
        positionOffset = 0f
        invalidate()
    }

    /**
     * Scroll state changes are ignored, and drawing depends only on position and offset.
     */
    override fun onPageScrollStateChanged(state: Int) = Unit

    fun interface OnCircleClickListener {
        fun onClick(index: Int)
    }
}
