package app.comiclist

import android.content.Intent
import analytics.AnalyticsTracker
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
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity

class ComicHistoryFragment :
    BaseFragment<FragmentBinding, MainActivityViewModel>() {

    lateinit var mAdapter: ComicListAdapter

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
        // Same flow as the create list, but it opens the viewer. When an ad is shown,
        // openViewScreen is not called here.
        mAdapter = ComicListAdapter { scriptModel: ScriptModel ->
            selectedScriptModel = scriptModel
            if (AppApplication.isPremium)
                openViewScreen()
            else interstitialAd?.show(requireActivity()) ?: run {
                openViewScreen()
            }
        }

        val layoutManager = GridLayoutManager(2, 0)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = mAdapter
        }

        // The observer appends filtered pages to comics, so the list has to start empty.
        comics.clear()

        viewModel.progressLiveData.observe(this) {
            ViewExt.gone(binding.viewLoading)
            isLoading = false
            // An empty emission and a page where every comic is filtered out both show the empty
            // view.
            if (it.isNotEmpty()) {
                val list = arrayListOf<ScriptModel>()

                // Keep only comics whose first scene has a non-blank first image URL.
                it.forEach { scriptModel ->
                    if (scriptModel.comicSceneGenerations.isNotEmpty() &&
                        !scriptModel.comicSceneGenerations[0].sceneImageUrls.isNullOrEmpty() &&
                        !scriptModel.comicSceneGenerations[0].sceneImageUrls?.get(0).isNullOrBlank()
                    )
                        list.add(scriptModel)
                }

                if (list.isNotEmpty()) {
                    comics.addAll(list)
                    ViewExt.gone(binding.viewEmpty)
                    ViewExt.visible(binding.viewListHistory)
                    // false hides the count card and shows each comic's first-scene image.
                    mAdapter.setItems(requireActivity(), comics, firebaseAnalytics, sharedPreferences, false)
                } else {
                    ViewExt.visible(binding.viewEmpty)
                    ViewExt.gone(binding.viewListHistory)
                }
            } else {
                ViewExt.visible(binding.viewEmpty)
                ViewExt.gone(binding.viewListHistory)
            }
        }

        binding.button.setOnClickListener { }

        binding.recyclerView.addOnScrollListener(
            ContestMyComicsScrollListener(
                layoutManager,
                this,
                4
            )
        )

        // pageIndex lives on the view model. Post-increment requests the current page with 20
        // items, then advances it.
        viewModel.refreshComics(viewModel.pageIndex++, 20)

        binding.loadingText.text = resources.getString(R.string.loading_generation_history)

        AnalyticsTracker.track(
            53,
            this
        ) { }

        // Until this load succeeds, interstitialAd is null and clicks open the viewer directly.
        loadInterstitialAd()
    }

    override fun setupDefaultLayout() {

    }

    override fun setupDarkLayout() {

    }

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

    fun openViewScreen() {
        val activity = requireActivity()
        val intent = Intent(activity, MyComicViewActivity::class.java)
        intent.putExtra("script_model", selectedScriptModel)
        activity.startActivity(intent)
    }
}
