package com.ralledor.comiforge

import app.databinding.LottieCreateBaseBinding
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.main.MainActivity
import host.AppDriver
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.ComicStubServer

@RunWith(RobolectricTestRunner::class)
class CreateComicTest {
    companion object {
        lateinit var server: ComicStubServer
        lateinit var store: java.io.File

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            store = Files.createTempDirectory("comiforge-store").toFile()
            server = ComicStubServer.start(0, store)
            System.setProperty("comiforge.api.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty("comiforge.device.id")
        }
    }

    /** The next test runs on another phone, so each test is a new user of the backend. */
    @After
    fun nextPhone() {
        System.setProperty("comiforge.device.id", java.util.UUID.randomUUID().toString().replace("-", "").take(16))
    }

    @Test
    fun aPromptBecomesAComicInTheEditor() {
        val app = AppDriver().launch()
        app.until("IntroductionActivity", 40)
        repeat(3) { if (app.front !is MainActivity) app.tap("button") }
        assertTrue(app.until("MainActivity", 20))
        val nav = ((app.front as MainActivity).binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).btnAdd.performClick()
        app.settle(3)
        val create = app.front as CreateComicActivity
        val widget = (create.binding as LottieCreateBaseBinding).createWidget
        widget.binding.inputField.setText("A cat finds a map. The map leads to the sea. A whale helps the cat home.")
        widget.binding.headerLayout.performClick()
        assertTrue("editor after create: ${app.screens}", app.until("FreeComicCreateActivity", 30))
    }

    /** One request to the backend as this user (another session of the app); the answer's code. */
    private fun call(path: String, body: String): Int {
        val http = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("X-USER-ID", AppApplication.androidId)
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        val answer = http.inputStream.bufferedReader().readText()
        return com.google.gson.JsonParser.parseString(answer).asJsonObject.get("code").asInt
    }

    private fun comicsStored() =
        com.google.gson.JsonParser.parseString(java.io.File(store, "store.json").readText()).asJsonObject.getAsJsonObject("comics").size()

    @Test
    fun withCreditsUsedUpTheSubscriptionPopupShows() {
        // The remote setting gives no free comic today, and this user has spent the credits.
        com.ralledor.comiforge.data.preferences.SharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).numberFreeComic = 0
        while (call("subtract-lightning", """{"type":"COMIC_IMAGE_GENERATION"}""") == 0) Unit

        val app = AppDriver().launch()
        app.until("IntroductionActivity", 40)
        repeat(3) { if (app.front !is MainActivity) app.tap("button") }
        assertTrue(app.until("MainActivity", 20))
        val nav = ((app.front as MainActivity).binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).btnAdd.performClick()
        app.settle(3)
        val create = app.front as CreateComicActivity
        val widget = (create.binding as LottieCreateBaseBinding).createWidget
        val made = comicsStored()

        widget.binding.inputField.setText("A cat")
        widget.binding.headerLayout.performClick()
        app.settle(1)
        assertEquals("Prompt must be at least 10 characters", ShadowToast.getTextOfLatestToast())

        widget.binding.inputField.setText("A cat finds a map. The map leads to the sea. A whale helps the cat home.")
        widget.binding.headerLayout.performClick()
        app.settle(3)
        assertEquals("0 free tries left today. Come back tomorrow for more!", ShadowToast.getTextOfLatestToast())
        val popup = create.supportFragmentManager.fragments.filterIsInstance<app.subs.SubsPopupFragment>().singleOrNull()
        assertTrue("the subscription popup shows", popup != null && popup.dialog?.isShowing == true)
        assertEquals("no comic is requested", made, comicsStored())
        assertEquals("CreateComicActivity", app.front.javaClass.simpleName)
    }
}
