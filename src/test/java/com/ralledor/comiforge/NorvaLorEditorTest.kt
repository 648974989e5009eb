/*
 * Drives the premium-style editor: a new user makes a six-scene comic, redraws its first scene,
 * picks characters, and waits until the backend has drawn every scene. The sound button must then
 * give the first scene's voice file. The second test spends the user's lightning through the
 * backend first, and then Continue must show the subscription popup instead of the character
 * choice. newPhone gives each test a fresh device id before the app launches, and proEditor walks
 * from Main through the create screen to the editor. The NoDelayedAnimatorSet shadow is registered
 * for every test here.
 */
package com.ralledor.comiforge

import androidx.recyclerview.widget.RecyclerView
import app.comic.character.CharacterSelectFragment
import app.comic.character.CharacterViewHolder
import app.comic.character.pagerCharacter
import app.comic.character.nextButton
import app.comic.state.CharacterLoadState
import app.comic.ui.ComicViewHolder
import app.comic.ui.imageView1
import com.ralledor.comiforge.ui.widget.viewPager
import com.ralledor.comiforge.ui.widget.btnSound
import app.databinding.ComicCardBaseBinding
import app.databinding.LottieCreateBaseBinding
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity
import com.ralledor.comiforge.ui.create.promodel.btnCreateComic
import com.ralledor.comiforge.ui.main.MainActivity
import host.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [NoDelayedAnimatorSet::class])
class NorvaLorEditorTest : BackendTest() {
    /** Each test is a new user of the backend, on another phone. */
    @org.junit.Before
    fun newPhone() {
        // A random UUID has 32 hex digits once its dashes are removed, and the first 16 become
        // this run's device id, so the backend sees a user it has never stored.
        System.setProperty("comiforge.device.id", java.util.UUID.randomUUID().toString().replace("-", "").take(16))
    }

    @Test
    fun theProModelOpensItsEditorWhichRedrawsAScene() {
        val app = AppDriver().launch()
        assertTrue(app.toMain())
        val editor = proEditor(app, "A cat finds a map. The map leads to the sea. A whale helps the cat home.")
        val binding = editor.binding as ComicCardBaseBinding
        val comicView = binding.comicView
        // ViewPager2's first child is its RecyclerView; the cast fails if page i has no bound view
        // holder.
        fun page(i: Int) = (comicView.binding.viewPager.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(i) as ComicViewHolder
        assertEquals(6, comicView.scenes.size)

        // the first scene has no pictures yet: a tap on it asks the backend to draw it again
        page(0).binding.imageView1.performClick()
        app.settle(2)
        // The toast confirms the redraw request before the scene reports processing.
        assertEquals("Starting re-generate scene 1", ShadowToast.getTextOfLatestToast())
        assertTrue(comicView.scenes[0].isProcessing)
        // Settles only while the scene is still processing, so the loop costs nothing once the
        // backend has drawn it, with 20 settles at most.
        for (i in 0 until 20) if (comicView.scenes[0].isProcessing) app.settle(1)
        assertTrue("scene 1 drawn by the backend", comicView.scenes[0].sceneImageUrls.orEmpty().isNotEmpty())

        // "Continue" opens the character choice, whose pictures the backend draws
        binding.btnCreateComic.performClick()
        app.settle(2)
        // The title switching to the continue text marks the character step.
        assertEquals("Continue Generate Comic", binding.titleText.text.toString())
        val characters = editor.supportFragmentManager.fragments.filterIsInstance<CharacterSelectFragment>().single()
        // Waits up to 60 settles for the character pictures to finish loading.
        for (i in 0 until 60) if (characters.viewModel.stepState.value != CharacterLoadState.COMPLETE) app.settle(1)
        assertEquals(CharacterLoadState.COMPLETE, characters.viewModel.stepState.value)

        // the first character's third picture is taken; next shows the second character
        val rows = characters.binding.pagerCharacter.getChildAt(0) as RecyclerView
        (rows.findViewHolderForAdapterPosition(0) as CharacterViewHolder).binding.avatarThree.performClick()
        // The first next moves on to the second character; the second press below confirms the
        // choice and starts drawing the scenes.
        characters.binding.nextButton.performClick()
        app.settle(1)
        assertEquals("the first character keeps its picture", 2, characters.viewModel.character!!.characterImages[0].charSelected)
        // the character is taken: the backend draws every scene with it
        characters.binding.nextButton.performClick()
        app.settle(2)
        // Right after the confirmation each scene is either processing or already drawn, and the
        // continue button is hidden.
        assertTrue("scenes are drawn", comicView.scenes.all { it.isProcessing || !it.sceneImageUrls.isNullOrEmpty() })
        assertEquals(android.view.View.GONE, binding.btnCreateComic.visibility)
        // Waits up to 90 settles for every scene to have image URLs.
        for (i in 0 until 90) if (comicView.scenes.any { it.sceneImageUrls.isNullOrEmpty() }) app.settle(1)
        assertTrue("every scene drawn: ${comicView.scenes.map { it.sceneImageUrls }}",
            comicView.scenes.all { !it.sceneImageUrls.isNullOrEmpty() })

        // the sound button asks the backend to speak the comic; the first scene's voice is set to play
        val voice = comicView.binding.voiceWidget
        voice.binding.btnSound.performClick()
        // Polls until the name has the backend's voice prefix, up to 30 settles.
        for (i in 0 until 30) if (!voice.soundFileName.startsWith("media/voice-")) app.settle(1)
        // s1 is the first scene; c\d+ accepts any comic id because this test never reads it.
        assertTrue(voice.soundFileName, voice.soundFileName.matches(Regex("media/voice-c\\d+-s1-r\\d+\\.wav")))
    }

    @Test
    fun withNoLightningContinueShowsTheSubscriptionPopup() {
        val app = AppDriver().launch()
        assertTrue(app.toMain())
        // this user has spent every lightning; today's free comic is left
        while (callAsUser(server, "subtract-lightning", """{"type":"COMIC_IMAGE_GENERATION"}""") == 0) Unit
        val editor = proEditor(app, "A fox builds a boat. The boat sails to an island.")

        (editor.binding as ComicCardBaseBinding).btnCreateComic.performClick()
        app.settle(2)
        // singleOrNull gives null rather than throwing, and the dialog check tolerates a missing
        // dialog, so the assertion fails with its message.
        val popup = editor.supportFragmentManager.fragments.filterIsInstance<app.subs.SubsPopupFragment>().singleOrNull()
        assertTrue("the subscription popup shows", popup != null && popup.dialog?.isShowing == true)
        // The popup stands in for the character step, which must not open.
        assertTrue(editor.supportFragmentManager.fragments.none { it is CharacterSelectFragment })
    }

    /** From the main screen: the create screen with the premium style and this prompt opens the pro editor. */
    private fun proEditor(app: AppDriver, prompt: String): NorvaLorCreateActivity {
        val nav = ((app.front as MainActivity).binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).btnAdd.performClick()
        app.settle(3)
        val widget = ((app.front as CreateComicActivity).binding as LottieCreateBaseBinding).createWidget
        // indexOfFirst gives -1 when no style is premium, and the !! below then fails the test.
        val pro = AppApplication.comicStyles.indexOfFirst { it.isPremium }
        // RecyclerView only has a view holder for a position it has laid out, so the list is
        // scrolled and settled before the lookup.
        widget.binding.messageList.scrollToPosition(pro)
        app.settle(1)
        widget.binding.messageList.findViewHolderForAdapterPosition(pro)!!.itemView.performClick()
        widget.binding.inputField.setText(prompt)
        widget.binding.headerLayout.performClick()
        assertTrue("pro editor after create: ${app.screens}", app.until("NorvaLorCreateActivity", 30))
        val editor = app.front as NorvaLorCreateActivity
        return editor
    }
}
