package app.create

import android.content.Intent
import analytics.AnalyticsTracker
import app.comiclist.ComicListAdapter
import app.contest.ContestMyComicsScrollListener
import app.databinding.FragmentBinding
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

class FreeComicCreateFragment :
    BaseFragment<FragmentBinding, MainActivityViewModel>() {

    lateinit var mAdapter: ComicListAdapter

    var page = 1

    var isLoading = false

    val comics = arrayListOf<ScriptModel>()

    var interstitialAd: InterstitialAd? = null
    lateinit var selectedScriptModel: ScriptModel

    override fun getViewModelClass(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment
    }

    override fun initViews() {
        // Premium users go straight to the editor. Otherwise a loaded ad is shown and the editor
        // is not opened here. Only when no ad is loaded does run open it directly.
        mAdapter = ComicListAdapter {
            selectedScriptModel = it
            if (AppApplication.isPremium) {
                openCreateScreen()
            } else interstitialAd?.show(requireActivity()) ?: run {
                openCreateScreen()
            }
        }

        val layoutManager = GridLayoutManager(2, 0)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = mAdapter
        }

        loadInterstitialAd()

        binding.recyclerView.addOnScrollListener(
            ContestMyComicsScrollListener(
                layoutManager,
                this,
                3
            )
        )

        // The observer appends every page to comics, so the list has to start empty.
        comics.clear()

        // Each emission adds one page and hands the whole list to the adapter.
        viewModel.errorLiveData.observe(this) {
            ViewExt.gone(binding.viewLoading)
            isLoading = false
            if (it.isNotEmpty()) {
                comics.addAll(it)
                ViewExt.gone(binding.viewEmpty)
                ViewExt.visible(binding.viewListHistory)
                // true makes the adapter show the scene-count card.
                mAdapter.setItems(requireActivity(), comics, firebaseAnalytics, sharedPreferences, true)
            } else {
                ViewExt.visible(binding.viewEmpty)
                ViewExt.gone(binding.viewListHistory)
            }
        }

        // Post-increment requests page 1 with 20 items, then leaves page at 2.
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
     * The ad is stored only on success. After a failure interstitialAd stays null and clicks open
     * the editor directly.
     */
    fun loadInterstitialAd() {

        InterstitialAd.load(
            requireContext(),
            keyAdsManager.config.getKeyInterInApp(),
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                }
            })
    }

    fun openCreateScreen() {
        val activity = requireActivity()
        val intent = Intent(activity, FreeComicCreateActivity::class.java)
        // Opening from this list is never part of an ongoing event.
        intent.putExtra("joinOngoingEvent", false)
        intent.putExtra("script_model", selectedScriptModel)
        activity.startActivity(intent)
    }
}
