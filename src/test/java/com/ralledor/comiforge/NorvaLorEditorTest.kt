package com.ralledor.comiforge

import androidx.recyclerview.widget.RecyclerView
import app.comic.character.CharacterSelectFragment
import app.comic.ui.ComicViewHolder
import app.comic.ui.imageView1
import com.ralledor.comiforge.ui.widget.viewPager
import app.databinding.ComicCardBaseBinding
import app.databinding.LottieCreateBaseBinding
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity
import com.ralledor.comiforge.ui.create.promodel.btnCreateComic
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
import org.robolectric.shadows.ShadowToast
import stubs.server.ComicStubServer

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [NoDelayedAnimatorSet::class])
class NorvaLorEditorTest {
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
    fun theProModelOpensItsEditorWhichRedrawsAScene() {
        val app = AppDriver().launch()
        app.until("IntroductionActivity", 40)
        repeat(3) { if (app.front !is MainActivity) app.tap("button") }
        assertTrue(app.until("MainActivity", 20))
        val nav = ((app.front as MainActivity).binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).btnAdd.performClick()
        app.settle(3)
        val widget = ((app.front as CreateComicActivity).binding as LottieCreateBaseBinding).createWidget
        val pro = AppApplication.comicStyles.indexOfFirst { it.isPremium }
        widget.binding.messageList.scrollToPosition(pro)
        app.settle(1)
        widget.binding.messageList.findViewHolderForAdapterPosition(pro)!!.itemView.performClick()
        widget.binding.inputField.setText("A cat finds a map. The map leads to the sea. A whale helps the cat home.")
        widget.binding.headerLayout.performClick()
        assertTrue("pro editor after create: ${app.screens}", app.until("NorvaLorCreateActivity", 30))
        val editor = app.front as NorvaLorCreateActivity
        val binding = editor.binding as ComicCardBaseBinding
        val comicView = binding.comicView
        fun page(i: Int) = (comicView.binding.viewPager.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(i) as ComicViewHolder
        assertEquals(3, comicView.scenes.size)

        // the first scene has no pictures yet: a tap on it asks the backend to draw it again
        page(0).binding.imageView1.performClick()
        app.settle(2)
        assertEquals("Starting re-generate scene 1", ShadowToast.getTextOfLatestToast())
        assertTrue(comicView.scenes[0].isProcessing)
        for (i in 0 until 20) if (comicView.scenes[0].isProcessing) app.settle(1)
        assertTrue("scene 1 drawn by the backend", comicView.scenes[0].sceneImageUrls.orEmpty().isNotEmpty())

        // "Continue" opens the character choice, whose pictures the backend draws
        binding.btnCreateComic.performClick()
        app.settle(2)
        assertEquals("Continue Generate Comic", binding.titleText.text.toString())
        assertTrue(editor.supportFragmentManager.fragments.any { it is CharacterSelectFragment })
    }
}
