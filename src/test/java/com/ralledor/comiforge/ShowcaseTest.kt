/*
 * This test follows a showcase from Home: it pages through scenes, plays a scene's voice from the
 * stub server, and unlocks the showcase with the user's single lightning, which leads to
 * downloading every scene. It then finds that a second unlock opens the shop, and that "create
 * similar" carries the showcase's prompt to the create screen. The companion starts one
 * ComicStubServer for the class, with data changed so each new user starts with one lightning. The
 * app is pointed at it through comiforge.api.url.
 */
package com.ralledor.comiforge

import android.os.Environment
import app.databinding.LottieCreateBaseBinding
import app.databinding.LottieHeaderBinding
import app.databinding.ShowCaseBinding
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity
import host.AppDriver
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.util.DataSource
import showcase.ShowcaseUnlockFragment
import stubs.server.ComicStubServer

@RunWith(RobolectricTestRunner::class)
class ShowcaseTest {
    companion object {
        lateinit var server: ComicStubServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Each new user starts with lightning for one unlock.
            val data = Files.createTempFile("data", ".json")
            // The replace matches this exact text only; if data.json formats the field
            // differently, nothing changes and users keep their usual lightning.
            Files.writeString(data, Files.readString(Paths.get("stubs/server/data.json"))
                .replace("\"startingLightning\": 10", "\"startingLightning\": 1"))
            // The property is set only around start, so the server must read it while starting.
            System.setProperty("stubs.server.data", data.toString())
            // Port 0 takes any free port, and a fresh temp store means no user carries over.
            server = ComicStubServer.start(0, Files.createTempDirectory("comiforge-store").toFile())
            System.clearProperty("stubs.server.data")
            System.setProperty("comiforge.api.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    /** Taps the Home list item that shows this comic's name. */
    private fun open(app: AppDriver, name: String) {
        var view = app.find(name)!!
        // This climbs from the matched text to the list's direct child, the item view that takes
        // the click.
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as android.view.View
        view.performClick()
        assertTrue("$name: ${app.screens}", app.until("ComicShowCaseActivity", 10))
    }

    @Test
    fun aShowcaseFromHomeIsReadVoicedUnlockedAndCreatedAgain() {
        val app = AppDriver().launch()
        assertTrue(app.toMain())
        val main = app.front

        open(app, "Whiskers and the Missing Moon")
        val cat = app.front as ComicShowCaseActivity
        val view = (cat.binding as ShowCaseBinding).comicView
        // The showcase has three scene pages.
        assertEquals(3, view.binding.pager.adapter!!.itemCount)
        assertTrue(app.texts().toString(), app.texts().contains("Scene 1: The Empty Sky"))
        (cat.binding as ShowCaseBinding).btnNextScene.performClick()
        app.settle(2)
        assertTrue(app.texts().toString(), app.texts().contains("Scene 2: Silver Dust"))

        // The scene's voice comes from the backend and plays.
        val voice = view.binding.voiceWidget
        voice.binding.layoutContainer.performClick()
        app.settle(2)
        assertTrue(voice.mediaPlayer.isPlaying)
        // soundFileName is a path relative to the server's base URL.
        val url = server.baseUrl() + voice.soundFileName
        assertEquals(DataSource.toDataSource(url), shadowOf(voice.mediaPlayer).dataSource)
        // The served file begins with the RIFF container header.
        assertEquals("RIFF", String(URL(url).readBytes().copyOf(4)))

        // Unlock with the user's one lightning; the download of all scenes then follows.
        view.binding.shareImage.performClick()
        app.settle(2)
        val sheet = cat.supportFragmentManager.fragments.filterIsInstance<ShowcaseUnlockFragment>().single()
        assertEquals("-1 Lightning to unlock this showcase?", (sheet.binding as LottieHeaderBinding).titleView.text.toString())
        (sheet.binding as LottieHeaderBinding).container.performClick()
        app.settle(4)
        // The one starting lightning is now spent.
        assertEquals(0, AppApplication.userInfo!!.remainingOnetimeGen)
        // The download asks for a permission first, and allow answers it.
        app.allow()
        assertTrue(app.screens.toString(), app.until("DownloadResourceActivity", 10))
        app.settle(5)
        // The Downloads directory is walked recursively; one Scene_ file per scene gives three.
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .walk().filter { it.name.startsWith("Scene_") }.toList()
        assertEquals(saved.toString(), 3, saved.size)

        // Without lightning, unlocking another showcase opens the shop.
        app.front = main
        open(app, "Rusty's Red Garden")
        val robot = app.front as ComicShowCaseActivity
        val robotView = (robot.binding as ShowCaseBinding).comicView
        robotView.binding.shareImage.performClick()
        // The shop is started but not opened by the driver, so it is read from the application's
        // started intents.
        val shop = shadowOf(robot.application).nextStartedActivity
        assertEquals("InAppPurchaseShopActivity", shop.component!!.shortClassName.substringAfterLast('.'))

        // After the last scene, "create similar" opens the create screen with the showcase's prompt.
        robotView.binding.pager.currentItem = 2
        app.settle(1)
        val create = (robot.binding as ShowCaseBinding).nextButton
        assertEquals(android.view.View.VISIBLE, create.visibility)
        create.performClick()
        app.settle(3)
        assertTrue(app.screens.toString(), app.front is CreateComicActivity)
        val widget = ((app.front as CreateComicActivity).binding as LottieCreateBaseBinding).createWidget
        assertEquals(robot.showcase!!.prompt, widget.binding.inputField.text.toString())
    }
}
