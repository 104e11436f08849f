/*
 * Draws the tooltip marker for an MPAndroidChart gold price chart. refreshContent fills the
 * layout's date and price text from the GoldPriceInfo at the highlighted entry's x index.
 * getOffsetForDrawingAtPoint puts the box below the point when it is near the top and above it
 * otherwise, and shifts it left near the right edge. draw outlines a white, gold-bordered box
 * whose arrow points at the touched value, then renders the inflated layout inside. It recomputes
 * the offset itself, so the outline and the content share one placement.
 */
package emmo.charge.app.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.widget.ImageView
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import emmo.charge.app.R
import emmo.charge.app.entity.net.GoldPriceInfo
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.base.expand.tint
import emmo.charge.base.utils.L

/**
 * Must be indexed like the entries' x values: x 3.0 reads element 3, a fractional x is truncated,
 * and an x outside the list throws.
 */
class GoldMarkerView(
    context: Context,
    val stepListModels: List<GoldPriceInfo>
) : MarkerView(context, R.layout.layout_bar_chart_marker) {

    companion object {
        /**
         * Arrow height in pixels, which is also the gap kept between the point and the box.
         */
        const val ARROW_SIZE = 40
        private const val STROKE_WIDTH = 5f
        /**
         * The arrow tip stops this far from the full arrow height, so it ends 40 - 10 = 30 pixels
         * past the box edge.
         */
        private const val CIRCLE_OFFSET = 10f
    }

    private val tvDate = findViewById<TextView>(R.id.tv_date)
    private val imvPoint = findViewById<ImageView>(R.id.imv_point)
    private val tvType = findViewById<TextView>(R.id.tv_type)
    private val tvAmount = findViewById<TextView>(R.id.tv_amount)

    private var index: Int = 0
    /**
     * Starts at -1 so the first refresh always counts as a change.
     */
    private var oldIndex: Int = -1

    override fun refreshContent(e: Entry, highlight: Highlight) {
        super.refreshContent(e, highlight)
        L.d("entry:${e.x}")
        index = e.x.toInt()
        val model = stepListModels[index]

        val day = model.day
        tvDate.text = day
        imvPoint.tint(loadColorRes(R.color.color_gold))

        tvType.text = loadStringRes(R.string.gold_price) + ":"
        tvAmount.text = context.getString(R.string.unit_yuan, model.close.toDouble().crAmount())
        // The chart is invalidated only when the highlighted index changes, so repeated refreshes
        // on one entry do not force redraws.
        if (oldIndex != index) {
            chartView.invalidate()
            oldIndex = index
        }
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        val width = width.toFloat()
        val height = height.toFloat()

        // With a box height of 100, a point at y 120 has no room above, so the box goes 40 below
        // it. At y 300 the box bottom sits 40 + 5 above the point.
        if (posY <= height + ARROW_SIZE) {
            offset.y =  ARROW_SIZE.toFloat()
        } else {
            offset.y = -height - ARROW_SIZE - STROKE_WIDTH
        }

        // Using width 200 and a chart 1000 wide: x 900 gives -200 (box ends at the point), x 500
        // gives -100 (centered), and x 80 gives 0 (box starts at the point).
        if (posX > chartView.width - width) {
            offset.x = -width
        } else {
            offset.x = 0f
            if (posX > width / 2){
                offset.x = -width / 2
            }
        }
        return offset
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val arrowPaint = Paint()
        arrowPaint.strokeWidth = STROKE_WIDTH
        arrowPaint.style = Paint.Style.STROKE
        arrowPaint.strokeJoin = Paint.Join.ROUND
        arrowPaint.color = loadColorRes(R.color.color_gold)

        val contentPaint = Paint()
        contentPaint.style = Paint.Style.FILL
        contentPaint.color = Color.WHITE
        val width = width.toFloat()
        val height = height.toFloat()
        val offsetForDrawingAtPoint = getOffsetForDrawingAtPoint(posX, posY)

        // Saved so the translate below is undone by restoreToCount.
        val saveId = canvas.save()
        val path = Path()
        // The box is below the point: the outline starts at its top-left, and the arrow rises from
        // the top edge into negative y toward the point.
        if (posY < height + ARROW_SIZE) {
            path.moveTo(0f, 0f)
            if (posX > chartView.width - width) { // 如果要超出屏幕
                path.lineTo(width - ARROW_SIZE, 0f)
                path.lineTo(width, -ARROW_SIZE + CIRCLE_OFFSET)
                path.lineTo(width, 0f)
            } else if (posX > width / 2) { // 中间
                // ARROW_SIZE / 2 is integer division, so the arrow base spans width/2 - 20 to
                // width/2 + 20.
                path.lineTo(width / 2 - ARROW_SIZE / 2, 0f)
                path.lineTo(width / 2, -ARROW_SIZE + CIRCLE_OFFSET)
                path.lineTo(width / 2 + ARROW_SIZE / 2, 0f)
            } else {
                path.lineTo(0f, -ARROW_SIZE + CIRCLE_OFFSET)
                path.lineTo(ARROW_SIZE.toFloat(), 0f)
            }
            path.lineTo(width, 0f)
            path.lineTo(width, height)
            path.lineTo(0f, height)
            path.lineTo(0f, 0f)
            // The path is built at the origin and then moved by the point plus the offset, the
            // same shift the content gets.
            path.offset(posX + offsetForDrawingAtPoint.x, posY + offsetForDrawingAtPoint.y)
        } else {
            // The box is above the point: the outline runs clockwise, and the arrow hangs below
            // the bottom edge.
            path.moveTo(0f, 0f)
            path.lineTo(width, 0f)
            path.lineTo(width, height)
            if (posX > chartView.width - width) { // 如果要超出屏幕
                path.lineTo(width, height + ARROW_SIZE - CIRCLE_OFFSET)
                path.lineTo(width - ARROW_SIZE, height)
                path.lineTo(0f, height)
            } else if (posX > width / 2) {
                path.lineTo(width / 2 + ARROW_SIZE / 2, height)
                path.lineTo(width / 2, height + ARROW_SIZE - CIRCLE_OFFSET)
                path.lineTo(width / 2 - ARROW_SIZE / 2, height)
                path.lineTo(0f, height)
            } else {
                path.lineTo(ARROW_SIZE.toFloat(), height)
                path.lineTo(0f, height + ARROW_SIZE - CIRCLE_OFFSET)
                path.lineTo(0f, height)
            }
            path.lineTo(0f, 0f)
            path.offset(posX + offsetForDrawingAtPoint.x, posY + offsetForDrawingAtPoint.y)
        }
        // The fill is drawn first so the stroke stays visible on top of it.
        canvas.drawPath(path, contentPaint)
        canvas.drawPath(path, arrowPaint)

        // Moves the origin to the box's top-left so the layout renders inside the outline.
        canvas.translate(posX + offsetForDrawingAtPoint.x, posY + offsetForDrawingAtPoint.y)
        // This is the single-argument View.draw that renders the inflated layout, not a call back
        // into this three-argument override.
        draw(canvas)
        canvas.restoreToCount(saveId)
    }
}
