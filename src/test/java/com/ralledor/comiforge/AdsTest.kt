package com.ralledor.comiforge

import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import host.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Ads load nothing here (no fill) and the network can drop: the app goes on and tells the user. */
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
    fun theSplashOfALaterOpenGoesOnToMainWhenNoAppOpenAdComes() {
        // The remote setting: an app-open ad on every open that is not a first one.
        remoteConfigArrives()
        com.ralledor.comiforge.data.preferences.SharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).openAppTimesToShowAds = 1
        assertTrue(AppDriver().launch().toMain())
        // The backend counts a second access on the second open, so the third is the first later open.
        assertTrue(AppDriver().launch().until("MainActivity", 20))
        // It asks for an app-open ad; none comes.
        val app = AppDriver().launch()
        val splash = app.front as SplashActivityNewUI
        assertTrue("main after the splash gives up on the ad", app.until("MainActivity", 20))
        assertTrue("the splash asked for an app-open ad", splash.adListener != null)
        assertNull(splash.appOpenAd)
    }
}
