/*
 * Counts a TextView up from 0 to a target value and shows two decimals on each animation frame.
 */
package emmo.charge.app.util

import android.animation.ValueAnimator
import android.widget.TextView

class AnimatedCounter(private val textView: TextView) {

    fun animateToValue(targetValue: Double, durationMillis: Long): ValueAnimator {
        return ValueAnimator.ofFloat(0f, targetValue.toFloat()).apply {
            duration = durationMillis
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue
                // This format uses the default locale, so the decimal separator may be a comma,
                // e.g. 12,50.
                textView.text = String.format("%.2f", animatedValue)
            }
            start()
        }
    }
}
