/*
 * Drives the free editor of a new comic against the stub backend: redrawing a scene, giving it a
 * new prompt, picking another of its pictures, playing its voice and running out of lightning.
 * Each test opens the editor as a new device, then polls the script held in the editor's view
 * model until the first scene's pictures arrive. Premium is switched on in the application for the
 * paid path and switched off before the lightning part. The free-user tests run without it.
 */
package com.ralledor.comiforge

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import app.databinding.BaseBinding
import app.databinding.ComicCardBaseBinding2
import app.prompt.EditPromptDialog
import com.makeramen.roundedimageview.RoundedImageView
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.create.freemodel.btnCreateScene
import com.ralledor.comiforge.ui.widget.btnSound
import host.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import scene.SelectSceneBottomSheet

/** Robolectric spins forever on a delayed AnimatorSet (robolectric#5710): the scene thumbnails' intro does not run here. */
@Implements(AnimatorSet::class)
class NoDelayedAnimatorSet {
    /**
     * Replaces AnimatorSet.start with a no-op, so a set started under this shadow never runs its
     * animations or listeners.
     */
    @Implementation
    fun start() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoDelayedAnimatorSet::class])
class EditorTest : BackendTest() {
    /**
     * Collects every view of the given type depth-first, parent before children, so the indexes
     * follow layout order.
     */
    private fun <T : View> all(view: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(view)) out.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) all(view.getChildAt(i), type, out)
        return out
    }

    /**
     * JUnit creates a new instance for each test, so each test has its own driver and editor.
     */
    private val app = AppDriver()
    private lateinit var editor: FreeComicCreateActivity
    private fun scene() = editor.viewModel.script!!.comicSceneGenerations.first { it.order == 1 }
    /**
     * Polls one settle at a time, up to the given count, and returns as soon as done holds; it
     * does not fail on timeout, so the assertions that follow do.
     */
    private fun settleUntil(seconds: Int, done: () -> Boolean) { for (i in 0 until seconds) { if (done()) return; app.settle(1) } }

    /**
     * A new user (another phone) from the start to the free editor of a new comic, its first scene
     * drawn (polled until the server's pictures arrive).
     */
    private fun openEditor() {
        System.setProperty("comiforge.device.id", java.util.UUID.randomUUID().toString().replace("-", "").take(16))
        editor = freeEditor(app, "A cat finds a map. The map leads to the sea. A whale helps the cat home.")
        settleUntil(40) { !scene().sceneImageUrls.isNullOrEmpty() }
    }

    @Test
    fun theEditorDrawsRedrawsRepromptsPicksSpeaksAndRunsOutOfLightning() {
        openEditor()
        val first = scene().sceneImageUrls!!
        // The stub returns three pictures per scene, served from its media path.
        assertEquals(3, first.size)
        assertTrue(first[0], first[0].startsWith(server.baseUrl() + "media/"))

        // Redraw the scene: new pictures from the server.
        editor.onRegenerateRequested(1)
        // The wait ends only on a non-empty list that differs from the first, so the old URLs do
        // not count as the redraw.
        settleUntil(40) { scene().sceneImageUrls.orEmpty().let { it.isNotEmpty() && it != first } }
        val redrawn = scene().sceneImageUrls!!
        assertNotEquals(first, redrawn)

        // A paid user (set here only) skips the ads: new prompt through the edit sheet, then another picture.
        AppApplication.isPremium = true
        editor.onEditPromptRequested(1, scene().scenePrompt!!)
        app.settle(1)
        val sheet = editor.supportFragmentManager.findFragmentByTag("bottomSheetEditPrompt") as EditPromptDialog
        (sheet.binding as BaseBinding).edtPrompt.setText("The whale carries the cat under a full moon")
        (sheet.binding as BaseBinding).btnSend.performClick()
        settleUntil(40) { scene().scenePrompt == "The whale carries the cat under a full moon" && !scene().sceneImageUrls.isNullOrEmpty() }
        assertEquals("The whale carries the cat under a full moon", scene().scenePrompt)
        assertNotEquals(redrawn, scene().sceneImageUrls)

        editor.onOtherSceneSelected(scene())
        app.settle(1)
        val pick = editor.supportFragmentManager.findFragmentByTag("bottomSheetSelectScene") as SelectSceneBottomSheet
        // Index 1 of the sheet's rounded images, in layout order, picks the second picture, which
        // is selectedImage 1.
        all(pick.requireView(), RoundedImageView::class.java)[1].performClick()
        app.settle(2)
        // Both the view model's shown state and the scene in the script carry the choice.
        assertEquals(1, (editor.viewModel.resultState.value as ScriptModelScene).selectedImage)
        assertEquals(1, scene().selectedImage)

        // Voices: the sound button asks the backend to speak the comic; the first scene's voice then plays from it.
        val voice = (editor.binding as ComicCardBaseBinding2).comicView.binding.voiceWidget
        voice.binding.btnSound.performClick()
        settleUntil(30) { voice.soundFileName.startsWith("media/voice-") }
        // The file name ties the voice to a comic, scene 1 and a run number, for example
        // media/voice-c12-s1-r3.wav, and the player's source is that path on the stub.
        assertTrue(voice.soundFileName, voice.soundFileName.matches(Regex("media/voice-c\\d+-s1-r\\d+\\.wav")))
        assertEquals(DataSource.toDataSource(server.baseUrl() + voice.soundFileName), shadowOf(voice.mediaPlayer).dataSource)
        assertTrue(voice.mediaPlayer.isPlaying)
        // Premium is held in the application for the whole process, so it is reset before the free
        // part.
        AppApplication.isPremium = false

        // Out of lightning: redraws spend it all; the next scene is then refused, the server's reason shows.
        for (i in 0 until 10) {
            val before = scene().sceneImageUrls.orEmpty()
            editor.onRegenerateRequested(1)
            settleUntil(40) { scene().sceneImageUrls.orEmpty().let { it.isNotEmpty() && it != before } }
            if (scene().sceneImageUrls.isNullOrEmpty()) break
        }
        (editor.binding as ComicCardBaseBinding2).btnCreateScene.performClick()
        settleUntil(10) { ShadowToast.getTextOfLatestToast()?.startsWith("Not enough lightning") == true }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Not enough lightning to draw a scene"))
        // The refused scene 2 is marked as failed in the script.
        assertTrue(editor.viewModel.script!!.comicSceneGenerations.first { it.order == 2 }.imageGenerationFailed)
    }

    @Test
    fun aFreeUserPicksAnotherPictureAfterTheInterstitial() {
        openEditor()
        editor.onOtherSceneSelected(scene())
        app.settle(1)
        val pick = editor.supportFragmentManager.findFragmentByTag("bottomSheetSelectScene") as SelectSceneBottomSheet
        // Index 2 picks the third picture, which is selectedImage 2.
        all(pick.requireView(), RoundedImageView::class.java)[2].performClick()
        app.settle(2)
        assertEquals(2, scene().selectedImage)
    }

    @Test
    fun aFreeUserRepromptsAFreeComicsSceneAfterTheRewardedAd() {
        openEditor()
        // The new comic counts as a free comic, the case whose reprompt goes through the rewarded
        // ad.
        assertTrue(editor.viewModel.script!!.isFreeComic)
        editor.onEditPromptRequested(1, scene().scenePrompt!!)
        app.settle(1)
        val sheet = editor.supportFragmentManager.findFragmentByTag("bottomSheetEditPrompt") as EditPromptDialog
        (sheet.binding as BaseBinding).edtPrompt.setText("The cat sails home on a paper boat")
        (sheet.binding as BaseBinding).btnSend.performClick()
        settleUntil(40) { scene().scenePrompt == "The cat sails home on a paper boat" && !scene().sceneImageUrls.isNullOrEmpty() }
        assertEquals("The cat sails home on a paper boat", scene().scenePrompt)
    }
}
