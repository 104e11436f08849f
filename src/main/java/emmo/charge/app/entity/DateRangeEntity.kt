/*
 * Maps a named date range to a pair of epoch-millisecond bounds. getRange compares rangeName
 * against localized string resources, so rangeName must hold one of those exact texts; anything
 * else, including the empty default, returns (0, 0). Calendar-based ranges run from local midnight
 * at the start to the first instant of the following day, week or year, while month ranges come
 * from CRDateHelper. isCustom, startTime and endTime are not read here.
 */
package emmo.charge.app.entity

import emmo.charge.app.R
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRDateHelper
import java.util.Calendar

data class DateRangeEntity(
    var isCustom: Boolean = false,
    var rangeName: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0
) {
    fun getRange(): Pair<Long, Long> {
        var start = 0L
        var end = 0L
        // Today's fields are read before any set call, since each branch then rewrites this
        // calendar.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        calendar.set(Calendar.MILLISECOND, 0)

        when (rangeName) {
            loadStringRes(R.string.all) -> {
                // Both bounds use the device's local time zone, not UTC.
                calendar.set(1970, Calendar.JANUARY, 1, 0, 0, 0)
                start = calendar.timeInMillis
                calendar.set(3000, Calendar.JANUARY, 1, 0, 0, 0)
                end = calendar.timeInMillis
            }
            loadStringRes(R.string.today) -> {
                calendar.set(year, month, day, 0, 0, 0)
                start = calendar.timeInMillis
                // Out-of-range days roll over, so 31 January plus one becomes 1 February.
                calendar.set(year, month, day + 1, 0, 0, 0)
                end = calendar.timeInMillis
            }
            loadStringRes(R.string.this_week) -> {
                // Week starts on Monday; Sunday belongs to the week that began six days earlier
                val startDay = day - (week + 5) % 7
                // With Sunday as 1 through Saturday as 7, Wednesday the 10th gives week 4, so 9 %
                // 7 = 2 and startDay is 8. A startDay of zero or below is moved back into the
                // previous month by the lenient Calendar.
                calendar.set(year, month, startDay, 0, 0, 0)
                start = calendar.timeInMillis
                calendar.set(year, month, startDay + 7, 0, 0, 0)
                end = calendar.timeInMillis
            }
            loadStringRes(R.string.this_month) -> {
                val pair = CRDateHelper.calCurrentMonthRange()
                start = pair.first.toLong()
                end = pair.second.toLong()
            }

            loadStringRes(R.string.last_month) -> {
                val pair = CRDateHelper.calCurrentMonthRange(1)
                start = pair.first.toLong()
                end = pair.second.toLong()
            }

            loadStringRes(R.string.last_three_month) -> {
                val pair = CRDateHelper.calCurrentMonthRange(2, 3)
                start = pair.first.toLong()
                end = pair.second.toLong()
            }

            loadStringRes(R.string.this_year) -> {
                calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0)
                start = calendar.timeInMillis
                calendar.set(year + 1, Calendar.JANUARY, 1, 0, 0, 0)
                end = calendar.timeInMillis
            }

            loadStringRes(R.string.last_year) -> {
                calendar.set(year - 1, Calendar.JANUARY, 1, 0, 0, 0)
                start = calendar.timeInMillis
                calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0)
                end = calendar.timeInMillis
            }
        }
        return Pair(start, end)
    }
}
