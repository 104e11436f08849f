/*
 * Shows a tooltip for the selected pie slice. refreshContent reads the slice's ChargeTypeCalEntity
 * by the highlight's x, fills the title, type and amount views, and keeps the slice color for the
 * border. When the chart draws the marker, draw asks getOffsetForDrawingAtPoint where the box goes
 * relative to the point. It then outlines a white box with a colored border and an arrow aimed
 * back at the point, and renders the inflated layout inside it. refreshContent must run before
 * draw for the border to take the slice color; until then it is black.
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
import emmo.charge.app.entity.ChargeTypeCalEntity
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.typeEN
import emmo.charge.app.expand.crAmount
import emmo.charge.base.expand.tint

/**
 * The highlight's x is used directly as a list index, so stepListModels must line up with the
 * chart's entries by position.
 */
class PieMarkerView(context: Context, val stepListModels: List<ChargeTypeCalEntity>,
                    val chargeType: Int,
                    val yearMonthType: Int) : MarkerView(context, R.layout.layout_pie_chart_marker) {
    private val tvTitle = findViewById<TextView>(R.id.tv_title)
    private val imvPoint = findViewById<ImageView>(R.id.imv_point)
    private val tvType = findViewById<TextView>(R.id.tv_type)
    private val tvAmount = findViewById<TextView>(R.id.tv_amount)
    private var index = 0
    /**
     * Starts at -1 so the first refresh always invalidates the chart.
     */
    private var oldIndex = -1
    /**
     * Border color read by draw, set from the slice color in refreshContent.
     */
    private var bgColor = Color.BLACK

    override fun refreshContent(e: Entry, highlight: Highlight) {
        super.refreshContent(e, highlight)
        index = highlight.x.toInt()
        val stepModel = stepListModels[index]
        val colors = chartView.data.colors
        val size = colors.size
        // Colors wrap when there are more slices than colors, e.g. 7 colors and index 9 picks
        // colors[2].
        val color = colors[index % size]
        bgColor = color
        tvTitle.text = typeEN(stepModel.typeEntity.title)
        if (chargeType == 0) {//支出
            imvPoint.tint(color)
            tvType.text = loadStringRes(R.string.expend_2)
        } else {
            imvPoint.tint(color)
            tvType.text = loadStringRes(R.string.income_2)
        }
        tvAmount.text = crAmount(stepModel.amount)
        // Invalidate only when the selection moves to another slice, so repeated refreshes for the
        // same slice don't trigger another redraw.
        if (oldIndex != index) {
            chartView.invalidate()
            oldIndex = index
        }

    }

    /**
     * The box goes height + ARROW_SIZE above the point when posY leaves that much room, else
     * ARROW_SIZE below it. Horizontally it ends at the point near the chart's right edge, is
     * centered on it once posX passes half a box width, and otherwise starts at it. The base
     * class's offset object is mutated and returned.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = this.offset
        val chart = chartView
        val width = width.toFloat()
        val height = height.toFloat()

        var arrowHeight = ARROW_SIZE

        // draw the marker above the point if there is room for it, else below
        if ((posY) > height + arrowHeight) {
            offset.y = -height - arrowHeight
        } else {
            offset.y = arrowHeight.toFloat()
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
     * The outline is built in box coordinates, with the box at (0,0) to (width,height) and the
     * arrow tip outside it, then shifted by the offset from getOffsetForDrawingAtPoint. The
     * horizontal branches mirror that method's, so the tip lands at posX. For example, near the
     * right edge the tip is at x = width and offset.x = -width.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val strokeWidth = STROKE_WIDTH
        //绘制边
        val paint = Paint().apply {
            this.strokeWidth = strokeWidth
            this.style = Paint.Style.STROKE
            this.strokeJoin = Paint.Join.ROUND
            this.color = bgColor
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

        var arrowSize = ARROW_SIZE.toFloat()
        val originHeight = height + arrowSize
        // Arrow on top: the box starts ARROW_SIZE (40) below the point and the tip is 30 above the
        // box, so the tip ends 10 px below posY.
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
            // Arrow at the bottom: the tip is at originHeight - CIRCLE_OFFSET = height + 30 in box
            // coordinates, and the box top is height + 40 above the point, so the tip ends 10 px
            // above posY.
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
