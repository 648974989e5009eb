/*
 * Lists the contest rankings with the same layout and adapter as the my-comics screen, but with a
 * rankings title and its own callbacks. initViews shows the cached contestRanking at once, then
 * updates from rankingsLiveData, pull-to-refresh and a scroll listener. selectedComic holds the
 * comic waiting to open. onAdDismissed opens it directly, while a skipped interstitial goes
 * through openComic, which first adds one to the session's interstitial counter. onResume loads an
 * ad each time, and finish releases the tracker registration and clears the adapter.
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
import app.contest.ContestCallback
import app.contest.ContestMyComicsItemAdapter
import app.contest.ContestMyComicsScrollListener
import app.contest.ContestRefreshListener
import contest.ContestViewModel
import app.contest.FunctionObserverAdapter
import app.databinding.RefreshListBinding
import app.ui.listener.SwitchClickListener

class ContestRankingsActivity : BaseActivity<RefreshListBinding, ContestViewModel>(),
    ContestAdHost {
    var pageIndex : Int = INITIAL_VALUE
    lateinit var contestMyComicsItemAdapter : ContestMyComicsItemAdapter
    var loaded: Boolean = false
    /**
     * While this is null, both onAdDismissed and openComic start no activity, though openComic
     * still bumps the counter.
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
        // The layout is shared with the my-comics screen, so the title is replaced here.
        binding.titleView.text = resources.getString( R.string.rankings)
        // The back icon gets switch code 2, while the my-comics screen uses 1.
        binding.imageView.setOnClickListener(SwitchClickListener(2, this))


        // ContestCallback is built with 0 for the adapter. The observer below uses a second one
        // built with 1.
        contestMyComicsItemAdapter = ContestMyComicsItemAdapter(ContestCallback(this, INITIAL_VALUE))
        contestMyComicsItemAdapter.viewModel = this.viewModel
        val layoutManager = LinearLayoutManager(this)
        val list = this.binding.recyclerView
        list.setAdapter(contestMyComicsItemAdapter)
        list.setLayoutManager(layoutManager)
        // Mode 2 on the scroll listener sets this list apart from the my-comics list, which passes
        // 0.
        val scrollListener = ContestMyComicsScrollListener(layoutManager, this, 2)
        binding.recyclerView.addOnScrollListener(scrollListener)

        val app = AppApplication.contestMasterData

        // The cached rankings show only when master data and its contest exist. Otherwise the list
        // waits for rankingsLiveData or a refresh.
        if (app != null && app.contest != null) {
            contestMyComicsItemAdapter.setItems(AppApplication.contestRanking, true, keyAdsManager)
        }
        // The adapter for this observer gets 3, where the my-comics screen passes 0.
        viewModel.rankingsLiveData.observe(
            this@ContestRankingsActivity,
            FunctionObserverAdapter(ContestCallback(this, 1),  3)
        )

        this.binding.refreshLayout
            .setOnRefreshListener(ContestRefreshListener(this))
        // The refresh listener is registered with id 68 and this activity. finish later calls
        // release with the adapter.
        AnalyticsTracker.register(
            68,
            (this),
            ContestRefreshListener(this)
        )
    }

    public override fun onResume() {
        super.onResume()
        interstitialAdManager.init(this, this, this)
        interstitialAdManager.loadAd(
            keyAdsManager.prefs.keyFullCreateComic
        )
        val firstInterAdsShowed = AppApplication.firstInterAdsShowed

    }

    public override fun finish() {
        super.finish()
        // This runs after super.finish and drops the adapter's comics.
        AnalyticsTracker.release( contestMyComicsItemAdapter)
        contestMyComicsItemAdapter.comics.clear()
    }

    /**
     * This opens the comic without touching numberInterAdsOnSession. Only openComic counts
     * toward it.
     */
    public override fun onAdDismissed() {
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

    fun openComic() {
        // The counter goes up before the null check, so it rises even when nothing is selected: a
        // stored 2 becomes 3 and is written back to preferences.
        this.sharedPreferences.numberInterAdsOnSession = sharedPreferences.numberInterAdsOnSession + 1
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

    /**
     * A skip routes through openComic and so counts toward the session total, unlike a dismissal.
     */
    override fun onInterstitialSkipped() {
        openComic()
    }

    override fun onInterstitialFailedToLoad() {
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
