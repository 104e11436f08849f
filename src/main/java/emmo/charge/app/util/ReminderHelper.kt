/*
 * Persists the daily reminder settings (hour, minute, message and on/off) in the default MMKV
 * store and keeps the alarm in step with them. When the reminder is on, the alarm is scheduled
 * through AlarmHelper, and when it is off, the alarm is cancelled, both under ALARM_ID.
 */
package emmo.charge.app.util

import com.tencent.mmkv.MMKV
import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.entity.ReminderEntity
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.alarm.AlarmHelper

object ReminderHelper {

    const val ALARM_ID = 12123

    fun getReminderEntity(): ReminderEntity {
        val mmkv = MMKV.defaultMMKV()
        // With nothing saved the reminder is 20:30, off, with the default message from resources.
        val hour = mmkv.getInt("reminder_hour", 20)
        val min = mmkv.getInt("reminder_min", 30)
        val message = mmkv.getString("reminder_message", loadStringRes(R.string.default_reminder_message))
        val open = mmkv.getBoolean("reminder_open", false)
        return ReminderEntity(
            isOpen = open,
            message = message!!,
            hour = hour,
            min = min
        )
    }

    /**
     * Saves all four values first, then schedules or cancels, so a later getReminderEntity returns
     * what was just set.
     */
    fun setReminder(reminder: ReminderEntity) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.putInt("reminder_hour", reminder.hour)
        mmkv.putInt("reminder_min", reminder.min)
        mmkv.putString("reminder_message", reminder.message)
        mmkv.putBoolean("reminder_open", reminder.isOpen)
        if (reminder.isOpen) {
            AlarmHelper.sendAlarm(
                CRApplication.instance,
                ALARM_ID,
                reminder.hour,
                reminder.min,
                reminder.message
            )
        } else {
            AlarmHelper.cancelAlarm(CRApplication.instance, ALARM_ID)
        }
    }

    /**
     * Re-applies the stored settings to the alarm without writing anything.
     */
    fun setReminder() {
        val reminderEntity = getReminderEntity();
        if (reminderEntity.isOpen) {
            AlarmHelper.sendAlarm(CRApplication.instance, ALARM_ID, reminderEntity.hour, reminderEntity.min, reminderEntity.message)
        } else {
            AlarmHelper.cancelAlarm(CRApplication.instance, ALARM_ID)
        }
    }

    fun isShowReminderHint():Boolean{
       // Defaults to true until setShowReminderHint stores false.
       return MMKV.defaultMMKV().getBoolean("is_show_reminder_hint",true)
    }

    fun setShowReminderHint(isShow:Boolean){
        MMKV.defaultMMKV().putBoolean("is_show_reminder_hint",isShow)
    }

}
