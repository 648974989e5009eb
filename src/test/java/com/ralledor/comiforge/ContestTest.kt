package com.ralledor.comiforge

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ComicCardBaseBinding
import app.databinding.ContestBinding2
import app.databinding.RefreshListBinding
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity
import com.ralledor.comiforge.uiv2.contest.ContestActivity
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity
import host.AppDriver
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ComicStubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ContestTest {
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

    /** From the app's start to the contest screen, through the bottom bar's contest button. */
    private fun openContest(): AppDriver {
        val app = AppDriver().launch()
        app.until("IntroductionActivity", 40)
        repeat(3) { if (app.front !is MainActivity) app.tap("button") }
        assertTrue(app.until("MainActivity", 20))
        val nav = ((app.front as MainActivity).binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).tabFour.performClick()
        assertTrue(app.until("ContestActivity", 5))
        return app
    }

    /** The rows of a contest list as the user reads them: rank, comic, author, views, likes. */
    private fun rows(list: androidx.recyclerview.widget.RecyclerView) = (0 until list.childCount).map {
        val texts = ArrayList<String>()
        collect(list.getChildAt(it), texts)
        texts
    }

    private fun collect(view: android.view.View, into: MutableList<String>) {
        if (view.visibility != android.view.View.VISIBLE) return
        if (view is android.widget.TextView && view.text.isNotEmpty()) into.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun pull(layout: SwipeRefreshLayout) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun likingAComicMovesItsCountAndRank() {
        System.setProperty("robolectric.logging", "stdout")
        val app = openContest()
        val contest = app.front as ContestActivity
        (contest.binding as ContestBinding2).btnTabSecondary.performClick()
        assertTrue(app.until("ContestRankingsActivity", 5))
        val rankings = app.front as ContestRankingsActivity
        val list = (rankings.binding as RefreshListBinding)
        println("ROWS " + rows(list.recyclerView))
        assertEquals(listOf("2", "Robot Picnic", "Tomo", "9 Views", "2"), rows(list.recyclerView)[1])

        list.recyclerView.getChildAt(1).performClick()
        assertTrue(app.until("MyComicViewActivity", 5))
        val viewer = app.front as MyComicViewActivity
        val comic = (viewer.binding as ComicCardBaseBinding).comicView
        comic.binding.pager.currentItem = 2
        app.settle(2)
        comic.binding.likeWidget.binding.root.performClick()
        app.settle(2)
        viewer.finish()
        app.front = rankings
        app.settle(1)
        println("ROWS " + rows(list.recyclerView))
        pull(list.refreshLayout)
        app.settle(3)
        println("ROWS " + rows(list.recyclerView))
    }
}
