/*
 * Schedules and cancels a one-shot alarm that broadcasts to ReminderReceiver with the reminder
 * text in the "reminder" extra. Each alarm is keyed by alarmId as the PendingIntent request code.
 * Calling sendAlarm again with the same id replaces that alarm and its text, and cancelAlarm must
 * be given the same id to find it.
 */
package emmo.charge.app.util.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import emmo.charge.base.utils.L
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AlarmHelper {
    companion object {
        fun sendAlarm(context: Context, alarmId: Int, hour: Int, min: Int, content: String) {

            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pi: PendingIntent
            val intent = Intent(context, ReminderReceiver::class.java)
            L.d("content:$content")
            intent.putExtra("reminder", content);
            // FLAG_UPDATE_CURRENT swaps in the new reminder text if a PendingIntent with this
            // request code already exists.
            pi = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = min
            calendar[Calendar.SECOND] = 0
            // Example: at 21:30, a request for 08:00 falls in the past and moves to 08:00
            // tomorrow, while 22:00 stays today. Milliseconds are kept from the current time.
            if (calendar.timeInMillis < System.currentTimeMillis()) calendar.add(
                Calendar.DAY_OF_YEAR,
                1
            )
            L.d("闹钟时间：" + calendar.timeInMillis)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The exact alarm can throw SecurityException without exact-alarm permission. The
                // fallback is inexact but still fires while the device is idle.
                try {
                    am.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pi
                    )
                } catch (e: SecurityException) {
                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pi)
                    e.printStackTrace()
                }
            } else {
                // Below API 23 the alarm may be delivered anywhere in the 60-second window after
                // the target time.
                am.setWindow(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    TimeUnit.SECONDS.toMillis(60),
                    pi
                )
            }
        }

        fun cancelAlarm(context: Context, alarmId: Int) {
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val i = Intent(context, ReminderReceiver::class.java)
            // Extras are ignored when PendingIntents are matched, so this intent without the
            // reminder text still finds the one sendAlarm registered under the same request code.
            val pi =
                PendingIntent.getBroadcast(context, alarmId, i, PendingIntent.FLAG_IMMUTABLE)
            am.cancel(pi)
        }
    }
}
