/*
 * Groups bill records into per-day sections for display, summing expense and income per day and
 * building a localized day label. handleSection walks the list once and compares each record's
 * calendar day with the day of the record that opened the current section. It calls dayToString
 * only when a new section starts. Nothing is kept between calls.
 */
package emmo.charge.app.util

import emmo.charge.app.R
import emmo.charge.app.entity.SectionData
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.toWeekString
import emmo.charge.base.expand.addZero
import emmo.charge.base.utils.L
import java.util.Calendar
import java.util.Locale

object SectionHelper {

    /**
     * 对数据进行分组
     * @param billList MutableList<BillRecord>
     * @return MutableList<SectionData>
     */
    fun handleSection(
        billList: MutableList<BillRecord>,
        addYear: Boolean = true,
        filterIsOwn: Boolean = false,
    ): MutableList<SectionData> {
        // Millis of the record that opened the current section; it starts at 0, the epoch day,
        // which the first record is compared against.
        var lastCalendarTime = 0L
        var curEntity: SectionData? = null
        var curTDate: Calendar
        var todayDate: Calendar
        val sectionList = mutableListOf<SectionData>()
        for (item in billList) {
            // Skipped records are neither counted nor grouped, so they never open a section.
            if (filterIsOwn && item.book.target != null && item.book.target.isOwn) continue //过滤掉我的或者其他TAB的账本数据
            curTDate = Calendar.getInstance()
            curTDate.timeInMillis = item.date
            val curTYear = curTDate[Calendar.YEAR]
            val curTMonth = curTDate[Calendar.MONTH]
            val curTDay = curTDate[Calendar.DAY_OF_MONTH]
            val curTDayOfWeek = curTDate[Calendar.DAY_OF_WEEK]
            todayDate = Calendar.getInstance()
            todayDate.timeInMillis = lastCalendarTime
            val todayYear = todayDate[Calendar.YEAR]
            val todayMonth = todayDate[Calendar.MONTH]
            val todayDay = todayDate[Calendar.DAY_OF_MONTH]
            // Records merge only while consecutive ones share a day, so billList is expected in
            // date order; a day that comes back later in the list opens a second section.
            if (curTYear == todayYear && curTMonth == todayMonth && curTDay == todayDay) {
                // Type 0 counts as expense and type 1 as income; records of any other type still
                // join the section's bills but add to neither total.
                if (item.type == 0) {
                    curEntity?.expand = curEntity?.expand!! + item.amount
                }
                if (item.type == 1) {
                    curEntity?.income = curEntity?.income!! + item.amount
                }
            } else {
                //新的日期分组
                lastCalendarTime = item.date
                // A new section starts its totals with this record's amount, so the shared step
                // below only appends the record itself.
                curEntity = SectionData(
                    dayToString(
                        curTYear,
                        curTMonth,
                        curTDay,
                        curTDayOfWeek,
                        addYear
                    ), item.date,
                    if (item.type == 0) item.amount else 0.0,
                    if (item.type == 1) item.amount else 0.0,
                    mutableListOf()
                )
                sectionList.add(curEntity)
            }
            // Runs after both branches, so every record that is not filtered lands in exactly one
            // section's bills.
            curEntity?.bills?.add(item)
        }
        L.d("输出sectionList")
        L.d(sectionList)

        return sectionList
    }

    /**
     * Builds the label against the device's current date at call time. Today gives the today
     * string plus the weekday. Otherwise, with month index 2, a year other than the current one
     * and addYear true, a zh locale gives the year, the year string, 3, the month string, the day
     * and the day string. Other locales give year/3/ followed by the day.
     */
    private fun dayToString(
        year: Int,
        month: Int,
        day: Int,
        dayOfWeek: Int,
        addYear: Boolean
    ): String {
        val sb = java.lang.StringBuilder()
        val calendar = Calendar.getInstance()
        val curYear = calendar[Calendar.YEAR]
        val curMonth = calendar[Calendar.MONTH]
        val curDay = calendar[Calendar.DAY_OF_MONTH]
        if (year == curYear && month == curMonth && day == curDay) {
            sb.append(loadStringRes(R.string.today))
        } else {
            //检测当前语言环境，显示方式根据语言区分
            val isCN = Locale.getDefault().language == "zh"
            if (year != curYear && addYear) {
                if (isCN) {
                    sb.append(year)
                    sb.append(loadStringRes(R.string.year))
                } else {
                    sb.append(year)
                    sb.append("/")
                }
            }
            if (isCN) {
                // Calendar months are 0-based, so month index 0 prints as 1.
                sb.append(month + 1)
                sb.append(loadStringRes(R.string.month))
            } else {
                sb.append(month + 1)
                sb.append("/")
            }
            sb.append(day.addZero())
            if (isCN) {
                sb.append(loadStringRes(R.string.day))
            }
        }
        // The weekday is appended in every case, including today.
        sb.append(" ")
        sb.append(dayOfWeek.toWeekString())
        return sb.toString()
    }
}
