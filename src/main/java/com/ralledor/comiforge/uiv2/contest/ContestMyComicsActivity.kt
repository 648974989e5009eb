/*
 * Lists the user's contest comics in a refreshable list and opens a chosen comic in the viewer
 * once an interstitial ad step ends. initViews shows the cached contestMyComics at once, then
 * keeps the list current through myComicsLiveData, pull-to-refresh and a scroll listener.
 * selectedComic holds the comic waiting to open. After an ad is dismissed or skipped,
 * openSelectedComic starts MyComicViewActivity with it. onResume loads an ad each time, and finish
 * releases the tracker registration and empties the adapter.
 */
package com.ralledor.comiforge.uiv2.contest

import ads2.ContestAdHost
import ads2.InterstitialAdManager
import analytics.AnalyticsTracker
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity
import app.contest.ContestMyComicsActivityHandler
import app.contest.ContestMyComicsItemAdapter
import app.contest.ContestMyComicsRefresher
import app.contest.ContestMyComicsScrollListener
import contest.ContestViewModel
import app.contest.FunctionObserverAdapter
import app.databinding.RefreshListBinding
import app.ui.listener.SwitchClickListener

class ContestMyComicsActivity : BaseActivity<RefreshListBinding, ContestViewModel>(),
    ContestAdHost {
    var pageIndex : Int = INITIAL_VALUE
    lateinit var contestMyComicsItemAdapter : ContestMyComicsItemAdapter
    var loaded: Boolean = false
    /**
     * While this is null, openSelectedComic does nothing, so an ad callback with no selection
     * opens no screen.
     */
    var selectedComic: ContestMasterData.ContestComic? = null
    /**
     * Being lateinit, it must be assigned before the first onResume, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interstitialAdManager: InterstitialAdManager
    public override fun getViewModelClass(): Class<ContestViewModel> {
        return ContestViewModel::class.java
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_contest_my_comics
    }

    public override fun applyLightTheme() {

    }

    public override fun applyDarkTheme() {

    }

    override fun initViews() {

        binding.imageView.setOnClickListener(SwitchClickListener(1, this))


        // This handler is built with 0 and serves the adapter. A second one, built with 1, serves
        // the LiveData observer below.
        contestMyComicsItemAdapter = ContestMyComicsItemAdapter(ContestMyComicsActivityHandler(this, INITIAL_VALUE))
        contestMyComicsItemAdapter.viewModel = this.viewModel
        val layoutManager = LinearLayoutManager(this)
        val list = this.binding.recyclerView
        list.setAdapter(this.contestMyComicsItemAdapter)
        list.setLayoutManager(layoutManager)
        // The scroll listener gets mode 0 here, while the rankings screen passes 2.
        val scrollListener = ContestMyComicsScrollListener(layoutManager, this, 0)
        this.binding.recyclerView.addOnScrollListener(scrollListener)

        val app = AppApplication.contestMasterData

        // The cached list is shown at once only when master data and its contest both exist.
        // Otherwise the list starts empty until the LiveData or a refresh fills it.
        if (app != null && app.contest != null) {
            contestMyComicsItemAdapter.setItems(AppApplication.contestMyComics, true, keyAdsManager)
        }

        viewModel.myComicsLiveData.observe(
            this@ContestMyComicsActivity,
            FunctionObserverAdapter(ContestMyComicsActivityHandler(this, 1), 0)
        )

        this.binding.refreshLayout
            .setOnRefreshListener(ContestMyComicsRefresher(this))
        // The refresher is registered with id 68 and this activity. finish later calls release
        // with the adapter.
        AnalyticsTracker.register(
            68,
            (this),
            ContestMyComicsRefresher(this)
        )
    }

    public override fun onResume() {
        super.onResume()
        // This activity is passed three times because it is both the Activity and the
        // ContestAdHost.
        interstitialAdManager.init(this, this, this)
        interstitialAdManager.loadAd(
            keyAdsManager.prefs.keyFullCreateComic
        )
        val firstInterAdsShowed = AppApplication.firstInterAdsShowed

    }

    /**
     * super.finish runs first. Then the tracker entry is released and the adapter's comics are
     * dropped.
     */
    public override fun finish() {
        super.finish()
        AnalyticsTracker.release( contestMyComicsItemAdapter)
        contestMyComicsItemAdapter.comics.clear()
    }

    /**
     * Dismissing and skipping the ad both end in openSelectedComic, so the comic opens either way.
     * A failed load opens nothing.
     */
    public override fun onAdDismissed() {
        openSelectedComic()
    }

    fun openSelectedComic() {
        val selected = selectedComic
        if (selected != null) {
            val id = selected.id
            val liked = selected.likedByCurrentUser
            val comic = selected.comic
            val intent = Intent(this, MyComicViewActivity::class.java)
            intent.putExtra("contestComicId", id)
            intent.putExtra("liked", liked)
            intent.putExtra("script_model", comic)
            startActivity(intent)
        }
    }

    override fun onInterstitialSkipped() {
        openSelectedComic()
    }

    override fun onInterstitialFailedToLoad() {
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
