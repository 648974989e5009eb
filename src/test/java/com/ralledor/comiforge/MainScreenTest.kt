/*
 * Launches the app, reaches Main, and checks the home screen against the backend's stored data. It
 * checks the comic texts, the banner count from AppApplication.comicBanners, and the contest strip
 * built from store.json's contest entries. It then opens the category screen and taps every tag in
 * AppApplication.comicTags, and sets app.front back to the saved Main. Last it drives the bottom
 * bar, asserting the pager page or the screen each button opens.
 */
package com.ralledor.comiforge

import app.databinding.NavHostBinding
import com.ralledor.comiforge.ui.main.MainActivity
import host.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : BackendTest() {
    /**
     * Depth-first search for the first view that is an instance of type: the view itself is
     * checked before its children, children in index order, and null comes back when nothing
     * matches.
     */
    private fun <T : android.view.View> find(view: android.view.View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        // The let returns from find on the first hit, so later siblings are never searched.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun homeShowsTheBackendsComicsAndTheBottomBarOpensEachPart() {
        val app = AppDriver().launch()
        assertTrue(app.toMain())
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Whiskers and the Missing Moon", "Heartwarming")))

        val banners = find(app.front.window.decorView, com.zhpan.bannerview.BannerViewPager::class.java)!!
        assertEquals(AppApplication.comicBanners.size, banners.adapter!!.itemCount)
        // Without this, an empty banner list would pass the size equality above as 0 == 0.
        assertTrue(AppApplication.comicBanners.isNotEmpty())

        // The contest strip: the running contest's name over the comics other users entered.
        val stored = com.google.gson.JsonParser.parseString(java.io.File(store, "store.json").readText()).asJsonObject
        // Each contest entry names a comicId, and the next line looks that id up in the stored
        // comics to get the name the strip should show.
        val entered = stored.getAsJsonObject("contestEntries").entrySet().map { it.value.asJsonObject.get("comicId").asString }
        val names = entered.map { stored.getAsJsonObject("comics").getAsJsonObject(it).get("comicName").asString }
        // Guards the containsAll below, which is true for an empty list.
        assertTrue(names.isNotEmpty())
        assertTrue(app.texts().toString(), app.texts().contains("Monthly Comic Contest"))
        assertTrue(app.texts().toString(), app.texts().containsAll(names))

        // A tap replaces app.front with the screen it opens, so Main is kept here and put back
        // after the category checks.
        val main = app.front
        app.tap("right_panel_0388")
        assertEquals("a category opens its comics", "ComicRepositoryActivity", app.front.javaClass.simpleName)
        // Each category chip lists its comics, and the loader leaves.
        val repo = (app.front as com.ralledor.comiforge.uiv2.comic_repository.ComicRepositoryActivity).binding
        for ((i, tag) in AppApplication.comicTags.withIndex()) {
            // The chips are tapped by their visible text, the tag's name, after a short settle.
            app.settle(1).tap(tag.name)
            val listed = (repo.rcvComics.adapter as app.comic.contest.ComicShowcaseAdapter).items
            // The tag name is the failure message, so a failing chip is named in the report.
            assertTrue(tag.name, listed.isNotEmpty() && repo.rcvComics.isShown && !repo.viewLoading.isShown)
        }
        app.front = main

        val nav = ((app.front as MainActivity).binding as NavHostBinding).navBinding
        val bar = nav.navBottom.navBar.binding as app.databinding.BottomNavBinding
        // The bar's views belong to Main, so they stay clickable after later taps change
        // app.front; pager pages are zero-based, so the second tab is page 1.
        bar.tabTwo.performClick()
        app.settle(2)
        assertEquals(1, nav.viewPager.currentItem)
        assertTrue("a new user's My comics: " + app.texts(), app.texts().none { it.startsWith("Loading") })
        bar.tabThree.performClick()
        app.settle(2)
        assertEquals(2, nav.viewPager.currentItem)
        // The add button and the fourth tab open their own activities rather than pager pages.
        bar.btnAdd.performClick()
        app.settle(3)
        assertEquals("CreateComicActivity", app.front.javaClass.simpleName)
        bar.tabFour.performClick()
        app.settle(3)
        assertEquals("ContestActivity", app.front.javaClass.simpleName)
    }
}
