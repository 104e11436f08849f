/*
 * Custom view listing A to Z in one column. onMeasure asks for a natural size, but onDraw and
 * onTouchEvent both split the actual height into 26 equal cells, so drawing and hit-testing always
 * line up. A touch highlights its letter and reports it to the listener only when the letter
 * changes. Lifting or cancelling clears the highlight.
 */
package emmo.charge.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A vertical A-Z index bar. Touching or dragging over it reports the letter under the finger,
 * once per change of letter.
 */
class SimpleSideBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    /**
     * The row height only sets the wanted height in onMeasure. Drawing uses cellHeight, which
     * spreads the letters over whatever height the view actually gets.
     */
    private val rowHeight = paint.fontSpacing * 1.2f
    /**
     * -1 means no letter is touched and none is highlighted.
     */
    private var touchedIndex = -1
    private var listener: OnLetterTouchedChangeListener? = null

    fun setOnLetterTouchedChangeListener(listener: OnLetterTouchedChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Twice the width of "W" leaves room around the widest capital.
        val w = (paint.measureText("W") * 2).toInt() + paddingLeft + paddingRight
        val h = (rowHeight * letters.size).toInt() + paddingTop + paddingBottom
        // resolveSize lets an exact parent size win and caps the wanted size under an at-most
        // limit.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    private fun cellHeight() = (height - paddingTop - paddingBottom).toFloat() / letters.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = cellHeight()
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == touchedIndex) Color.BLACK else Color.GRAY
            // ascent is negative, so subtracting the mean of ascent and descent centres the glyph
            // vertically in its cell.
            val baseline = paddingTop + cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2
            canvas.drawText(letter, x, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With 260 px of height and no padding, each cell is 10 px, so y = 35 gives index
                // 3, "D". Drags above or below the bar are clamped to A or Z.
                val index = ((event.y - paddingTop) / cellHeight()).toInt().coerceIn(0, letters.size - 1)
                // Moving within the same cell reports nothing new and causes no redraw.
                if (index != touchedIndex) {
                    touchedIndex = index
                    invalidate()
                    listener?.onTouchedLetterChange(letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resetting to -1 lets the next touch on the same letter be reported again.
                touchedIndex = -1
                invalidate()
            }
        }
        // Consuming every event keeps MOVE and UP coming after DOWN.
        return true
    }

    interface OnLetterTouchedChangeListener {
        fun onTouchedLetterChange(letterTouched: String)
    }
}
