/*
 * Covers notifications and news. It checks pushes through FirebaseMessagingService and that a new
 * token reaches the backend's user record. It checks the bell's news list from remote config, the
 * reminder alarm receiver, and promotion codes redeemed from settings. user() rereads store.json
 * on every call, so it reflects the backend's latest writes for this device's id. notificationsOn
 * must run before anything posts, since it grants POST_NOTIFICATIONS and sets the app's
 * notification preference.
 */
package com.ralledor.comiforge

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import app.databinding.LottieFormBinding
import app.databinding.NavHostBinding
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.ralledor.comiforge.data.broadcast.NotificationReceiver
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.promotion.PromotionActivity
import com.ralledor.comiforge.utils.FirebaseMessagingService
import host.AppDriver
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingsFragment

@RunWith(RobolectricTestRunner::class)
class NotificationsTest : BackendTest() {
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun user() = JsonParser.parseString(File(store, "store.json").readText()).asJsonObject
        .getAsJsonObject("users").getAsJsonObject(AppApplication.androidId)

    /** A user who allowed notifications. */
    private fun notificationsOn() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The preference value 1 is set alongside the granted permission.
        SharedPreferences(context).hasNotification = 1
    }

    @Test
    fun aPushMessageShowsANotificationThatOpensMainAndANewTokenReachesTheBackend() {
        notificationsOn()
        val app = AppDriver().launch()
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        // The token is handed straight to the service; until then gives the app time to reach the
        // intro screen and send it to the backend.
        service.onNewToken("fcm-token-7")
        app.until("IntroductionActivity", 40)
        assertEquals("fcm-token-7", user().getAsJsonArray("deviceTokens")[0].asString)

        // RemoteMessage reads the gcm.n keys as the notification part, giving this title and body;
        // name is a plain data field.
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New contest")
            putString("gcm.n.body", "Draw a comic about the sea")
            putString("name", "Comiforge")
        }
        service.onMessageReceived(RemoteMessage(message))
        // single() also proves exactly one notification was posted.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Ai Chanel", posted.channelId)
        assertEquals("New contest", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Draw a comic about the sea", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Sending the content intent must open Main with the message title as the title extra.
        posted.contentIntent.send()
        assertTrue(app.until("MainActivity", 5))
        assertEquals("New contest", app.front.intent.getStringExtra("title"))
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "Weekly pick") }))
        // The second message has no name field, and its notification's intent carries an empty
        // name instead.
        assertEquals("a message with no sender names none", "", shadowOf(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent).savedIntent.getStringExtra("name"))
        app.tap("rl_notification")
        assertEquals("the bell opens the news list", "NotificationActivity", app.front.javaClass.simpleName)
    }

    @Test
    fun theBellListsTheRemoteConfigNewsAndAnItemOpensItsSheet() {
        val app = AppDriver().launch()
        assertTrue(app.toMain())
        // The remote config must arrive before the bell is opened so the list is built from it.
        remoteConfigArrives()
        app.settle(3).tap("rl_notification")
        assertEquals("NotificationActivity", app.front.javaClass.simpleName)
        // data.json's remoteConfig news, dated from epoch milliseconds, the later item on top
        assertEquals(listOf("December contest", "2026-12-10", "Welcome to Comiforge", "2026-12-01"), app.texts().drop(1))
        app.tap("Welcome to Comiforge")
        // The sheet shows the item's date, title and body first.
        assertEquals(listOf("2026-12-01", "Welcome to Comiforge", "Type a story and get a comic."), app.texts().take(3))
        // Rotation recreates the activity, and it must stay on the news list.
        app.rotate()
        assertEquals("a turn of the phone keeps the news list", "NotificationActivity", app.front.javaClass.simpleName)
        // The same remote config fills the stored comic suggestions; a set makes their order
        // irrelevant.
        assertEquals(setOf("Space cat", "Lost robot"), SharedPreferences(context).comicSuggestions.map { it.name }.toSet())
    }

    @Test
    fun theReminderAlarmPostsAMessageAndSchedulesTheNext() {
        notificationsOn()
        // Taken before the receiver runs, so the time check below has a lower bound.
        val before = System.currentTimeMillis()
        // The receiver is called directly with the action the alarm uses.
        NotificationReceiver().onReceive(context, Intent(context, NotificationReceiver::class.java).setAction("ACTION_SET_REPETITIVE_EXACT"))

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Ai Chanel", posted.channelId)
        assertEquals("I miss you", posted.extras.getString(Notification.EXTRA_TITLE))
        // Looks up the ten string resources message_1 to message_10 by name; the posted text must
        // be one of them.
        val messages = (1..10).map { context.getString(context.resources.getIdentifier("message_$it", "string", context.packageName)) }
        assertTrue(messages.contains(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()))

        // The receiver must schedule another alarm with the same action, so the reminder repeats.
        val next = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals("ACTION_SET_REPETITIVE_EXACT", shadowOf(next.operation).savedIntent.action)
        // Checks more than 10 hours ahead, leaving slack below the 12 in the message.
        assertTrue("about 12 hours on", next.triggerAtTime > before + TimeUnit.HOURS.toMillis(10))
    }

    @Test
    fun aPromotionCodeAddsItsCreditsOnce() {
        val app = AppDriver().launch()
        assertTrue(app.toMain())
        val main = app.front as MainActivity
        val bar = (main.binding as NavHostBinding).navBinding.navBottom.navBar.binding as app.databinding.BottomNavBinding
        bar.tabThree.performClick()
        app.settle(2)
        val settings = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single().binding
        // A new user's settings show 10.
        assertEquals("10", settings.titleText.text.toString())

        // Opens the promotion screen from settings, submits code, and reports whether the success
        // animation showed; the container tap closes it and app.front goes back to Main for the
        // next call.
        fun redeem(code: String): Boolean {
            settings.optionThree.performClick()
            assertTrue(app.until("PromotionActivity", 5))
            val promotion = (app.front as PromotionActivity).binding as LottieFormBinding
            promotion.inputField.setText(code)
            promotion.actionButton.performClick()
            app.settle(3)
            val accepted = promotion.animationView.isShown
            promotion.container.performClick()
            app.front = main
            return accepted
        }
        assertFalse("an unknown code", redeem("NOSUCHCODE"))
        assertTrue(redeem("COMICFAN5"))
        assertFalse("a code used before", redeem("COMICFAN5"))
        // 10 + 5 = 15: only the first use of COMICFAN5 counted.
        assertEquals(15, user().get("remainingOnetimeGen").asInt)

        // Leaving the tab and coming back makes settings show the new count.
        bar.tabOne.performClick()
        app.settle(1)
        bar.tabThree.performClick()
        app.settle(2)
        assertEquals("15", settings.titleText.text.toString())
    }
}
