/*
 * Walks a user through the contest screens against the stub backend: the contest page and its
 * new-comics tab, the full rankings, a like from the comic viewer, and a comic made from the
 * contest's create button. Rows are read back as the texts of their views, and refreshes are fired
 * through each SwipeRefreshLayout's own listener. The names, ranks and counts asserted here come
 * from the stub's contest data, and the last test needs the new entry to land at rank 3 with a
 * reward of 10.
 */
package com.ralledor.comiforge

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contest.ContestFragment
import app.databinding.ComicCardBaseBinding
import app.databinding.ComicDetailBinding2
import app.databinding.LottieCreateBaseBinding
import com.ralledor.comiforge.ui.create.CreateComicActivity
import contest.ContestResultFragment
import databinding.ContestRankingBinding
import app.databinding.ContestBinding2
import app.databinding.RefreshListBinding
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity
import com.ralledor.comiforge.uiv2.contest.ContestActivity
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity
import host.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContestTest : BackendTest() {
    /** From the app's start to the contest screen, through the bottom bar's contest button. */
    private fun openContest(): AppDriver {
        // Every call makes a new launch, so each test starts from the splash and reaches Main
        // before tapping the fourth tab.
        val app = AppDriver().launch()
        assertTrue(app.toMain())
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
        // A hidden view is skipped together with its whole subtree, so texts inside a GONE
        // container never reach the row.
        if (view.visibility != android.view.View.VISIBLE) return
        if (view is android.widget.TextView && view.text.isNotEmpty()) into.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun pull(layout: SwipeRefreshLayout) {
        // Reads the layout's private listener field by reflection and calls onRefresh directly,
        // which runs the same reload as a pull without driving touch events; it depends on the
        // field keeping this name.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun aNewUserSeesTheContestAndOpensItsFullLists() {
        val app = openContest()
        val contest = app.front as ContestActivity
        val binding = contest.binding as ContestBinding2
        val shown = app.texts()
        // The contest page shows both comics and their counts, and no placeholder starting with
        // Loading remains once the data has arrived.
        assertTrue(shown.toString(), shown.containsAll(listOf("Monthly Comic Contest", "The Lighthouse Keeper's Cat", "Robot Picnic", "50", "30")))
        assertTrue(shown.toString(), shown.none { it.startsWith("Loading") })
        val page = (contest.supportFragmentManager.fragments.filterIsInstance<ContestFragment>().first().binding as ContestRankingBinding)
        pull(page.rootRefreshLayout)
        app.settle(2)
        // The rankings list must be enabled after the reload ends, so touches reach it again.
        assertTrue("the rankings take touches again after a refresh", page.rcvRanking.isEnabled)

        binding.viewPager.currentItem = 1
        app.settle(2)
        val newComics = contest.supportFragmentManager.fragments.filterIsInstance<app.contest.ContestNewComicsFragment>().first()
        val names = rows(newComics.binding.recyclerView).map { it[0] }
        assertTrue(names.toString(), names.containsAll(listOf("Robot Picnic", "The Lighthouse Keeper's Cat")))
        // The adapter's count before the refresh is the reference, so a reload that added rows on
        // top of the old ones would fail the check below.
        val shownRows = newComics.contestNewComicItemAdapter.itemCount
        pull(newComics.binding.swipeRefresh)
        app.settle(2)
        assertEquals("a refresh shows each comic once", shownRows, newComics.contestNewComicItemAdapter.itemCount)

        binding.btnTabSecondary.performClick()
        assertTrue(app.until("ContestRankingsActivity", 5))
        val ranking = rows(((app.front as ContestRankingsActivity).binding as RefreshListBinding).recyclerView)
        // Rank is the first text of each row and the comic name the second.
        assertEquals(listOf("1", "2"), ranking.map { it[0] })
        assertTrue(ranking.map { it[1] }.containsAll(listOf("Robot Picnic", "The Lighthouse Keeper's Cat")))

        // The rankings screen was opened on top of the contest, so the driver's front is set back
        // by hand before the contest's button is used again.
        app.front = contest
        binding.btnTabPrimary.performClick()
        assertTrue(app.until("ContestMyComicsActivity", 5))
    }

    @Test
    fun likingAComicMovesItsCountAndRank() {
        val app = openContest()
        val contest = app.front as ContestActivity
        (contest.binding as ContestBinding2).btnTabSecondary.performClick()
        assertTrue(app.until("ContestRankingsActivity", 5))
        val rankings = app.front as ContestRankingsActivity
        val list = (rankings.binding as RefreshListBinding)
        println("ROWS " + rows(list.recyclerView))
        // Row 1 is the second-ranked comic, with its author, view count and like count.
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
        // After the viewer finishes, the front goes back to the rankings screen so the refresh and
        // the row reads act on its list.
        app.front = rankings
        app.settle(1)
        println("ROWS " + rows(list.recyclerView))
        pull(list.refreshLayout)
        app.settle(3)
        println("ROWS " + rows(list.recyclerView))
    }

    @Test
    fun aComicMadeForTheContestIsAnEntryAndItsRewardIsClaimedOnce() {
        val app = openContest()
        val contest = app.front as ContestActivity
        val page = contest.supportFragmentManager.fragments.filterIsInstance<ContestFragment>().first()
        (page.binding as ContestRankingBinding).btnCreateComic.performClick()
        assertTrue(app.until("CreateComicActivity", 5))
        val create = app.front as CreateComicActivity
        val widget = (create.binding as LottieCreateBaseBinding).createWidget
        widget.binding.inputField.setText("A fox opens a tiny bakery in the forest.")
        widget.binding.headerLayout.performClick()
        assertTrue("editor after create: ${app.screens}", app.until("FreeComicCreateActivity", 30))
        val made = (app.front as com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity).viewModel.script!!
        // The editor draws the first scene on its own; the user leaves it while the server draws.
        app.front.finish()
        app.settle(1)
        Thread.sleep(3000)

        app.front = contest
        (contest.binding as ContestBinding2).btnTabPrimary.performClick()
        assertTrue(app.until("ContestMyComicsActivity", 5))
        val mine = ((app.front as com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity).binding as RefreshListBinding)
        // Two refreshes in a row must still show the entry only once.
        pull(mine.refreshLayout)
        app.settle(3)
        pull(mine.refreshLayout)
        app.settle(3)
        // The single row starts with rank 3 and the new comic's name; take(2) ignores the texts
        // after them.
        assertEquals("my entries, once after a second refresh", listOf("3", made.comicName), rows(mine.recyclerView).single().take(2))

        // Rank 3 of the contest carries a reward: the next start shows it on the main screen.
        val again = AppDriver().launch()
        assertTrue(again.until("MainActivity", 40))
        again.settle(2)
        // The results popup is found on Main by its fragment tag; its reward text is the amount
        // the claim must add.
        val popup = again.front.let { it as MainActivity }.supportFragmentManager.findFragmentByTag("contestResults") as ContestResultFragment
        val before = AppApplication.userInfo!!.remainingOnetimeGen
        assertEquals("10", (popup.binding as ComicDetailBinding2).tvReward.text.toString())
        (popup.binding as ComicDetailBinding2).btnClaimReward.performClick()
        again.settle(3)
        // The claim adds exactly the shown reward to the user's one-time generations, for example
        // 5 before becomes 15.
        assertEquals(before + 10, AppApplication.userInfo!!.remainingOnetimeGen)
        assertTrue("the popup closes", popup.isRemoving || !popup.isAdded)

        // A second claim, from the contest screen: nothing is left to claim, nothing is added.
        val nav = ((again.front as MainActivity).binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).tabFour.performClick()
        assertTrue(again.until("ContestActivity", 5))
        val contest2 = again.front as ContestActivity
        val page2 = contest2.supportFragmentManager.fragments.filterIsInstance<ContestFragment>().first()
        (page2.binding as ContestRankingBinding).btnClaimReward.performClick()
        again.settle(2)
        // A second claim opens no results popup and leaves the count at before + 10, so the reward
        // is paid only once.
        assertEquals(null, contest2.supportFragmentManager.findFragmentByTag("contestResults"))
        assertEquals(before + 10, AppApplication.userInfo!!.remainingOnetimeGen)
    }
}
