/*
 * Shows the user's generated comics in a two-column grid and opens the tapped one in
 * MyComicViewActivity. initViews does all the setup. It builds the adapter, clears the list and
 * resets the page counter, subscribes to progressLiveData, attaches the paging scroll listener,
 * asks for the first page and starts loading an interstitial ad. A tap first stores the comic in
 * selectedScriptModel, so openViewScreen always has a model to send. Non-premium users see the ad
 * when one has loaded, and the others go straight to the view screen.
 */
package app.comiclist

import android.content.Intent
import ads2.FullScreenAdCallback
import analytics.AnalyticsTracker
import app.contest.ContestMyComicsScrollListener
import app.contest.FunctionObserverAdapter
import databinding.ComicHistoryBinding
import app.ui.base.BaseFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import norneria.refreshComics
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity

class ComicHistoryFragment :
    BaseFragment<ComicHistoryBinding, MainActivityViewModel>() {

    /**
     * Assigned at the very start of initViews, so reading it before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ComicListAdapter

    var isLoading = false

    val comics = arrayListOf<ScriptModel>()

    var interstitialAd: InterstitialAd? = null
    /**
     * Set by the adapter callback before any path reaches openViewScreen, which would throw if it
     * were called before the first tap.
     */
    lateinit var selectedScriptModel: ScriptModel

    /** The comics ticked for removal from the history. */
    val selectedItems = mutableListOf<ScriptModel>()

    override fun getViewModelClass(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_comic_history
    }

    override fun initViews() {
        mAdapter = ComicListAdapter { scriptModel: ScriptModel ->
            selectedScriptModel = scriptModel
            // Premium users never see the interstitial, even when one has loaded.
            if (AppApplication.isPremium)
                openViewScreen()
            else interstitialAd?.show(requireActivity()) ?: run {
                openViewScreen()
            }
        }

        val layoutManager = GridLayoutManager(requireContext(), 2)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = mAdapter
        }

        // Resetting here makes a recreated view start again from the first page instead of
        // continuing an old count.
        comics.clear()
        viewModel.pageIndex = 1

        viewModel.progressLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(ComicListCallback(this), 11))

        binding.button.setOnClickListener { }

        binding.recyclerView.addOnScrollListener(
            ContestMyComicsScrollListener(
                layoutManager,
                this,
                4
            )
        )

        // The post-increment passes the current page (1) and leaves pageIndex at 2 for the next
        // load.
        viewModel.refreshComics(viewModel.pageIndex++, 20)

        binding.loadingText.text = resources.getString(R.string.loading_generation_history)

        AnalyticsTracker.track(
            53,
            this
        ) { }

        // Loading is asynchronous, so taps that come before it finishes take the direct-open path.
        loadInterstitialAd()
    }

    override fun setupDefaultLayout() {

    }

    override fun setupDarkLayout() {

    }

    /**
     * interstitialAd stays null until onAdLoaded runs, and on failure it is never set, so taps
     * keep opening the screen directly.
     */
    fun loadInterstitialAd() {

        InterstitialAd.load(
            requireContext(),
            keyAdsManager.prefs.keyInterInApp,
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    // Storing the ad here is what makes the next non-premium tap show it instead
                    // of opening the screen.
                    interstitialAd = ad
                    // Once the ad is dismissed, the screen of the tapped comic opens.
                    ad.fullScreenContentCallback = FullScreenAdCallback(FullScreenAdCallback.KIND_COMIC_HISTORY_FULL, this@ComicHistoryFragment)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                }
            })
    }

    fun openViewScreen() {
        val activity = requireActivity()
        val intent = Intent(activity, MyComicViewActivity::class.java)
        // The whole ScriptModel travels in the intent under the key "script_model", which the
        // receiving activity must read with the same key.
        intent.putExtra("script_model", selectedScriptModel)
        activity.startActivity(intent)
    }
}
