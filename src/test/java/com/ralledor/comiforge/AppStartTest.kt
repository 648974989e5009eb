/*
 * Runs the app's start against the class's stub backend and checks the screens each launch passes
 * through. A first launch loads the comic configs and lightning data before the intro, and a
 * relaunch of the same device goes straight to Main. Without network the splash waits on an
 * offline dialog until Retry, and with an unreachable backend it still moves on after its wait.
 */
package com.ralledor.comiforge

import host.AppDriver
import host.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : BackendTest() {
    @Test
    fun firstStartLoadsTheBackendDataThenShowsTheIntroThenMain() {
        val app = AppDriver().launch()
        // The message carries the screens seen so far, so a failed wait shows where the start
        // stopped.
        assertTrue("intro after the splash: ${app.screens}", app.until("IntroductionActivity", 40))
        assertFalse(AppApplication.comicConfigs.isEmpty())
        assertFalse(AppApplication.lightningSubtracts.isEmpty())
        // At most three taps page through the intro; the check of the front screen ends the loop
        // early when fewer pages lead to Main.
        for (page in 0 until 3) {
            if (app.front.javaClass.simpleName == "MainActivity") break
            app.tap("button")
        }
        assertTrue("main after the intro: ${app.screens}", app.until("MainActivity", 20))

        // A second start of the same phone: the backend knows the user, so the splash goes to Main.
        val again = AppDriver().launch()
        assertTrue("second start: ${again.screens}", again.until("MainActivity", 40))
        assertEquals(listOf("SplashActivityNewUI", "MainActivity"), again.screens)
    }

    @Test
    fun aStartWithNoNetworkShowsTheOfflineDialogAndRetryWithTheNetworkBackGoesOnToMain() {
        AppApplication.globalData = null // a new process: nothing loaded yet
        val app = AppDriver().network(false).launch().settle(3)
        val offline = app.front.getString(R.string.no_internet)
        assertTrue("offline dialog on the splash: ${app.texts()}", offline in app.texts())
        app.network(true).tap("Retry")
        assertFalse(offline in app.texts())
        assertTrue("main: ${app.screens}", app.toMain())
    }

    @Test
    fun withTheBackendDownTheSplashGoesOnAfterTwentySeconds() {
        // The property is process-wide, so the finally block points it back at the stub for the
        // class's later tests.
        System.setProperty("comiforge.api.url", AppStart.closedPortUrl())
        try {
            val app = AppDriver().launch().settle(15)
            assertEquals(listOf("SplashActivityNewUI"), app.screens)
            assertTrue("the splash goes on: ${app.screens}", app.until("IntroductionActivity", 10))
        } finally {
            System.setProperty("comiforge.api.url", server.baseUrl())
        }
    }
}
