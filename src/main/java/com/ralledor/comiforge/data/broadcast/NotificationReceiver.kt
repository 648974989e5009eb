/*
 * Posts reminder notifications and keeps them coming through a chain of exact alarms. onReceive
 * picks one of ten message strings at random; ACTION_SET_EXACT posts it at once, while
 * ACTION_SET_REPETITIVE_EXACT posts it only when hasNotification is 1 and then always schedules
 * the next alarm, so the chain continues even with reminders switched off. Each alarm targets this
 * receiver with the repetitive action, re-entering onReceive. Both lateinit fields are assigned in
 * onReceive or schedule before setRepetitiveAlarm reads them.
 */
package com.ralledor.comiforge.data.broadcast

import app.util.AlarmHolder
import app.util.loadCount
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class NotificationReceiver : BroadcastReceiver() {
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var alarmService: AlarmHolder

    /**
     * Tapping opens SplashActivityNewUI in a new task and clears any existing one. The fixed ID
     * 100 makes each reminder replace the previous one, and setAutoCancel(false) leaves it in the
     * shade after a tap.
     */
    private fun pushNotification(context: Context, mContent: String, mTitle: String) {
        val notifyIntent = Intent(context, SplashActivityNewUI::class.java)
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // On API 26 and later the channel's sound applies and setSound here is ignored; it takes
        // effect only on older versions.
        val builder = NotificationCompat.Builder(context, "Ai Chanel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setContentTitle(mTitle)
            .setContentText(mContent)
            .setAutoCancel(false)
            .setSound(alarmSound)

        val notification : Notification = builder.build()

        val manager = NotificationManagerCompat.from(context)
        manager.notify(100, notification)
    }

    private fun setRepetitiveAlarm() {
        val calendar = Calendar.getInstance()

        val currentTimeMillis = calendar.timeInMillis
        val repeatInterval = TimeUnit.HOURS.toMillis(12) // Repeat after 12 hours

        // Add repeatInterval to current time
        calendar.timeInMillis = currentTimeMillis + repeatInterval
        // Rounds down to the hour: at 09:47:30, adding 12 hours gives 21:47:30, which becomes
        // 21:00:00, so the next alarm lands 11 to 12 hours ahead.
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0


        //save request time
        sharedPreferences.timeResetFreeMsg = calendar.timeInMillis
        val alarmTime = calendar.timeInMillis
        val alarmContext = alarmService.context
        val alarmIntent = Intent(alarmContext, NotificationReceiver::class.java)
        alarmIntent.action = "ACTION_SET_REPETITIVE_EXACT"
        alarmIntent.putExtra("EXTRA_EXACT_ALARM_TIME", alarmTime)
        alarmIntent.putExtra("EXTRA_REQUEST_CODE_ALARM", 100)
        val pendingIntent = PendingIntent.getBroadcast(alarmContext.applicationContext, 100, alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // RTC_WAKEUP uses wall-clock time and wakes the device, and the AllowWhileIdle variant
        // lets the alarm fire during Doze.
        alarmService.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val strings = loadCount
        val notifications = arrayListOf(
            context.resources.getString(R.string.message_1),
            context.resources.getString(R.string.message_3),
            context.resources.getString(R.string.message_4),
            context.resources.getString(R.string.message_5),
            context.resources.getString(R.string.message_6),
            context.resources.getString(R.string.message_7),
            context.resources.getString(R.string.message_8),
            context.resources.getString(R.string.message_9),
            context.resources.getString(R.string.message_10),
            context.resources.getString(R.string.message_2)
        )
        // The upper bound is exclusive, so the index runs from 0 to 9 across the ten messages.
        val randomIndex = Random.nextInt(0, notifications.size)

        // The system uses a fresh receiver instance for each broadcast, so these fields are set
        // here on every delivery.
        sharedPreferences = SharedPreferences(context)
        alarmService = AlarmHolder(context)

        // An intent with a null or any other action matches neither branch and does nothing.
        if (intent.action?.equals("ACTION_SET_EXACT") == true) {
            pushNotification(context, notifications[randomIndex], "I miss you")
        } else if (intent.action?.equals("ACTION_SET_REPETITIVE_EXACT") == true) {
            if (sharedPreferences.hasNotification == 1) {
                pushNotification(context, notifications[randomIndex], "I miss you")
            }
            setRepetitiveAlarm()
        }
    }

    companion object {
        /**
         * Schedules the next reminder, 12 hours ahead, as each repetitive delivery does. Scheduling
         * again replaces the pending alarm.
         */
        @JvmStatic
        fun schedule(context: Context) {
            // This instance only carries the two fields setRepetitiveAlarm needs; no notification
            // is posted.
            val receiver = NotificationReceiver()
            receiver.sharedPreferences = SharedPreferences(context)
            receiver.alarmService = AlarmHolder(context)
            receiver.setRepetitiveAlarm()
        }
    }
}
