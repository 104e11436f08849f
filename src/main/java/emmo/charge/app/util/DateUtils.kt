/*
 * Counts whole calendar days between two moments by moving each one to local midnight and dividing
 * the difference in local wall-clock milliseconds by the length of a day. The timestamp overload
 * wraps its values in calendars and passes them to the Calendar overload, which uses the private
 * midnight helper.
 */
package emmo.charge.app.util

import java.util.Calendar

object DateUtils {
    /**
     * 获取两个日期之间间隔天数
     */
    fun daysBetween(cal1: Calendar, cal2: Calendar): Long {
        // Both ends are cut to midnight, so only the dates count. For example, 23:59 on the 1st to
        // 00:01 on the 3rd gives 2, and the result is negative when cal2 is earlier.
        val t1: Calendar = truncateToMidnight(cal1)
        val t2: Calendar = truncateToMidnight(cal2)
        //相差的毫秒数
        val millisBetween = (t2.time.time + t2.get(Calendar.ZONE_OFFSET) + t2.get(Calendar.DST_OFFSET)) -
                (t1.time.time + t1.get(Calendar.ZONE_OFFSET) + t1.get(Calendar.DST_OFFSET))
        //除以24小时换成天数
        return millisBetween / (24L * 60L * 60L * 1000L)
    }

    /**
     * Both calendars take the device's default time zone, so the day boundaries used are local
     * ones.
     */
    fun daysBetween(timeStamp1:Long,timeStamp2:Long):Long{
        val cal1:Calendar= Calendar.getInstance().apply {
            timeInMillis=timeStamp1
        }
        val cal2:Calendar= Calendar.getInstance().apply {
            timeInMillis=timeStamp2
        }
        return daysBetween(cal1,cal2)
    }

    /**
     * 重新设置时分秒
     */
    private fun truncateToMidnight(t: Calendar): Calendar {
        // The result is a new instance, so the caller's calendar is never changed. It uses the
        // default time zone, not the zone of t.
        val truncatedCalendar: Calendar = Calendar.getInstance()
        truncatedCalendar.timeInMillis = t.time.time
        //重新设置时分秒
        truncatedCalendar.set(Calendar.HOUR_OF_DAY, 0)
        truncatedCalendar.set(Calendar.MINUTE, 0)
        truncatedCalendar.set(Calendar.SECOND, 0)
        truncatedCalendar.set(Calendar.MILLISECOND, 0)
        return truncatedCalendar
    }
}
