package com.ralledor.comiforge

import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.introduce.IntroductionActivity
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import host.AppDriver
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** Full-screen ads fill here and the network can drop: the app goes on after each ad and tells the user when offline. */
@RunWith(RobolectricTestRunner::class)
class AdsTest : BackendTest() {
    @Test
    fun offlineDialogShowsAndRetryChecksAgain() {
        val app = AppDriver().launch()
        assertTrue(app.toMain())
        val network = shadowOf(app.front.getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        @Suppress("DEPRECATION")
        app.front.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        app.settle(1)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue("the offline dialog shows", dialog != null && dialog.isShowing)
        assertEquals(app.front.getString(R.string.no_internet), dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString())

        // Still offline: Retry checks again and the warning stays.
        dialog.findViewById<TextView>(R.id.btn_retry)!!.performClick()
        app.settle(1)
        val again = ShadowAlertDialog.getLatestAlertDialog()
        assertFalse(dialog.isShowing)
        assertNotSame(dialog, again)
        assertTrue(again.isShowing)

        // Back online: Retry closes it and no new warning comes.
        network.setDefaultNetworkActive(true)
        again.findViewById<TextView>(R.id.btn_retry)!!.performClick()
        app.settle(1)
        assertFalse(again.isShowing)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() === again)
    }

    @Test
    fun theIntroReachesMainThroughItsInterstitial() {
        System.setProperty("comiforge.device.id", java.util.UUID.randomUUID().toString().replace("-", "").take(16))
        // The remote setting: the intro ends with an interstitial.
        SharedPreferences(RuntimeEnvironment.getApplication()).interstitialAdsOnIntro = true
        val app = AppDriver().launch()
        assertTrue(app.until("IntroductionActivity", 20))
        val intro = app.front as IntroductionActivity
        assertTrue(app.toMain())
        assertNotNull("the intro's interstitial loaded, so its last tap showed it", intro.interstitialAd)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun theSplashOfALaterOpenShowsTheAppOpenAdThenMain() {
        // The remote setting: an app-open ad on every open that is not a first one.
        remoteConfigArrives()
        SharedPreferences(RuntimeEnvironment.getApplication()).openAppTimesToShowAds = 1
        assertTrue(AppDriver().launch().toMain())
        // The backend counts a second access on the second open, so the third is the first later open.
        assertTrue(AppDriver().launch().until("MainActivity", 20))
        val app = AppDriver().launch()
        val splash = app.front as SplashActivityNewUI
        // The splash gets its app-open ad; it shows it only once billing has answered, a moment later...
        for (i in 0 until 200) { if (splash.appOpenAd != null) break; Thread.sleep(20); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertNotNull(splash.appOpenAd)
        // ...it shows it at its next check and, once dismissed, drops it and goes on to Main.
        assertTrue(app.until("MainActivity", 20))
        assertNull(splash.appOpenAd)
    }
}
