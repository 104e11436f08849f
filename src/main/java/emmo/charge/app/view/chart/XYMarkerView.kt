/*
 * Shows a tooltip for the selected chart entry. refreshContent reads the DayBillEntity at the
 * entry's x and writes a date label, the expense or income label and the amount. It invalidates
 * the chart only when the selection changes. draw then places a white box above or below the
 * point, with a border in the expense or income color and an arrow aimed back at the point, and
 * renders the inflated layout inside. Placement and outline follow the same steps as
 * PieMarkerView, except that a box above the point sits 5 px higher.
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
import emmo.charge.app.entity.DayBillEntity
import emmo.charge.app.expand.toMonth
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.crAmount
import emmo.charge.base.expand.addZero
import emmo.charge.base.expand.tint
import emmo.charge.base.utils.L

/**
 * Entry x values must be valid positions in stepListModels. chargeType 0 selects the expense
 * strings and color, and any other value selects income.
 */
class XYMarkerView(context: Context, val stepListModels: List<DayBillEntity>,
                   val chargeType: Int,
                   val yearMonthType: Int) : MarkerView(context, R.layout.layout_bar_chart_marker) {
    private val tvDate = findViewById<TextView>(R.id.tv_date)
    private val imvPoint = findViewById<ImageView>(R.id.imv_point)
    private val tvType = findViewById<TextView>(R.id.tv_type)
    private val tvAmount = findViewById<TextView>(R.id.tv_amount)
    private var index = 0
    /**
     * Starts at -1 so the first refresh always invalidates the chart.
     */
    private var oldIndex = -1

    override fun refreshContent(e: Entry, highlight: Highlight) {
        super.refreshContent(e, highlight)
        L.d("entry:${e.x}")

        // Uses the entry's x as the index, where PieMarkerView uses the highlight's x.
        index = e.x.toInt()
        val stepModel = stepListModels[index]
        // yearMonthType 0 joins the month plus one and the day with a dot; any other value shows
        // only the month through toMonth.
        val date = if (yearMonthType == 0) {
            (stepModel.month + 1).addZero() + "." + stepModel.day.addZero()
        } else {
            stepModel.month.toMonth()
        }
        tvDate.text = date

        if (chargeType == 0) {//支出
            imvPoint.tint(loadColorRes(R.color.expend_color))
            tvType.text = loadStringRes(R.string.expend_2)
        } else {
            imvPoint.tint(loadColorRes(R.color.income_color))
            tvType.text = loadStringRes(R.string.income_2)
        }
        tvAmount.text = crAmount(stepModel.dayAmount)
        // Invalidate only when the selection moves to another entry, so repeated refreshes for the
        // same entry don't trigger another redraw.
        if (oldIndex != index) {
            chartView.invalidate()
            oldIndex = index
        }
    }

    /**
     * Above the point, the offset has an extra 5 px, so the box bottom sits ARROW_SIZE + 5 above
     * posY. For example, with height 100 and posY 300, offset.y is -145 and the box spans y 155 to
     * 255. Below the point, and horizontally, the rules match PieMarkerView.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = this.offset
        val chart = chartView
        val width = width.toFloat()
        val height = height.toFloat()

        val arrowSize = ARROW_SIZE

        // draw the marker above the point if there is room for it, else below
        if ((posY) > height + arrowSize) {
            offset.y = -height - arrowSize - 5f
        } else {
            offset.y = arrowSize.toFloat()
        }

        // keep the marker inside the chart horizontally
        if (posX > chart.width - width) {
            offset.x = -width
        } else {
            offset.x = 0f
            if (posX > width / 2) {
                offset.x = -(width / 2)
            }
        }

        return offset
    }

    /**
     * The border color is chosen from chargeType on every call, not stored by refreshContent. The
     * outline is built in box coordinates and shifted by the offset from
     * getOffsetForDrawingAtPoint, whose horizontal branches it mirrors, so the arrow tip lands at
     * posX.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val strokeWidth = STROKE_WIDTH
        //绘制边
        val paint = Paint().apply {
            this.strokeWidth = strokeWidth
            this.style = Paint.Style.STROKE
            this.strokeJoin = Paint.Join.ROUND
            if (chargeType == 0) {
                color = loadColorRes(R.color.expend_color)
            } else {
                color = loadColorRes(R.color.income_color)
            }
        }
        //绘制填充
        val bgPaint = Paint().apply {
            this.style = Paint.Style.FILL
            this.color = Color.WHITE
        }

        val chart = chartView
        val width = width.toFloat()
        val height = height.toFloat()
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val paddingTop = 0f
        val paddingLeft = 0f

        val saveId = canvas.save()
        val path = Path()

        val arrowSize = ARROW_SIZE.toFloat()
        val originHeight = height + arrowSize
        // Arrow on top: the box starts 40 below the point and the tip is 30 above the box, so the
        // tip ends 10 px below posY.
        if (posY < originHeight) { // marker below the point, arrow on the top edge
            path.moveTo(0f, 0f)
            if (posX > chart.width - width) {
                path.lineTo(width - arrowSize, 0f)
                path.lineTo(width, -30f)
                path.lineTo(width, 0f)
            } else {
                if (posX > width / 2) {
                    path.lineTo(width / 2 - 20, 0f)
                    path.lineTo(width / 2, -30f)
                    path.lineTo(width / 2 + 20, 0f)
                } else {
                    path.lineTo(0f, -30f)
                    path.lineTo(ARROW_SIZE.toFloat(), 0f)
                }
            }
            path.lineTo(paddingLeft + width, paddingTop)
            path.lineTo(paddingLeft + width, paddingTop + height)
            path.lineTo(paddingLeft, paddingTop + height)
            path.lineTo(paddingLeft, paddingTop)
            path.offset(offset.x + posX, offset.y + posY)
        } else {
            // Arrow at the bottom: the tip is at height + 30 in box coordinates and the box top is
            // height + 45 above the point, so the tip ends 15 px above posY.
            path.moveTo(0f, 0f)
            path.lineTo(paddingLeft + width, paddingTop)
            path.lineTo(paddingLeft + width, paddingTop + height)

            // marker above the point, arrow on the bottom edge
            if (posX > chart.width - width) {
                path.lineTo(width, originHeight - CIRCLE_OFFSET)
                path.lineTo(width - arrowSize, paddingTop + height)
                path.lineTo(paddingLeft, paddingTop + height)
            } else {
                if (posX > width / 2) {
                    path.lineTo(width / 2 + 20, paddingTop + height)
                    path.lineTo(width / 2, originHeight - CIRCLE_OFFSET)
                    path.lineTo(width / 2 - 20, paddingTop + height)
                    path.lineTo(paddingLeft, paddingTop + height)
                } else {
                    path.lineTo(ARROW_SIZE.toFloat(), paddingTop + height)
                    path.lineTo(paddingLeft, originHeight - CIRCLE_OFFSET)
                    path.lineTo(paddingLeft, paddingTop + height)
                }
            }
            path.lineTo(paddingLeft, paddingTop)
            path.offset(offset.x + posX, offset.y + posY)
        }
        // Fill before stroke so the white fill doesn't cover the border.
        canvas.drawPath(path, bgPaint)
        canvas.drawPath(path, paint)

        // Moving the origin to the box corner lets the base-class draw(canvas) render the layout
        // inside the box; restoreToCount then undoes the translation.
        canvas.translate(posX + offset.x, posY + offset.y)

        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    companion object {
        /**
         * Gap between point and box, and the arrow's base width at the box corners.
         */
        const val ARROW_SIZE = 40
        private const val CIRCLE_OFFSET = 10f
        private const val STROKE_WIDTH = 5f
    }
}
