package emmo.charge.app.view.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import emmo.charge.app.R

/**
 * Shows an image fitted in the view with a crop frame over it. Dragging inside the frame moves
 * it, dragging near a corner resizes it (keeping the aspect set by setAspect); the frame stays
 * on the image. The outside is dimmed. getCropRect gives the frame in the bitmap's pixels.
 */
class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val density = resources.displayMetrics.density
    private val cropRect = RectF()
    private val imageRect = RectF()
    private val dimPaint = Paint().apply { color = 0x99000000.toInt() }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val showThirds: Boolean
    private val showCircle: Boolean
    private var aspectX = 0
    private var aspectY = 0
    private var lastX = 0f
    private var lastY = 0f
    /** -1 when moving the frame, else the dragged corner: 0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom. */
    private var corner = -1
    private var dragging = false

    init {
        scaleType = ScaleType.FIT_CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, R.attr.cropImageStyle, 0)
        linePaint.color = a.getColor(R.styleable.CropImageView_highlightColor, Color.WHITE)
        showThirds = a.getBoolean(R.styleable.CropImageView_showThirds, false)
        showCircle = a.getBoolean(R.styleable.CropImageView_showCircle, false)
        a.recycle()
    }

    /** Width to height ratio of the frame; 0, 0 leaves it free. */
    fun setAspect(x: Int, y: Int) {
        aspectX = x
        aspectY = y
        resetCropRect()
    }

    /** The frame in the bitmap's pixels, or null without an image. */
    fun getCropRect(): Rect? {
        val d = drawable ?: return null
        val inverse = Matrix()
        if (!imageMatrix.invert(inverse)) return null
        val r = RectF(cropRect)
        inverse.mapRect(r)
        val out = Rect()
        r.round(out)
        out.intersect(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        return out
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        resetCropRect()
    }

    /** The image's shown bounds, and a frame of 80% of them (at the aspect) centred on the image. */
    private fun resetCropRect() {
        val d = drawable ?: return
        imageRect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix.mapRect(imageRect)
        var w = imageRect.width() * 0.8f
        var h = imageRect.height() * 0.8f
        if (aspectX > 0 && aspectY > 0) {
            if (w / h > aspectX.toFloat() / aspectY) w = h * aspectX / aspectY else h = w * aspectY / aspectX
        }
        cropRect.set(
            imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
            imageRect.centerX() + w / 2, imageRect.centerY() + h / 2
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable == null || cropRect.isEmpty) return
        canvas.drawRect(0f, 0f, width.toFloat(), cropRect.top, dimPaint)
        canvas.drawRect(0f, cropRect.bottom, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawRect(0f, cropRect.top, cropRect.left, cropRect.bottom, dimPaint)
        canvas.drawRect(cropRect.right, cropRect.top, width.toFloat(), cropRect.bottom, dimPaint)
        canvas.drawRect(cropRect, linePaint)
        if (showCircle) canvas.drawOval(cropRect, linePaint)
        if (showThirds) {
            for (i in 1..2) {
                val x = cropRect.left + cropRect.width() * i / 3
                val y = cropRect.top + cropRect.height() * i / 3
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint)
                canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return false
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val slop = 24 * density
                val corners = listOf(
                    cropRect.left to cropRect.top, cropRect.right to cropRect.top,
                    cropRect.right to cropRect.bottom, cropRect.left to cropRect.bottom
                )
                corner = corners.indexOfFirst { (cx, cy) -> Math.abs(x - cx) < slop && Math.abs(y - cy) < slop }
                dragging = corner >= 0 || cropRect.contains(x, y)
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                if (corner < 0) move(x - lastX, y - lastY) else resize(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        lastX = x
        lastY = y
        return true
    }

    private fun move(dx: Float, dy: Float) {
        val mx = dx.coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
        val my = dy.coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
        cropRect.offset(mx, my)
    }

    /** Moves the dragged corner to (x, y) within the image, the opposite corner staying put. */
    private fun resize(x: Float, y: Float) {
        val min = 48 * density
        val fixedX = if (corner == 0 || corner == 3) cropRect.right else cropRect.left
        val fixedY = if (corner == 0 || corner == 1) cropRect.bottom else cropRect.top
        val maxW = if (corner == 0 || corner == 3) fixedX - imageRect.left else imageRect.right - fixedX
        val maxH = if (corner == 0 || corner == 1) fixedY - imageRect.top else imageRect.bottom - fixedY
        var w = Math.abs(x - fixedX).coerceAtLeast(min).coerceAtMost(maxW)
        var h = Math.abs(y - fixedY).coerceAtLeast(min).coerceAtMost(maxH)
        if (aspectX > 0 && aspectY > 0) {
            // The larger of the two drags wins, within the room the image leaves.
            w = maxOf(w, h * aspectX / aspectY)
            w = minOf(w, maxW, maxH * aspectX / aspectY)
            h = w * aspectY / aspectX
        }
        val left = if (corner == 0 || corner == 3) fixedX - w else fixedX
        val top = if (corner == 0 || corner == 1) fixedY - h else fixedY
        cropRect.set(left, top, left + w, top + h)
    }
}
