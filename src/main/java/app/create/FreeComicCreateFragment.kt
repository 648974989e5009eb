/*
 * Lists the user's comic drafts in a two-column grid and opens the tapped draft in
 * FreeComicCreateActivity. It follows the same flow as the history screen but keeps its own page
 * counter. It observes errorLiveData, loads through loadComics and passes a different threshold to
 * the scroll listener. A tap stores the draft in selectedScriptModel first. Non-premium users see
 * the interstitial when one has loaded, and otherwise the create screen opens directly.
 */
package app.create

import android.content.Intent
import ads2.FullScreenAdCallback
import analytics.AnalyticsTracker
import app.comiclist.ComicListAdapter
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
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import norneria.loadComics

class FreeComicCreateFragment :
    BaseFragment<ComicHistoryBinding, MainActivityViewModel>() {

    lateinit var mAdapter: ComicListAdapter

    /**
     * This is the next page to request. initViews resets it to 1, and each request post-increments
     * it.
     */
    var page = 1

    var isLoading = false

    val comics = arrayListOf<ScriptModel>()

    var interstitialAd: InterstitialAd? = null
    /**
     * The adapter callback assigns this before openCreateScreen can run, and calling it earlier
     * would throw.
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
        mAdapter = ComicListAdapter {
            selectedScriptModel = it
            if (AppApplication.isPremium) {
                openCreateScreen()
            } else interstitialAd?.show(requireActivity()) ?: run {
                openCreateScreen()
            }
        }

        val layoutManager = GridLayoutManager(requireContext(), 2)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = mAdapter
        }

        // Loading starts before the list request so an ad may be ready by the first tap. Until it
        // loads, taps open the screen directly.
        loadInterstitialAd()

        binding.recyclerView.addOnScrollListener(
            ContestMyComicsScrollListener(
                layoutManager,
                this,
                3
            )
        )

        // Clearing the list and resetting page makes a recreated view restart from the first page.
        comics.clear()
        page = 1

        viewModel.errorLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(CreateCallback(this), 10))

        // The post-increment sends page 1 and leaves page at 2 for the next load.
        viewModel.loadComics(page++, 20)

        binding.button.setOnClickListener { }

        AnalyticsTracker.track(
            53,
            this
        ) { }

        binding.loadingText.text = "Loading comic draft..."
    }

    override fun setupDefaultLayout() {

    }

    override fun setupDarkLayout() {

    }

    /**
     * interstitialAd is set only when loading succeeds. A failed load leaves it null, so every tap
     * takes the direct path.
     */
    fun loadInterstitialAd() {

        InterstitialAd.load(
            requireContext(),
            keyAdsManager.prefs.keyInterInApp,
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    // Keeping the ad here lets the next non-premium tap show it.
                    interstitialAd = ad
                    // Once the ad is dismissed, the screen of the tapped comic opens.
                    ad.fullScreenContentCallback = FullScreenAdCallback(FullScreenAdCallback.KIND_FREE_CREATE_FULL, this@FreeComicCreateFragment)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                }
            })
    }

    fun openCreateScreen() {
        val activity = requireActivity()
        val intent = Intent(activity, FreeComicCreateActivity::class.java)
        // This screen always sends false for joinOngoingEvent, together with the tapped draft
        // under "script_model".
        intent.putExtra("joinOngoingEvent", false)
        intent.putExtra("script_model", selectedScriptModel)
        activity.startActivity(intent)
    }
}
