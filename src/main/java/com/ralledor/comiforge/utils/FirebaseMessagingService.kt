/*
 * Receives Firebase Cloud Messaging callbacks. onMessageReceived turns each incoming message into
 * a local notification, and onNewToken passes a refreshed registration token to AnalyticsTracker
 * under 70. A message is shown only when the stored hasNotification preference equals 1 and
 * POST_NOTIFICATIONS is granted; otherwise it is dropped without a log. The title and body come
 * from the notification payload and the sender name from the data map. All three also travel as
 * extras on the intent that opens MainActivity when the notification is tapped.
 */
package com.ralledor.comiforge.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.main.MainActivity
import java.time.Instant
import analytics.AnalyticsTracker

/**
 * Handle firebase messaging service
 *  Receive messages and then push notification
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    /**
     * Handle when receive fcm event
     */

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val prefs = SharedPreferences(this.applicationContext)
        // Any value other than 1 skips all the work, so nothing is built or shown.
        if (prefs.hasNotification == 1) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val notification = remoteMessage.notification
            // Empty defaults mean a data-only message, which has no notification payload, still
            // yields non-null title and body strings.
            var title = ""
            var message = ""
            if (notification != null) {
                title = notification.title.orEmpty()
                message = notification.body.orEmpty()
            }
            val data = remoteMessage.data
            val senderName = data["name"].orEmpty()
            intent.putExtra("title", title)
            intent.putExtra("body", message)
            intent.putExtra("name", senderName)
            try {
                // With request code 0 and FLAG_UPDATE_CURRENT, every message maps to the same
                // pending intent, and its extras are replaced by the latest message's title, body
                // and name. FLAG_IMMUTABLE is required when targeting Android 12 and later.
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )


                // Every message goes to the app's "Ai Chanel" channel. On Android O and later, a
                // channel must exist before notify.
                val channelId = "Ai Chanel"
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    // Creating a channel that already exists does not make a duplicate, so this
                    // call can run for every message.
                    val mChannel = NotificationChannel(channelId, channelId, importance)
                    val notificationManager =
                        applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(mChannel)
                }
                val notificationBuilder =
                    NotificationCompat.Builder(applicationContext, channelId)
                        .setSmallIcon(R.drawable.ic_logo)

                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message + " - Sent by " + senderName))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                // The id is the current epoch time in whole seconds. Two messages arriving within
                // the same second get the same id, and the second replaces the first in the shade.
                val notificationId = Instant.now().epochSecond.toInt()

                val notificationManager = NotificationManagerCompat.from(applicationContext)
                // Without the grant the method returns before notify, so the message is dropped.
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                notificationManager.notify(notificationId, notificationBuilder.build())
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewToken(token: String) {
        // Only the fact that a token arrived is logged, not the token value.
        Log.d("---------token", "new token received")
        AnalyticsTracker.post(70, token)
    }
}
