/*
 * Draws a ring whose colored arc covers the fraction progress of the circle, with a centered
 * TextView that shows the remaining percentage or, when progress is negative, an overspend message
 * over a full red ring. setProgressWithAnim drives animProgress from 0 to 1 through
 * ObjectAnimator, which calls setAnimProgress. animProgress scales both the swept angle and the
 * stroke width in onDraw, so the ring grows in as it draws. onMeasure keeps the view square.
 */
package emmo.charge.app.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import emmo.charge.app.R
import emmo.charge.app.expand.loadStringRes
import emmo.charge.base.expand.keep2AfterDot

/**
 * 圆环进度条，中间显示剩余百分比或超支提示
 */
class CircleProgress @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val colorPaint = Paint()
    private val greyPaint = Paint()
    private val whitePaint = Paint()

    /**
     * The 10 dp stroke is converted with the system display metrics, not this view's context.
     */
    private var mStrokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10F,
        Resources.getSystem().displayMetrics
    )
    private val redPaint = Paint()

    //白色占用的角度
    private var mWhiteAngle = 2.0F


    init {
        colorPaint.color = Color.parseColor("#C8E387")
        colorPaint.style = Paint.Style.STROKE
        colorPaint.strokeWidth = mStrokeWidth
        greyPaint.color = Color.parseColor("#E4E8D9")
        greyPaint.style = Paint.Style.STROKE
        greyPaint.strokeWidth = mStrokeWidth
        whitePaint.color = Color.WHITE
        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeWidth = mStrokeWidth
        redPaint.color = Color.parseColor("#F36257")
        redPaint.style = Paint.Style.STROKE
        redPaint.strokeWidth = mStrokeWidth
        //不添加这行代码ondraw函数不会执行
        this.setWillNotDraw(false)
        initText()
    }

    private lateinit var tvProcess: TextView

    private fun initText() {
        tvProcess = TextView(context)
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        tvProcess.textSize = 12f
        tvProcess.layoutParams = params
        tvProcess.setTextColor(Color.BLACK)
        tvProcess.paint.isFakeBoldText = true
        addView(tvProcess)
    }

    private var progress = 0f


    /**
     * animProgress is left untouched here, so the ring is drawn at the animation's current scale,
     * which is full (1) unless an animation is still running.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        setProcessStr()
        invalidate()
    }

    fun setColor(color: Int) {
        // The view is not invalidated, so a new color only shows on the next redraw.
        colorPaint.color = color
    }

    fun setProgressWithAnim(progress: Float) {
        this.progress = progress
        setProcessStr()
        // ObjectAnimator finds setAnimProgress by the property name "animProgress", which is why
        // that setter is marked unused.
        val animator = ObjectAnimator.ofFloat(this, "animProgress", 0f, 1f)
        animator.duration = 1000
        animator.start()
    }

    /**
     * 动画进度，0到1
     */
    private var animProgress = 1f

    @Suppress("unused")
    fun setAnimProgress(animProgress: Float) {
        this.animProgress = animProgress
        invalidate()
    }

    private fun setProcessStr() {
        // The result is multiplied by 100 and truncated to an Int for the percent text.
        val progressInt = (keep2AfterDot(progress).toFloat() * 100).toInt()
        if (progress >= 0) {
            tvProcess.setTextColor(Color.BLACK)
            tvProcess.text = "${loadStringRes(R.string.remain)}\n$progressInt%"
        } else {
            tvProcess.setTextColor(Color.parseColor("#F36257"))
            tvProcess.text = loadStringRes(R.string.has_overspend)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //以三点钟方向为起点，顺时针画

        val left = 0F + mStrokeWidth / 2
        val top = 0F + mStrokeWidth / 2
        val right = width - mStrokeWidth / 2
        val bottom = height - mStrokeWidth / 2
        val greyAngle = 360F * animProgress
        colorPaint.strokeWidth = mStrokeWidth * animProgress
        whitePaint.strokeWidth = mStrokeWidth * animProgress
        greyPaint.strokeWidth = mStrokeWidth * animProgress
        redPaint.strokeWidth = mStrokeWidth * animProgress
        if (progress >= 0) {
            // Drawing starts at 12 o'clock (-90), shifted back by half the white gap so the first
            // separator is centered at the top.
            var currentAngle = -90F - mWhiteAngle / 2
            canvas.drawArc(left, top, right, bottom, currentAngle, mWhiteAngle, false, whitePaint)
            currentAngle += mWhiteAngle

            // Example with progress 0.5 and animProgress 1: colorAngle is 178, white spans -91 to
            // -89, color spans -89 to 89, white spans 89 to 91, and grey sweeps 360-178-4=178 from
            // 91 to 269, which closes the ring.
            val colorAngle = greyAngle * progress - mWhiteAngle
            canvas.drawArc(left, top, right, bottom, currentAngle, colorAngle, false, colorPaint)
            currentAngle += colorAngle
            canvas.drawArc(left, top, right, bottom, currentAngle, mWhiteAngle, false, whitePaint)
            currentAngle += mWhiteAngle
            // Grey is skipped when the colored arc already reaches the top; with progress 1,
            // currentAngle ends at 271, which is not below 269.
            if (currentAngle < 270F - mWhiteAngle / 2) {
                canvas.drawArc(
                    left,
                    top,
                    right,
                    bottom,
                    currentAngle,
                    greyAngle - colorAngle - 2 * mWhiteAngle,
                    false,
                    greyPaint
                )
            }
        } else {
            // An overspent budget shows a single red ring, still scaled by the animation.
            canvas.drawArc(left, top, right, bottom, -90F, greyAngle, false, redPaint)
        }
    }

    /**
     * A known width forces the height to match it, for example width 200 gives an exact height of
     * 200. If the width is 0, the height is used for the width instead.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when {
            widthSize > 0 -> {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY))
            }
            heightSize > 0 -> {
                super.onMeasure(MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY), heightMeasureSpec)
            }
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
