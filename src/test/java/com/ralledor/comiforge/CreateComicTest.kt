/*
 * Checks comic creation from Main's add button against the stub backend. A long enough prompt
 * opens the free editor. A user with no free comic and no lightning is stopped on the create
 * screen with a toast and the subscription popup, and no comic reaches the store. Each test runs
 * on its own device id, so the backend treats it as a new user.
 */
package com.ralledor.comiforge

import app.databinding.LottieCreateBaseBinding
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.main.MainActivity
import host.AppDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.ComicStubServer

@RunWith(RobolectricTestRunner::class)
class CreateComicTest : BackendTest() {
    companion object {
        @AfterClass
        @JvmStatic
        fun firstPhoneAgain() {
            // Clearing the id after the class returns the process to the default device for test
            // classes that run next.
            System.clearProperty("comiforge.device.id")
        }
    }

    /** The next test runs on another phone, so each test is a new user of the backend. */
    @After
    fun nextPhone() {
        // A fresh id of 16 hex characters, cut from a random UUID without its dashes, is set after
        // each test, so the next one starts with a new user's lightning.
        System.setProperty("comiforge.device.id", java.util.UUID.randomUUID().toString().replace("-", "").take(16))
    }

    @Test
    fun aPromptBecomesAComicInTheEditor() {
        val app = AppDriver().launch()
        assertTrue(app.toMain())
        val nav = ((app.front as MainActivity).binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).btnAdd.performClick()
        app.settle(3)
        val create = app.front as CreateComicActivity
        val widget = (create.binding as LottieCreateBaseBinding).createWidget
        widget.binding.inputField.setText("A cat finds a map. The map leads to the sea. A whale helps the cat home.")
        widget.binding.headerLayout.performClick()
        assertTrue("editor after create: ${app.screens}", app.until("FreeComicCreateActivity", 30))
    }

    /**
     * Counts the entries of the comics object in the stub's store.json; comparing the counts
     * before and after shows whether a create request reached the backend.
     */
    private fun comicsStored() =
        com.google.gson.JsonParser.parseString(java.io.File(store, "store.json").readText()).asJsonObject.getAsJsonObject("comics").size()

    @Test
    fun withCreditsUsedUpTheSubscriptionPopupShows() {
        // The remote setting gives no free comic today, and this user has spent the credits.
        remoteConfigArrives()
        // Set after remoteConfigArrives, so the app's own mapping of the fetched config cannot
        // overwrite the 0 later.
        com.ralledor.comiforge.data.preferences.SharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).numberFreeComic = 0
        // Repeats the subtract call while the backend answers code 0, so the loop ends at the
        // first refusal.
        while (callAsUser(server, "subtract-lightning", """{"type":"COMIC_IMAGE_GENERATION"}""") == 0) Unit

        val app = AppDriver().launch()
        assertTrue(app.toMain())
        val nav = ((app.front as MainActivity).binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).btnAdd.performClick()
        app.settle(3)
        val create = app.front as CreateComicActivity
        val widget = (create.binding as LottieCreateBaseBinding).createWidget
        val made = comicsStored()

        widget.binding.inputField.setText("A cat")
        widget.binding.headerLayout.performClick()
        app.settle(1)
        // "A cat" has 5 characters, under the 10 the toast names, so the length check rejects it
        // first.
        assertEquals("Prompt must be at least 10 characters", ShadowToast.getTextOfLatestToast())

        widget.binding.inputField.setText("A cat finds a map. The map leads to the sea. A whale helps the cat home.")
        widget.binding.headerLayout.performClick()
        app.settle(3)
        assertEquals("0 free tries left today. Come back tomorrow for more!", ShadowToast.getTextOfLatestToast())
        val popup = create.supportFragmentManager.fragments.filterIsInstance<app.subs.SubsPopupFragment>().singleOrNull()
        assertTrue("the subscription popup shows", popup != null && popup.dialog?.isShowing == true)
        // The stored comic count is unchanged, so the refusal came before any create request.
        assertEquals("no comic is requested", made, comicsStored())
        assertEquals("CreateComicActivity", app.front.javaClass.simpleName)
    }
}

/** One request to the backend as this user (another session of the app); the answer's code. */
internal fun callAsUser(server: ComicStubServer, path: String, body: String): Int {
    // Opens a plain connection to the stub with the app's androidId as X-USER-ID, so the backend
    // counts the call against this device's user.
    val http = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.setRequestProperty("X-USER-ID", AppApplication.androidId)
    http.setRequestProperty("Content-Type", "application/json")
    http.outputStream.use { it.write(body.toByteArray()) }
    // Parses the body as JSON and returns its code field; an HTTP error status makes inputStream
    // throw instead.
    val answer = http.inputStream.bufferedReader().readText()
    return com.google.gson.JsonParser.parseString(answer).asJsonObject.get("code").asInt
}
