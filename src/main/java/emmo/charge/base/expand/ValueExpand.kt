package emmo.charge.base.expand

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Locale.US keeps '.' as the separator on every device locale; 3.5 gives "3.50".
 */
fun Double.keep2AfterDotWithZero(): String = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(this)
/**
 * '#' drops trailing zeros: 3.50 gives "3.5", 3.0 gives "3".
 */
fun Double.keep2AfterDot(): String = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(this)
fun Float.keep2AfterDot(): String = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(this)
fun Float.keep1AfterDot(): String = DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(this)
/**
 * Whole values beyond Int range are clamped by toInt.
 */
fun Double.autoFixDot(): String = if (this.hasDecimal()) this.keep2AfterDot() else this.toInt().toString()
fun String.isDouble(): Boolean = try {
        this.toDouble();true
    } catch (e: NumberFormatException) {false}
fun Int.addZero(): String = if (this < 10) "0$this" else this.toString()

/**
 * Reads the device's default time zone, 24-hour clock.
 */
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

fun Double.hasDecimal(): Boolean = this % 1 != 0.0
