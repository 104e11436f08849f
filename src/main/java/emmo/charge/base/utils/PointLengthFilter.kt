package emmo.charge.base.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects input that would leave more than length digits after the decimal point.
 */
class PointLengthFilter(private val length: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        val dot = result.indexOf('.')
        return if (dot >= 0 && result.length - dot - 1 > length) "" else null
    }
}
