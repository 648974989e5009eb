/*
 * Takes a new comic into the free editor and checks two of the comic view's actions against the
 * stub backend. A download saves each scene image and one script into a folder under
 * Downloads/ComiForge named after the comic. A second download of the same comic gets that name
 * with " 1" appended. A scene report sends the chosen reason and a description cut to 300
 * characters, and the stub records it in its store.
 */
package com.ralledor.comiforge

import android.os.Environment
import app.databinding.BaseEditSearchBinding
import app.databinding.ComicCardBaseBinding2
import app.report.ui.ComicReportSheet
import com.google.gson.JsonParser
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.create.freemodel.btnCreateScene
import dialogs.ComicViewDialog
import host.AppDriver
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadReportTest : BackendTest() {
    /** From the app's start: a new comic of the prompt's sentences, `drawn` of them drawn in the editor. */
    private fun editor(app: AppDriver, prompt: String, drawn: Int): FreeComicCreateActivity {
        val editor = freeEditor(app, prompt)
        // Counts the scenes that already have image URLs; the loop below waits for this count to
        // reach n.
        fun drawnCount() = editor.viewModel.script!!.comicSceneGenerations.count { !it.sceneImageUrls.isNullOrEmpty() }
        for (n in 1..drawn) {
            // Scene 1 is drawn by the editor when it opens; each later scene needs a tap on the
            // create-scene button.
            if (n > 1) (editor.binding as ComicCardBaseBinding2).btnCreateScene.performClick()
            // Polls up to 30 settles for the server's pictures before asserting the count.
            for (i in 0 until 30) { if (drawnCount() >= n) break; app.settle(1) }
            assertEquals("scenes drawn", n, drawnCount())
        }
        return editor
    }

    /** The folders of Downloads/ComiForge that hold scene images, by name. */
    private fun imageFolders() =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ComiForge").listFiles().orEmpty()
            .filter { dir -> dir.list().orEmpty().any { it.startsWith("Scene_") && it.endsWith(".jpg") } }.sortedBy { it.name }

    @Test
    fun aComicOfSixScenesIsDownloadedTwiceIntoNumberedFolders() {
        val app = AppDriver()
        val editor = editor(app, "A cat finds a map. The map leads to the sea. A whale helps the cat home.", 6)
        val script = editor.viewModel.script!!
        assertTrue(script.comicSceneGenerations.all { !it.sceneImageUrls.isNullOrEmpty() })
        val comicView = (editor.binding as ComicCardBaseBinding2).comicView

        // The first tap asks for storage; the grant opens the download screen.
        comicView.binding.shareImage.performClick()
        // Grants the storage permission that the first tap asked for; the grant itself opens the
        // download screen.
        app.allow()
        assertTrue(app.screens.toString(), app.until("DownloadResourceActivity", 10))
        app.settle(10)
        val first = imageFolders()
        assertEquals(1, first.size)
        // Only folders holding Scene_ images are listed, sorted by name, so first[0] is the single
        // such folder.
        assertEquals("the comic's name, as the screen shows", script.comicName, first[0].name)
        assertEquals(6, first[0].listFiles()!!.count { it.name.startsWith("Scene_") && it.name.endsWith(".jpg") })
        // the script goes through the phone's media store, into the same folder
        val scripts = first[0].list().orEmpty().filter { it.startsWith("scripts_") }
        assertEquals(1, scripts.size)

        // Again from the editor: permission held, the confirm dialog starts the download.
        app.front!!.finish()
        app.front = editor
        comicView.binding.shareImage.performClick()
        app.settle(1)
        val confirm = editor.supportFragmentManager.findFragmentByTag("confirmDownLoadDialog") as ComicViewDialog
        confirm.binding.primaryText.performClick()
        assertTrue(app.screens.toString(), app.until("DownloadResourceActivity", 10))
        app.settle(6)
        val both = imageFolders()
        assertEquals(2, both.size)
        val second = both.single { it.name != first[0].name }
        assertTrue(app.texts().toString(), app.texts().contains(script.comicName + " 1"))
        // The second folder is the comic's name plus " 1", for example "Sea Map" then "Sea Map 1",
        // and the screen shows that same name.
        assertEquals(script.comicName + " 1", second.name)
        assertEquals(6, second.listFiles()!!.count { it.name.startsWith("Scene_") && it.name.endsWith(".jpg") })
    }

    @Test
    fun aSceneReportWithReasonAndDescriptionReachesTheBackend() {
        val app = AppDriver()
        val editor = editor(app, "A fox builds a boat. The boat sails away.", 1)
        val comicView = (editor.binding as ComicCardBaseBinding2).comicView
        comicView.binding.reportWidget.performClick()
        app.settle(1)
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<ComicReportSheet>().single()
        val form = sheet.binding as BaseEditSearchBinding
        // the reason is picked by its word, as a user does: the word sits in the control the code reads
        app.tap("Abuse")
        // 33 characters repeated 11 times gives 363, over the 300 the report keeps.
        val description = "The picture shows a copied logo. ".repeat(11)
        assertTrue(description.length > 300)
        form.etDescription.setText(description)
        app.tap("Send report")
        app.settle(3)
        assertTrue(editor.supportFragmentManager.fragments.none { it is ComicReportSheet })

        val reports = JsonParser.parseString(File(store, "store.json").readText()).asJsonObject.getAsJsonArray("reports")
        assertEquals(reports.toString(), 1, reports.size())
        val report = reports[0].asJsonObject
        // The stored content is the reason, a colon and the first 300 characters trimmed: nine
        // full sentences (297 characters) plus "The".
        assertEquals("Abuse: " + description.take(300).trim(), report["content"].asString)
        assertEquals(editor.viewModel.script!!.id, report["comicGenerationId"].asInt)
        // Only scene 1 is drawn in this test, so the report carries scene order 1 and the editor's
        // comic id.
        assertEquals(1, report["sceneOrder"].asInt)
        assertEquals("COMIC_REPORT", report["type"].asString)
    }
}
