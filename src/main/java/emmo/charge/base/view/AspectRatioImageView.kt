/*
 * Forces its height from its width during measurement, so the image is always drawn into a box of
 * fixed proportion whatever height the parent offers.
 */
package emmo.charge.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose height is its width times ratio (square).
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private val ratio = 1f

    /**
     * The parent's height spec is ignored: a 240 px width becomes an EXACTLY 240 px height spec
     * for AppCompatImageView to measure against.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((width * ratio).toInt(), MeasureSpec.EXACTLY))
    }
}
