package com.ralledor.comiforge

import android.view.View
import app.databinding.ComicCardBaseBinding2
import app.databinding.ToolbarBaseBinding
import app.report.ui.ComicGenerateFragment
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.create.freemodel.btnCreateScene
import com.ralledor.comiforge.ui.create.freemodel.viewDoneActions
import host.AppDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The free editor's end: a comic drawn to its last scene shows the done actions; its full story. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoDelayedAnimatorSet::class])
class ComicEndTest : BackendTest() {
    companion object {
        @AfterClass
        @JvmStatic
        fun firstPhoneAgain() {
            System.clearProperty("comiforge.device.id")
        }
    }

    /** Each test is a new user with the starting lightning. */
    @Before
    fun newPhone() {
        System.setProperty("comiforge.device.id", java.util.UUID.randomUUID().toString().replace("-", "").take(16))
    }

    /** From the start: a comic of this prompt, drawn scene by scene to its end in the free editor. */
    private fun drawnToItsEnd(app: AppDriver, prompt: String): FreeComicCreateActivity {
        val editor = freeEditor(app, prompt)
        val scenes = editor.viewModel.script!!.comicSceneGenerations
        assertEquals("the scenes the editor counts to", 6, scenes.size)
        for (n in 1..scenes.size) {
            if (n > 1) (editor.binding as ComicCardBaseBinding2).btnCreateScene.performClick()
            for (i in 0 until 40) { if (scenes.count { !it.sceneImageUrls.isNullOrEmpty() } >= n) break; app.settle(1) }
            assertEquals("scenes drawn", n, scenes.count { !it.sceneImageUrls.isNullOrEmpty() })
        }
        app.settle(2)
        return editor
    }

    @Test
    fun aComicDrawnToItsLastSceneShowsTheDoneActions() {
        val editor = drawnToItsEnd(AppDriver(), "A cat finds a map. The map leads to the sea. A whale helps the cat home.")
        val binding = editor.binding as ComicCardBaseBinding2
        assertEquals(View.VISIBLE, binding.viewDoneActions.visibility)
        assertEquals(View.GONE, binding.btnCreateScene.visibility)
        assertEquals(View.VISIBLE, binding.cardQuinary.visibility)
        assertEquals(View.VISIBLE, binding.cardSenary.visibility)
        // A comic made from the create screen joins the contest: its card goes back from the editor.
        binding.cardSenary.performClick()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun theFullStoryIsWrittenFromTheComicsScenes() {
        val app = AppDriver()
        val editor = drawnToItsEnd(app, "A robot plants a seed on Mars. The seed grows into a tree.")
        // The sheet opens once the last scene is drawn.
        val sheet = editor.supportFragmentManager.findFragmentByTag("fullStory") as ComicGenerateFragment
        fun story() = (sheet.binding as ToolbarBaseBinding).captionText.text.toString()
        for (i in 0 until 10) { if (story().startsWith(editor.viewModel.script!!.comicName)) break; app.settle(1) }
        val story = story()
        for (scene in editor.viewModel.script!!.comicSceneGenerations) {
            val words = scene.scenePrompt.substringAfter(": ").substringBefore(".")
            assertTrue("scene ${scene.order} in the story: $story", story.contains(words))
        }
        assertTrue(story, story.startsWith(editor.viewModel.script!!.comicName))
    }
}
