/*
 * Formats numbers and clock times as text, and tests strings and doubles for numeric traits. Each
 * formatter builds a new DecimalFormat with US symbols, so the decimal separator is a dot whatever
 * the device locale. The time helpers read fields of a millisecond timestamp in the default
 * calendar and zero-pad them with addZero.
 */
package emmo.charge.base.expand

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Always prints two decimals, so 3.5 becomes "3.50".
 */
fun Double.keep2AfterDotWithZero(): String = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(this)
@JvmName("keep2AfterDotWithZeroOf") fun keep2AfterDotWithZero(value: Double): String = value.keep2AfterDotWithZero()
/**
 * Trailing zeros drop, so 3.456 becomes "3.46" and 3.0 becomes "3".
 */
fun Double.keep2AfterDot(): String = DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(this)
fun Float.keep2AfterDot(): String = DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(this)
@JvmName("keep2AfterDotOf") fun keep2AfterDot(value: Double): String = value.keep2AfterDot()
@JvmName("keep2AfterDotOf") fun keep2AfterDot(value: Float): String = value.keep2AfterDot()
fun Float.keep1AfterDot(): String = DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(this)
fun Double.autoFixDot(): String = if (this.hasDecimal()) this.keep2AfterDot() else this.toInt().toString()
fun String.isDouble(): Boolean = try {
        this.toDouble();true
    } catch (e: NumberFormatException) {false}
fun Int.addZero(): String = if (this < 10) "0$this" else this.toString()
@JvmName("addZeroOf") fun addZero(value: Int): String = value.addZero()

fun Long.toMinHour(): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return calendar.get(Calendar.HOUR_OF_DAY).addZero() + ":" + calendar.get(Calendar.MINUTE).addZero()
}

fun Long.toMinHourSecond(): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return calendar.get(Calendar.HOUR_OF_DAY).addZero() + ":" + calendar.get(Calendar.MINUTE).addZero() +
            ":" + calendar.get(Calendar.SECOND).addZero()
}

/**
 * A fractional part leaves a nonzero remainder: 2.5 % 1 is 0.5, while 4.0 % 1 is 0.0.
 */
fun Double.hasDecimal(): Boolean = this % 1 != 0.0
