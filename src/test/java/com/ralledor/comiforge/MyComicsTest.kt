/*
 * Makes three comics for one user through the create screen and editor, then reopens the app and
 * checks My comics. The history tab should show the two finished comics, newest first, and the
 * drafts tab the one left unfinished. The test then opens a history comic in the viewer, pages to
 * its second scene, and plays that scene's voice from the backend. The viewer's top card should
 * open the create screen with the comic's prompt filled in. makeComic sets app.front back to Main
 * itself, because each run leaves the editor in front.
 */
package com.ralledor.comiforge

import app.databinding.ComicCardBaseBinding
import app.databinding.ComicCardBaseBinding2
import app.databinding.LottieCreateBaseBinding
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.create.freemodel.btnCreateScene
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity
import host.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import com.ralledor.comiforge.ui.widget.btnSound
import org.robolectric.shadows.util.DataSource
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MyComicsTest : BackendTest() {
    /**
     * Fails the test unless AppDriver reaches Main, then hands back that activity.
     */
    private fun toMain(app: AppDriver): MainActivity {
        assertTrue(app.toMain())
        return app.front as MainActivity
    }

    private fun bar(main: MainActivity) =
        ((main.binding as app.databinding.NavHostBinding).navBinding.navBottom.navBar.binding as app.databinding.BottomNavBinding)

    /** Makes a comic through the create screen and draws `drawn` of its scenes in the editor. */
    private fun makeComic(app: AppDriver, main: MainActivity, prompt: String, drawn: Int) {
        // A previous call leaves the editor in front, so Main is put back before its bar is used.
        app.front = main
        bar(main).btnAdd.performClick()
        app.settle(3)
        val widget = ((app.front as CreateComicActivity).binding as LottieCreateBaseBinding).createWidget
        widget.binding.inputField.setText(prompt)
        widget.binding.headerLayout.performClick()
        // headerLayout submits the prompt, and the editor must appear within until's limit of 30.
        assertTrue("editor after create: ${app.screens}", app.until("FreeComicCreateActivity", 30))
        val editor = app.front as FreeComicCreateActivity
        app.settle(8)
        // The editor's first scene is drawn on opening, so only drawn - 1 more presses are needed:
        // drawn 6 gives five presses, drawn 1 gives none.
        repeat(drawn - 1) {
            (editor.binding as ComicCardBaseBinding2).btnCreateScene.performClick()
            app.settle(8)
        }
        // Back is pressed only when every scene of the script is drawn; with drawn 1 the editor
        // stays open and the comic stays a draft.
        if (drawn == editor.viewModel.script!!.comicSceneGenerations.size) editor.onBackPressed()
    }

    @Test
    fun myComicsListsHistoryAndDraftsAndOpensAComic() {
        val app = AppDriver().launch()
        val main = toMain(app)
        // Two finished comics of six scenes and a third one cost more than a new user's lightning.
        (URL(server.baseUrl() + "plus-lightning?promotionCode=FORGE25").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("X-USER-ID", AppApplication.androidId) }.inputStream.close()
        makeComic(app, main, "A cat finds a map. The map leads to the sea.", 6)
        makeComic(app, main, "A robot plants a seed. The seed grows into a tree.", 6)
        makeComic(app, main, "A fox builds a boat. The boat sails away.", 1)

        // The lists load when Main starts: the user opens the app again.
        val again = AppDriver().launch()
        val home = toMain(again)
        bar(home).tabTwo.performClick()
        again.settle(3)
        println("HISTORY TEXTS " + again.texts())
        assertTrue(again.texts().toString(), again.texts().none { it.startsWith("Loading") })
        // The outer history fragment hosts the tab fragments as children; single() fails on none
        // or several.
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<app.ui.history.ComicHistoryFragment>().single()
        val history = tabs.childFragmentManager.fragments.filterIsInstance<app.comiclist.ComicHistoryFragment>().single()
        // The robot comic, made second, comes before the cat comic; the unfinished fox comic is
        // not listed.
        assertEquals(listOf("A robot plants a seed. The seed grows into a tree.", "A cat finds a map. The map leads to the sea."),
            history.comics.map { it.prompt })
        // Tab 1 holds the drafts; the settle lets its child fragment be created before it is
        // looked up.
        tabs.binding.mTabs.getTabAt(1)!!.select()
        again.settle(3)
        val drafts = tabs.childFragmentManager.fragments.filterIsInstance<app.create.FreeComicCreateFragment>().single()
        assertEquals(listOf("A fox builds a boat. The boat sails away."), drafts.comics.map { it.prompt })

        // Back on the history tab, position 1 is the cat comic per the order asserted above, which
        // is why the create screen later shows the cat prompt.
        tabs.binding.mTabs.getTabAt(0)!!.select()
        again.settle(1)
        history.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue("viewer: ${again.screens}", again.until("MyComicViewActivity", 10))
        val viewer = again.front as MyComicViewActivity
        val comicView = (viewer.binding as ComicCardBaseBinding).comicView
        println("VIEWER TEXTS " + again.texts())
        // Pager positions are zero-based and scene orders start at 1, so page 1 is scene 2.
        comicView.binding.pager.currentItem = 1
        again.settle(2)
        assertEquals(2, comicView.selectedScene.order)
        println("VIEWER TEXTS2 " + again.texts())

        // The sound button: the backend speaks the comic and the second scene's voice plays from it.
        val voice = comicView.binding.voiceWidget
        voice.binding.btnSound.performClick()
        // Polls for up to 30 settles and stops as soon as a file name arrives.
        for (i in 0 until 30) { if (voice.soundFileName.isNotBlank()) break; again.settle(1) }
        // The name carries this comic's script id and s2 for the second scene; r\d+ allows any
        // number.
        assertTrue(voice.soundFileName, voice.soundFileName.matches(Regex("media/voice-c${viewer.viewModel.script!!.id}-s2-r\\d+\\.wav")))
        val src = server.baseUrl() + voice.soundFileName
        // The player must be set to the backend's URL for that file, and the backend must serve
        // the file with status 200.
        assertEquals(DataSource.toDataSource(src), Shadows.shadowOf(voice.mediaPlayer).dataSource)
        assertTrue(voice.mediaPlayer.isPlaying)
        assertEquals(200, (URL(src).openConnection() as HttpURLConnection).responseCode)

        (viewer.binding as ComicCardBaseBinding).topCard.performClick()
        assertTrue("create after try: ${again.screens}", again.until("CreateComicActivity", 10))
        val create = again.front as CreateComicActivity
        println("CREATE TEXTS " + again.texts())
        assertEquals("A cat finds a map. The map leads to the sea.",
            (create.binding as LottieCreateBaseBinding).createWidget.binding.inputField.text.toString())
    }
}
