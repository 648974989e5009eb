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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ComicStubServer

@RunWith(RobolectricTestRunner::class)
class CreateComicTest {
    companion object {
        lateinit var server: ComicStubServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = ComicStubServer.start(0, Files.createTempDirectory("comiforge-store").toFile())
            System.setProperty("comiforge.api.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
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
}
