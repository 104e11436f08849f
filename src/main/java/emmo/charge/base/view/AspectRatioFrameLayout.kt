/*
 * Forces its height from its width during measurement, so children are laid out in a box of fixed
 * proportion whatever height the parent offers.
 */
package emmo.charge.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout whose height is its width times ratio (square).
 */
class AspectRatioFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val ratio = 1f

    /**
     * The parent's height spec is discarded: a 300 px width becomes an EXACTLY 300 px height spec
     * passed on to FrameLayout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((width * ratio).toInt(), MeasureSpec.EXACTLY))
    }
}
