/*
 * Shows the contest's newest comics in a list that pages on scroll, refreshes on swipe and opens a
 * comic when it is tapped. initViews wires the adapter, the scroll listener, the refreshers and
 * the view model's page stream, which ContestNewComicsHandler kind 1 handles. Taps go through
 * ContestNewComicsHandler kind 0, which stores selectedComic and calls openComic. onResume starts
 * an interstitial load on every resume, and both onInterstitialSkipped and onAdDismissed end in
 * openComic. onDestroyView removes the tracker registrations and empties the adapter's rows.
 */
package app.contest

import ads2.ContestAdHost
import app.databinding.ContestNewComicsBinding
import app.ui.base.BaseFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.ContestMasterData
import contest.ContestViewModel
import analytics.AnalyticsTracker
import com.ralledor.comiforge.uiv2.contest.ContestActivity

/**
 * Loaded comics are kept in AppApplication.contestNewComics rather than here, so they outlive this
 * fragment within the session.
 */
class ContestNewComicsFragment : BaseFragment<ContestNewComicsBinding, ContestViewModel>(),
    ContestAdHost {
    /**
     * Cleared when cached comics are shown, and again by ContestNewComicsHandler each time a page
     * arrives.
     */
    var isLoading: Boolean = false
    /**
     * This is assigned in initViews, so onDestroyView before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contestNewComicItemAdapter: ContestComicsPlainAdapter
    /**
     * Set by the click handler just before openComic. It stays null until a comic is tapped, and
     * while it is null openComic does nothing.
     */
    var selectedComic: ContestMasterData.ContestComic? = null
    override fun getLayoutId(): Int = R.layout.fragment_contest_new_comics
    override fun getViewModelClass(): Class<ContestViewModel> =
        ContestViewModel::class.java

    override fun setupDefaultLayout() {
    }

    override fun setupDarkLayout() {
    }

    override fun initViews() {
        val analytics = firebaseAnalytics
        if (sharedPreferences.firstOpen) {
            analytics.logEvent("first_click_show_new_comics", null)
        }
        analytics.logEvent("click_show_new_comics", null)
        contestNewComicItemAdapter = ContestComicsPlainAdapter(
            ContestNewComicsHandler(this, 0)
        )
        contestNewComicItemAdapter.viewModel = viewModel
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setAdapter(contestNewComicItemAdapter)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        // Reuse the comics loaded earlier in this session, if any
        if (AppApplication.contestNewComics.isNotEmpty() && contestNewComicItemAdapter.comics.size == 0) {
            contestNewComicItemAdapter.setItems(AppApplication.contestNewComics, keyAdsManager)
            isLoading = false
            binding.swipeRefresh.setRefreshing(false)
            binding.recyclerView.setEnabled(true)
            ViewExt.gone(binding.viewLoading)
            ViewExt.visible(binding.viewData)
        } else {
            ViewExt.gone(binding.viewLoading)
            ViewExt.gone(binding.viewData)
            ViewExt.visible(binding.viewEmpty)
        }
        // Observed with the view lifecycle, so page updates stop once the view is destroyed.
        viewModel.newComicsLiveData.observe(
            viewLifecycleOwner, FunctionObserverAdapter(
                ContestNewComicsHandler(this, 1), 1
            )
        )
        binding.recyclerView.addOnScrollListener(
            ContestMyComicsScrollListener(
                linearLayoutManager,
                this, 1
            )
        )
        // Kind 0 reloads on swipe. Kinds 68 and 69 toggle a like by id and rebind the adapter. All
        // are keyed by this fragment and unregistered in onDestroyView().
        binding.swipeRefresh.setOnRefreshListener(ContestNewComicsRefresher(this, 0))
        AnalyticsTracker.register(68, this, ContestNewComicsRefresher(this, 1))
        AnalyticsTracker.register(69, this, ContestNewComicsRefresher(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both keys are unregistered: the fragment's own refresher callbacks, and anything
        // registered under the adapter.
        AnalyticsTracker.unregister(this)
        AnalyticsTracker.unregister(contestNewComicItemAdapter)
        contestNewComicItemAdapter.comics.clear()
    }

    override fun onResume() {
        super.onResume()
        // With kind 0 the listener ignores both a loaded ad and a failed load.
        InterstitialAd.load(
            requireContext(),
            keyAdsManager.prefs.keyFullCreateComic,
            AdRequest.Builder().build(),
            ContestAdLoadListener(0, this)
        )
    }

    override fun onInterstitialFailedToLoad() {
    }

    /**
     * Opens the stored selection with its id, like state and comic. It is called straight after a
     * tap and again from both ad-end callbacks.
     */
    fun openComic() {
        if (selectedComic != null) {
            ContestActivity.openComic(
                requireActivity(),
                selectedComic!!.id,
                selectedComic!!.likedByCurrentUser,
                selectedComic!!.comic
            )
        }
    }

    override fun onInterstitialSkipped() {
        openComic()
    }

    override fun onAdDismissed() {
        openComic()
    }
}
