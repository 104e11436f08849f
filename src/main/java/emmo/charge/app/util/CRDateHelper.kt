/*
 * Calendar helpers for a bookkeeping app: they turn a year, zero-based month and day into pairs of
 * epoch milliseconds (the start of a period and the start of the next), label months for display,
 * format 12-hour times and count the days that hold bill records. Month periods start on a
 * configurable day read from the MMKV key "first_day_of_month" (default 1), which both
 * calCurrentMonthRange and calMonthRange read. Out-of-range fields such as a month of -1 or 12, or
 * a day of 0 or 32, are left to Calendar's lenient rollover. getTotalRecordDay walks day by day
 * through calDayRange ranges, querying ObjectBox once per day.
 */
package emmo.charge.app.util

import com.tencent.mmkv.MMKV

import emmo.charge.app.R
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.toMonthString
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.addZero
import emmo.charge.base.utils.L

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CRDateHelper {

    fun getCurrentMonth(): String {
        // In Chinese the short month name is the number with a suffix, so months 1 to 9 get a
        // leading zero; other languages get the full month name.
        val month = if(Locale.getDefault().language == "zh"){
            val month = SimpleDateFormat("MMM", Locale.getDefault()).format(Date())

            val now = Calendar.getInstance()
            // pad single-digit months with a leading zero
            if(now[Calendar.MONTH] + 1 < 10){
                "0${month}"
            }else{
                month
            }

        }else{
            SimpleDateFormat("MMMM", Locale.getDefault()).format(Date())
        }
        return month
    }

    /**
     * Builds a Sunday-first month grid: previous-month days so the 1st lands in its weekday
     * column, every day of the month, then next-month days up to the end of the last week.
     */
    fun getCalMonthDays(year: Int, month: Int): List<Calendar> {
        val monthDayList = mutableListOf<Calendar>()
        //chose a date in the target month
        val calendar = Calendar.getInstance()
        calendar.set(year,month,1,0,0,0)
        //get the day of first day
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        L.d("year:$year month:$month dayOfWeek:$dayOfWeek")
        //The days in th previous month
        for(i in 1..dayOfWeek-1){
            Calendar.getInstance().apply {
                this.set(year,month,1-i,0,0,0)
                monthDayList.add(this)
            }
        }
        // The loop above adds days walking backwards, so this restores ascending order.
        monthDayList.reverse()
        L.d("pre monthDayList:$monthDayList")
        // Moving to the next month and setting the date to 0 rolls back to this month's last day,
        // so DATE gives the day count and DAY_OF_WEEK gives the last day's weekday. For example,
        // February 2024 yields 29, a Thursday (5), so lastItem is 2.
        calendar[Calendar.MONTH] = month + 1
        //the days number of the month
        calendar[Calendar.DATE] = 0
        val thisMonthDayNum = calendar[Calendar.DATE]
        //the days of the next month filling the last week
        val lastItem = 7 - calendar[Calendar.DAY_OF_WEEK]
        L.d("thisMonthDayNum:$thisMonthDayNum")
        for (i in 1 .. thisMonthDayNum){
            Calendar.getInstance().apply {
                this.set(year,month,i,0,0,0)
                monthDayList.add(this)
            }
        }
        L.d("current monthDayList:$monthDayList")
        for (j in 1 .. lastItem){
            Calendar.getInstance().apply {
                // A month + 1 of 12 rolls over to January of the next year.
                this.set(year,month + 1,j,0,0,0)
                monthDayList.add(this)
            }
        }
        L.d("after monthDayList:$monthDayList")
        return monthDayList
    }

    /**
     * The millisecond field is cleared first because set(year, month, day, h, m, s) leaves it
     * untouched. A day + dayStep past the month's end rolls into the following month.
     */
    fun calDayRange(year: Int,month: Int, day: Int,dayStep: Int = 1):Pair<Long,Long>{
        return Calendar.getInstance().run {
            this.set(Calendar.MILLISECOND, 0)
            this.set(year,month,day,0,0,0)
            val current = this.timeInMillis
            this.set(year,month,day + dayStep,0,0,0)
            val next = this.timeInMillis
            Pair(current,next)
        }
    }

    fun calTodayRange(): Pair<Long, Long> {
        Calendar.getInstance().run {
            return calDayRange(get(Calendar.YEAR),get(Calendar.MONTH),get(Calendar.DATE))
        }
    }

    /**
     * The period that holds today, or the one monthsBack periods earlier, spanning monthStep
     * periods. Before the first_day_of_month day the current period began last month.
     */
    fun calCurrentMonthRange(monthsBack: Int = 0, monthStep: Int = 1): Pair<Long, Long> {
        Calendar.getInstance().run {
            val firstDay = MMKV.defaultMMKV().getInt("first_day_of_month", 1)
            // Before firstDay the current period began last month. For example, with firstDay 10
            // on 5 January the month becomes -1, and the range runs from 10 December of the
            // previous year to 10 January.
            val month = get(Calendar.MONTH) - (if (get(Calendar.DATE) < firstDay) 1 else 0)
            return calMonthRange(get(Calendar.YEAR), month - monthsBack, monthStep)
        }
    }

    /**
     * Runs from firstDay of the given month to firstDay monthStep months later.
     */
    fun calMonthRange(year: Int, month: Int,monthStep: Int = 1): Pair<Long, Long> {
        return Calendar.getInstance().run {
            this.set(Calendar.MILLISECOND, 0)
            val firstDay = MMKV.defaultMMKV().getInt("first_day_of_month", 1)
            this.set(year,month,firstDay,0,0,0)
            val current = this.timeInMillis
            this.set(year,month + monthStep,firstDay,0,0,0)
            val next = this.timeInMillis
            Pair(current,next)
        }
    }

    /**
     * Runs from 1 January of the year to 1 January of the next year.
     */
    fun calYearRange(year: Int): Pair<Long, Long> {
        Calendar.getInstance().apply {
            this.set(Calendar.MILLISECOND, 0)
            this.set(year,0,1,0,0,0)
            val current = this.timeInMillis
            this.set(year+1,0,1,0,0,0)
            val next = this.timeInMillis
            return Pair(current,next)
        }
    }

    //定义首页的通用时间
    fun getMainYearMonth(year:Int,month:Int):String{
        val reText = StringBuilder()
        val calendar = Calendar.getInstance()

        //当前年
        val currentYear = calendar.get(Calendar.YEAR)
        //当前月
        val currentMonth = calendar.get(Calendar.MONTH)
        // A matching month in a different year still takes the other-year branch, because both the
        // year and the month must match to show "this month".
        val isSelectYear = year == currentYear
        val isSelectMonth = month == currentMonth

        val isChinese = Locale.getDefault().language == "zh"

        if(isSelectYear){
            if(!isSelectMonth){
                //本年 非本月
                reText.append(month.toMonthString())
            }else{
                reText.append(loadStringRes(R.string.this_month))
            }
        }else{
            if (isChinese){
                reText.append(year)
                reText.append(loadStringRes(R.string.year))
                reText.append((month+1).addZero())
                reText.append(loadStringRes(R.string.month))
            }else{
                reText.append(year)
                reText.append("/")
                reText.append((month+1).addZero())
            }
        }

        return reText.toString()
    }

    /**
     * 获取12小时制的时间字符串
     */
    fun get12Format(hour:Int,min:Int):String{
        // Hour 0 is shown as 12 in the morning, hour 12 stays 12 in the afternoon, and hours 13 to
        // 23 drop by 12.
        val reText = StringBuilder()
        if (hour>=12){
            //afternoon
            if (hour>12){
                reText.append("${(hour-12)}")
            }else{
                reText.append(hour.toString())
            }
            reText.append(":${min.addZero()} ${loadStringRes(R.string.afternoon)}")
        }else{
            //morning
            reText.append("${if (hour == 0) 12 else hour}:${min.addZero()} ${loadStringRes(R.string.morning)}")
        }
        return reText.toString()
    }

    fun getTotalRecordDay():Int{
        val billBox = ObjectBox.store.boxFor(BillRecord::class.java)
        // Only records whose type is 0 or 1 count.
        val query = billBox.query(BillRecord_.type.between(0, 1)).build()
        val maxDate = query.property(BillRecord_.date).max()
        val minDate = query.property(BillRecord_.date).min()
        var countDay = 0
        // The max and min are read before this check, but they are used only when at least one
        // record exists.
        if (query.count()>0){
            //至少记账一天
            //1.日期减法
            val maxCalendar = Calendar.getInstance()
            maxCalendar.timeInMillis = maxDate
            val maxYear = maxCalendar.get(Calendar.YEAR)
            val maxMonth = maxCalendar.get(Calendar.MONTH)
            val maxDay = maxCalendar.get(Calendar.DATE)

            val minCalendar = Calendar.getInstance()
            minCalendar.timeInMillis = minDate
            var minYear = minCalendar.get(Calendar.YEAR)
            var minMonth = minCalendar.get(Calendar.MONTH)
            var minDay = minCalendar.get(Calendar.DATE)

            //一直到最大这天
            countDay ++
            while (minYear != maxYear || minMonth != maxMonth || minDay != maxDay){
                //还没达到最大day
                val dayRange = calDayRange(minYear,minMonth,minDay)
                // The last day is counted in advance, because it holds the latest record. The loop
                // checks each day from the earliest up to, but not including, that day. For
                // example, records on the 1st and 3rd give 1, then +1 for the 1st and +0 for the
                // 2nd, so 2.
                val billQuery = billBox.query(
                    BillRecord_.type.between(0, 1)
                        .and(BillRecord_.date.between(dayRange.first,dayRange.second))
                ).build()
                if (billQuery.count()>0){
                    countDay ++
                }
                // Setting a DATE past the month's end rolls into the next month, so the year,
                // month and day are re-read from the calendar.
                minDay ++
                minCalendar.set(Calendar.DATE,minDay)
                minYear = minCalendar.get(Calendar.YEAR)
                minMonth = minCalendar.get(Calendar.MONTH)
                minDay = minCalendar.get(Calendar.DATE)
            }
            L.d("记账天数:$countDay")
            return countDay
        }else{
            L.d("记账天数:0")
            return 0
        }

    }
}
