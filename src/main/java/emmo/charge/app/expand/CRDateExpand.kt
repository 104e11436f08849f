/*
 * Formats calendar values as display text. The Int extensions map Calendar month and weekday
 * numbers to string resources through loadStringRes. The Long extensions read epoch milliseconds
 * into a default-timezone Calendar and build the date piece by piece. When the default locale's
 * language is Chinese they add year, month and day resource suffixes; otherwise they use dividers.
 * toSimpleDate always uses one fixed pattern, whatever the language.
 */
package emmo.charge.app.expand

import emmo.charge.app.R
import emmo.charge.base.expand.addZero

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The receiver is a 0-based Calendar.MONTH value, so 0 renders as month 1 through addZero. The
 * month suffix is added only when the language is Chinese.
 */
fun Int.toMonth(): String {
    val sb = StringBuilder()
    if (Locale.getDefault().language == Locale.CHINESE.language) {
        sb.append((this + 1).addZero())
            .append(loadStringRes(R.string.month))
    } else {
        sb.append((this + 1).addZero())
    }
    return sb.toString()
}

fun Int.toMonthString(): String {
    // Indices 0 to 11 match Calendar.JANUARY to DECEMBER; any other value gives an empty string.
    return when(this)  {
        0 -> loadStringRes(R.string.january)
        1 -> loadStringRes(R.string.february)
        2 -> loadStringRes(R.string.march)
        3 -> loadStringRes(R.string.april)
        4 -> loadStringRes(R.string.may)
        5 -> loadStringRes(R.string.june)
        6 -> loadStringRes(R.string.july)
        7 -> loadStringRes(R.string.august)
        8 -> loadStringRes(R.string.september)
        9 -> loadStringRes(R.string.october)
        10 -> loadStringRes(R.string.november)
        11 -> loadStringRes(R.string.december)
        else -> ""
    }
}

fun Int.toWeekString(): String {
    // Expects Calendar.DAY_OF_WEEK values (SUNDAY is 1, SATURDAY is 7), not a 0-based index;
    // anything else gives an empty string.
    return when(this)  {
        Calendar.SUNDAY -> loadStringRes(R.string.sunday)
        Calendar.MONDAY -> loadStringRes(R.string.monday)
        Calendar.TUESDAY -> loadStringRes(R.string.tuesday)
        Calendar.WEDNESDAY -> loadStringRes(R.string.wednesday)
        Calendar.THURSDAY -> loadStringRes(R.string.thursday)
        Calendar.FRIDAY -> loadStringRes(R.string.friday)
        Calendar.SATURDAY -> loadStringRes(R.string.saturday)
        else -> ""
    }
}

/**
 * datePre shows the day before (an exclusive end at midnight shows the last day it includes). Month is
 * 1-based and not padded, day goes through addZero: month index 2, day 5 gives "<year>/3/05" with
 * the default divider.
 */
fun Long.toDate(datePre: Boolean = false, alwaysEn: Boolean = false, customDivider: String = "/"): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    // The day is subtracted before the fields are read, so month and year roll back too: January 1
    // with datePre formats as December 31 of the previous year.
    if (datePre) calendar.add(Calendar.DAY_OF_MONTH, -1)
    val year = calendar[Calendar.YEAR]
    val month = calendar[Calendar.MONTH]
    val day = calendar[Calendar.DAY_OF_MONTH]
    val sb = StringBuilder()
    // alwaysEn forces the divider form even when the language is Chinese.
    val isCn = Locale.getDefault().language == Locale.CHINESE.language && !alwaysEn
    if (isCn) {
        sb.append(year).append(loadStringRes(R.string.year))
    } else {
        sb.append(year).append(customDivider)
    }
    if (isCn) {
        sb.append(month + 1).append(loadStringRes(R.string.month))
    } else {
        sb.append(month + 1).append(customDivider)
    }
    sb.append(day.addZero())
    if (isCn) {
        sb.append(loadStringRes(R.string.day))
    }
    return sb.toString()
}

fun Long.toMonthDay(): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val month = calendar[Calendar.MONTH]
    val day = calendar[Calendar.DAY_OF_MONTH]
    val sb = StringBuilder()
    // There is no alwaysEn override here, and the divider is fixed to "/".
    val isCn = Locale.getDefault().language == Locale.CHINESE.language
    if (isCn) {
        sb.append((month + 1).addZero()).append(loadStringRes(R.string.month))
    } else {
        sb.append((month + 1).addZero()).append("/")
    }
    sb.append(day.addZero())
    if (isCn) {
        sb.append(loadStringRes(R.string.day))
    }
    return sb.toString()
}

fun Long.toSimpleDate(): String {
    val date = Date(this)
    val format =
        SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    return format.format(date)
}
