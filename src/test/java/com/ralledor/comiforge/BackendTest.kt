package com.ralledor.comiforge

import app.databinding.LottieCreateBaseBinding
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.main.MainActivity
import host.AppDriver
import java.io.File
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.ComicStubServer

/** A test class's own stub backend on a new store, started before its tests, with the app pointed at it. */
abstract class BackendTest {
    /**
     * Waits, at most 20 seconds, until the app has mapped Remote Config's fetch from the stub into its
     * preferences (the stub's news are there), so that a remote setting a test then sets stands; the
     * fetch takes some seconds.
     */
    fun remoteConfigArrives() {
        val prefs = SharedPreferences(RuntimeEnvironment.getApplication())
        for (i in 0 until 400) if (prefs.socialNewsList.isEmpty()) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    /** From the app's start to the free editor of a new comic of this prompt, as a user goes: Main's Add, the prompt, Create. */
    fun freeEditor(app: AppDriver, prompt: String): FreeComicCreateActivity {
        app.launch()
        assertTrue(app.toMain())
        val nav = ((app.front as MainActivity).binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).btnAdd.performClick()
        app.settle(3)
        val widget = ((app.front as CreateComicActivity).binding as LottieCreateBaseBinding).createWidget
        widget.binding.inputField.setText(prompt)
        widget.binding.headerLayout.performClick()
        assertTrue(app.until("FreeComicCreateActivity", 30))
        return app.front as FreeComicCreateActivity
    }

    companion object {
        lateinit var server: ComicStubServer
        lateinit var store: File

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            store = Files.createTempDirectory("comiforge-store").toFile()
            server = ComicStubServer.start(0, store)
            System.setProperty("comiforge.api.url", server.baseUrl())
            System.setProperty("comiforge.firebase.url", server.firebaseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
