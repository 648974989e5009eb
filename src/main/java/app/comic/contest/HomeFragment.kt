/*
 * Home screen fragment that fills a banner carousel, a tag strip, a comic config list and an
 * optional contest grid from data held in AppApplication, and wires the helper classes of this
 * package to them. initViews does the setup: it starts the view model load, posts the banner
 * loading tasks, fills each adapter, registers three AnalyticsTracker consumers and requests the
 * first interstitial. Public fields are state that the helpers read and write, such as the
 * selected showcase, the tap counter and the loaded ad. onStop unregisters from AnalyticsTracker
 * and clears the handler.
 */
package app.comic.contest

import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.ComicMasterData
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import app.databinding.HomeHeaderBinding
import app.ui.base.BaseFragment
import app.ui.fragment.MessageFragment
import app.dispatch.BannerBinding
import app.ui.list.ItemListState
import app.ui.listener.ScrollChangeListener
import app.ui.listener.SwitchClickListener
import app.ui.listener.MainThreadRunnable
import app.contest.FunctionObserverAdapter
import app.contest.ContestAdLoadListener
import app.util.media.ImageLoader
import analytics.AnalyticsTracker
import ads2.AdHost
import app.carousel.CarouselAdapter
import io.reactivex.functions.Consumer
import app.util.exceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<HomeHeaderBinding, MainActivityViewModel>(), AdHost, RepositoryTagListener {


    /**
     * Both adapters are assigned in initViews. Helpers such as TagAdapterRefreshJob read them, so
     * reading either one before initViews throws.
     */
    lateinit var homeRepositoryTagAdapter: TagAdapter
    lateinit var homeRepositoryViewAdapter: ComicConfigAdapter
    /**
     * Replaced by ContestActionHandler each time a notice popup is shown.
     */
    lateinit var popupCommonNotice: MessageFragment
    /**
     * Set together with selectedShowcaseId on each showcase tap, before the ad or the showcase
     * screen opens. Reading it before the first tap throws.
     */
    lateinit var selectedShowcaseResponse: MasterData.ComicShowcase
    /**
     * Null until a load succeeds, and reset to null after a failed show. HomeEventConsumer opens
     * the showcase directly while it is null.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Written by BannerAnimationTask action 0, then cancelled and cleared by any other action.
     */
    var bannerAnimator: AnimatorSet? = null
    var selectedShowcaseId = -1
    /**
     * Starts at 1 so the first tap raises it to an even value; HomeEventConsumer uses that to time
     * ads.
     */
    var showcaseClickCount = 1
    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int
        = R.layout.fragment_comic

    override fun setupDefaultLayout() {}
    override fun setupDarkLayout() {}
    override fun initViews() {
        val model = viewModel
        // Runs loadData on the IO dispatcher inside the view model's scope, so its lifetime
        // follows the view model rather than this view.
        model.viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            model.loadData()
        }
        // Both tasks are posted, so they run after this method returns. The first starts the sweep
        // on the banner divider; the second hides the loading view and cancels the stored sweep.
        binding.bannerLoading.post(BannerAnimationTask(this, 0))
        binding.bannerView.post(BannerAnimationTask(this, 1))
        binding.bannerView.setAdapter(ItemListState())




        val bannerView = binding.bannerView
        bannerView.setIndicatorVisibility(8)
        binding.run {

            binding.indicator?.let {
                bannerView.indicatorView = it
            }

            bannerView.setPageMargin(
                resources.getDimensionPixelOffset(R.dimen.default_dimen_8))

            bannerView.setScrollDuration(800)
            bannerView.setRevealWidth(0, 0)
            bannerView.setPageStyle(4, 0.99f)

            topBar.setOnClickListener(
                SwitchClickListener(
                    10,
                    this@HomeFragment
                )
            )

            // Kind 0 falls into HomeEventConsumer's else branch, so this listener only refreshes
            // the first config row when it receives true.
            val listener: Consumer<Any?> = HomeEventConsumer(this@HomeFragment, 0)
            (bannerView.adapter as CarouselAdapter).listener = BannerBinding(bannerView,1, listener)



            // The carousel pages and the indicator's pageSize below both come from comicBanners,
            // so there is one indicator mark per banner.
            bannerView.create(AppApplication.comicBanners.map { it.bannerImage })
            ViewExt.visible(binding.bannerView)
            val numFreeTry = sharedPreferences.numberFreeComic

            if (!AppApplication.isPremium) {
                val userInfo = AppApplication.userInfo
                // With no user info loaded, the label keeps whatever text it already had.
                if (userInfo != null) {
                    // Remaining tries never go below 0. With 3 free tries and 1 used today, 2 are
                    // shown; with 5 used, 0 are shown.
                    var remainingTries = if (userInfo.comicGeneratedCountToday >= numFreeTry)0
                    else numFreeTry - userInfo.comicGeneratedCountToday
                    tvTurnFreeNumber.text = "$remainingTries free Basic model tries left today"
                    if (AppApplication.isPremium) {
                        ViewExt.gone(tvTurnFreeNumber)
                    } else {
                        ViewExt.visible(tvTurnFreeNumber)
                    }
                }
            } else {
                tvTurnFreeNumber.text = resources.getString(R.string.label_date_empty)
            }

            val indicator = binding.indicator
            indicator.let {
                val config = it
                config.pageSize= AppApplication.comicBanners.size
                config.normalColor= Color.GRAY
                config.checkedColor= Color.WHITE
                config.normalSliderWidth= it.resources.getDimension(2131165671)
                config.checkedSliderWidth= it.resources.getDimension(2131165816)
                config.sliderHeight= it.resources.getDimension(2131165816)
                config.slideMode= 4
                config.indicatorStyle = 0
                it.notifyDataChanged()
            }



            homeRepositoryTagAdapter = TagAdapter().apply {
                this.ioRepositoryTagEvent = this@HomeFragment
            }
            with(rankList) {
                adapter = homeRepositoryTagAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            val tags = AppApplication.comicTags
            val tagItems = homeRepositoryTagAdapter.items
            if (tags.isNotEmpty()) {
                // Marks the first tag selected on the shared tag object before it is copied in. An
                // empty tag list leaves nothing selected.
                tags[0].isSelected = true
            }
            // Clearing first makes the adapter's list match comicTags exactly, so running
            // initViews again adds no duplicates.
            tagItems.clear()
            tagItems.addAll(tags)
            homeRepositoryTagAdapter.notifyDataSetChanged()

            homeRepositoryViewAdapter = ComicConfigAdapter()
            with(newList) {
                adapter = homeRepositoryViewAdapter
                layoutManager = LinearLayoutManager(context)
            }
            val repositoryItems = homeRepositoryViewAdapter.comicConfigs
            repositoryItems.clear()
            repositoryItems.addAll(AppApplication.comicConfigs)
            homeRepositoryViewAdapter.notifyDataSetChanged()


            scrollView.setOnScrollChangeListener(ScrollChangeListener(1, this@HomeFragment))


            homeHeader.fragmentManager = requireActivity().supportFragmentManager

            val contestComics = AppApplication.contestNewComics
            // With no contest comics, the footer row is hidden and the contest grid adapter is
            // never created.
            if (contestComics.isNotEmpty()) {
                AppApplication.contestMasterData?.let {
                    // The title falls back to New Comics when the contest or its name is null.
                    // With no master data at all, the title is left unchanged.
                    sectionTitle.text = it.contest?.name ?: "New Comics"
                }
                val actionCallback = ContestActionHandler(this@HomeFragment, 0)
                val contestAdapter = ContestComicAdapter(actionCallback)
                with(recommendList) {
                    adapter = contestAdapter
                    layoutManager = StaggeredGridLayoutManager(
                        2,
                        StaggeredGridLayoutManager.VERTICAL
                    )
                }
                val contestItems = contestAdapter.items
                contestItems.clear()
                contestItems.addAll(contestComics)
                contestAdapter.notifyDataSetChanged()
            } else {
                ViewExt.gone(footerRow)
            }

        }

        // Each event id gets a HomeEventConsumer of a different kind: 1 handles showcase taps, 2
        // handles news items and 3 handles the refresh signal.
        AnalyticsTracker.register(66, this, HomeEventConsumer(this, 1))
        AnalyticsTracker.register(63, this, HomeEventConsumer(this, 2))
        AnalyticsTracker.register(14, this, HomeEventConsumer(this, 3))

        // Each notice string from the view model is shown in a popup by ContestActionHandler kind
        // 1.
        viewModel.noticeMessage.observe(viewLifecycleOwner, FunctionObserverAdapter(ContestActionHandler(this, 1), 7))
        loadInterstitialAd()
    }

    /**
     * Called at the end of initViews and again after an ad is dismissed. The load result, success
     * or failure, goes to ContestAdLoadListener.
     */
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            requireContext(),
            keyAdsManager.prefs.keyInterInApp,
            adRequest,
            ContestAdLoadListener(3, this)
        )
    }

    override fun onResume() {
        super.onResume()
        val analytics = firebaseAnalytics
        // first_open_comic_home is logged only while the firstOpen preference is set, but
        // open_comic_home is logged on every resume.
        if (sharedPreferences.firstOpen) {
            analytics.logEvent("first_open_comic_home", null)
        }
        analytics.logEvent("open_comic_home", null)


        binding.homeHeader.refreshBadges()
        val isSubscribed = AppApplication.isPremium
        val userInfo = AppApplication.userInfo
        if (userInfo != null) {
            val header = binding.homeHeader
            val String = userInfo.username ?: "User Name"
            (header.binding.nameText as AppCompatTextView).text = String
            // The avatar card is made visible only when a profile image value exists; otherwise
            // its visibility is left unchanged.
            if (userInfo.profileImage != null) {
                val email = userInfo.profileImage
                val avatarView = header.binding.avatarImage as AppCompatImageView
                ImageLoader.get().load(email).into(avatarView,null)
                ViewExt.visible(header.binding.cvAvatar as CardView)
            }
        }
    }

    override fun getViewModelClass(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    override fun onStop() {
        // Unregisters before calling super, dropping every AnalyticsTracker consumer this fragment
        // registered in initViews.
        AnalyticsTracker.unregister(this)
        super.onStop()
        // Drops any callbacks still queued on this fragment's handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onReset() {}
    override fun onTagSelected(tag: ComicMasterData.ComicTag) {
        // Matches by id in the app-wide list rather than by reference, so a copy with the same id
        // still matches. An unknown id does nothing.
        val index = AppApplication.comicTags.indexOfFirst { t -> t.id == tag.id }
        if (index != -1) {

            // The index is passed to MainThreadRunnable through a post on the scroll view, so it
            // runs later on the UI thread.
            binding.scrollView.post(MainThreadRunnable(index, 4, this))
        }
    }

    override fun onRefresh() {
    }

}
