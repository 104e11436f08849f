/*
 * Turns each reminder broadcast into a notification that opens the app's launch activity when
 * tapped. onReceive registers the "reminder" channel, which sendNotification's builder names,
 * before posting. A null intent or null extras gives no notification, while a missing key yields
 * an empty string that still posts one. Posting also calls ReminderHelper.setReminder before
 * building the notification.
 */
package emmo.charge.app.util.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import emmo.charge.app.R
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.ReminderHelper

class ReminderReceiver : BroadcastReceiver() {
    /**
     * The id advances only within one receiver instance; a fresh instance starts again at 1.
     * Posting with a repeated id replaces the earlier notification.
     */
    var notificationId = 1
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        val reminderContent = intent?.extras?.getString("reminder","")
        Log.d("onReceive", "reminder-->$reminderContent")
        // Runs on every broadcast. Recreating an existing channel id keeps its importance and only
        // updates the name and description.
        createNotificationChannel(context)
        reminderContent?.let {
            sendNotification(context, it)
        }
    }

    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val name: CharSequence = "reminder"
            val description = "charge reminder"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("reminder", name, importance)
            channel.description = description
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun sendNotification(context: Context, reminderContent: String) {
        ReminderHelper.setReminder()
        // 创建通知
        val builder = NotificationCompat.Builder(context, "reminder")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(loadStringRes(R.string.charge_remind_title))
            .setContentText(reminderContent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Every notification uses request code 0 and FLAG_IMMUTABLE, so all of them share one
        // PendingIntent for the launch intent.
        val targetActivityPackage = context.packageManager
            .getLaunchIntentForPackage(context.packageName)

        val targetActivityPendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                targetActivityPackage,
                PendingIntent.FLAG_IMMUTABLE
            )

        builder.setContentIntent(targetActivityPendingIntent)

        // 显示通知
        val notificationManager = NotificationManagerCompat.from(context)
        // A SecurityException from notify is printed and swallowed, so the broadcast completes and
        // the id still advances.
        try {
            notificationManager.notify(notificationId, builder.build())
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        notificationId++
    }

}
