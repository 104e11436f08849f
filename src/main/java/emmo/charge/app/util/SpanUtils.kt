package emmo.charge.app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds styled text for a TextView. Each setter styles the text appended last; create() sets the
 * whole text on the TextView.
 */
class SpanUtils private constructor(private val textView: TextView) {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    /** The size is in pixels. */
    fun setFontSize(size: Int): SpanUtils = span(AbsoluteSizeSpan(size))

    fun create(): SpannableStringBuilder {
        textView.text = builder
        return builder
    }

    private fun span(what: Any): SpanUtils {
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView) = SpanUtils(textView)
    }
}
