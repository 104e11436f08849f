package emmo.charge.app.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import emmo.charge.app.R

/**
 * A TextView that applies a numeric font weight (100..900) from android:textFontWeight or
 * app:textFontWeight. Before API 28 a weight of 600 or more falls back to bold.
 */
class FontWeightTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FontWeightTextView)
        val weight = a.getInt(
            R.styleable.FontWeightTextView_textFontWeight,
            a.getInt(R.styleable.FontWeightTextView_android_textFontWeight, -1)
        )
        a.recycle()
        if (weight > 0) setFontWeight(weight)
    }

    fun setFontWeight(weight: Int) {
        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(typeface, weight.coerceIn(1, 1000), false)
        } else {
            Typeface.create(typeface, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
