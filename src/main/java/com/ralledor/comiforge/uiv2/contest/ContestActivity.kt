/*
 * Shows the contest screen: a header filled from the app-wide contest master data, a two-page
 * pager with custom tab buttons, and an interstitial ad requested on each resume. initViews logs
 * analytics, fills the header, wires four buttons to this activity and opens the pager on the page
 * given by the "pagerTab" extra. showRankingsTab and showComicsTab restyle the two tab buttons and
 * move the pager. The companion functions start this screen or the comic viewer.
 */
package com.ralledor.comiforge.uiv2.contest

import ads.InterstitialLoadCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.base.BaseActivity
import app.contest.ContestClickListener
import contest.ContestViewModel
import app.contest.PageChangeDispatcher
import app.contest.TabFragmentAdapter
import app.databinding.ContestBinding2
import app.util.media.ImageLoader
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity

class ContestActivity : BaseActivity<ContestBinding2, ContestViewModel>() {
    override fun getViewModelClass(): Class<ContestViewModel> {
        return ContestViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contest
    }

    override fun applyLightTheme() {

    }

    override fun applyDarkTheme() {

    }

    override fun initViews() {

        val firebaseAnalytics = firebaseAnalytics
        // The first_click event is sent only while the firstOpen preference is set, but
        // click_show_contest is sent on every call.
        if (sharedPreferences.firstOpen) {
            firebaseAnalytics.logEvent("first_click_show_contest", null)
        }
        firebaseAnalytics.logEvent("click_show_contest", null)
        val app = AppApplication.contestMasterData

        // Both checks are needed because the header reads fields of contest; when either is null
        // the header views keep whatever the layout gives them.
        if (app != null && app.contest != null) {
            ImageLoader.get().load(app.contest.imageUrl).into(binding.imgContest, null)
            binding.tvContestName.text = app.contest.name
            binding.tvContestDescription.text = app.contest.description
            // The count is shown as the number followed by " Joined", so a totalUsers of 42
            // becomes "42 Joined".
            binding.tvJoinedCount.text = app.totalUsers.toString() + " Joined"
        }

        // All four buttons share one listener class, each built with this activity and its own
        // integer, 0 to 3.
        binding.btnContestHeaderAction.setOnClickListener(ContestClickListener(this, INITIAL_VALUE))
        binding.btnContestSecondaryAction.setOnClickListener(ContestClickListener(this, 1))
        val pagerTab = intent.getIntExtra("pagerTab", 0)
        val adapter = TabFragmentAdapter(supportFragmentManager, lifecycle, 0)
        binding.viewPager.setAdapter(adapter)
        // The callback is registered before setCurrentItem, so a jump to a non-zero pagerTab is
        // also reported to it.
        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(INITIAL_VALUE, this))
        // A missing extra gives 0, so the pager stays on its first page.
        binding.viewPager.setCurrentItem(pagerTab)

        binding.btnTabPrimary.setOnClickListener(ContestClickListener(this, 2))
        binding.btnTabSecondary.setOnClickListener(ContestClickListener(this, 3))
    }

    /**
     * Marks the rankings tab selected and the comics tab unselected, then moves to pager page 1.
     * showComicsTab is its mirror for page 0.
     */
    fun showRankingsTab() {
        binding.tabRankings.setBackgroundResource(R.drawable.shape_round_rectangle_selected)
        binding.tvTabRankings.setTextColor(resources.getColor(R.color.wisp_pink))
        binding.tabMyComics.setBackgroundResource(R.drawable.shimmering)
        binding.tvTabMyComics.setTextColor(resources.getColor(R.color.concrete_grey))
        binding.viewPager.setCurrentItem(1)
    }

    fun showComicsTab() {
        binding.tabMyComics.setBackgroundResource(R.drawable.shape_round_rectangle_selected)
        binding.tvTabMyComics.setTextColor(resources.getColor(R.color.wisp_pink))
        binding.tabRankings.setBackgroundResource(R.drawable.shimmering)
        binding.tvTabRankings.setTextColor(resources.getColor(R.color.concrete_grey))
        binding.viewPager.setCurrentItem(INITIAL_VALUE)
    }

    override fun onResume() {
        super.onResume()
        // A new request is built on every resume, so each return to the screen starts another
        // interstitial load. Its result goes to an InterstitialLoadCallback bound to this
        // activity.
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            keyAdsManager.prefs.keyFullCreateComic,
            adRequest,
            InterstitialLoadCallback(this)
        )
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** Opens the contest screen on page pagerTab (0: rankings, 1: new comics). */
        fun start(context: Context, pagerTab: Int) {
            // The extra key must match the "pagerTab" that initViews reads.
            context.startActivity(Intent(context, ContestActivity::class.java).putExtra("pagerTab", pagerTab))
        }

        /** Opens a contest comic in the viewer, with its like button. */
        fun openComic(activity: Activity, contestComicId: Int, liked: Boolean, comic: ScriptModel) {
            // The same three extra keys are used by the contest list screens when they open a
            // comic.
            val intent = Intent(activity, MyComicViewActivity::class.java)
            intent.putExtra("contestComicId", contestComicId)
            intent.putExtra("liked", liked)
            intent.putExtra("script_model", comic)
            activity.startActivity(intent)
        }
    }
}
