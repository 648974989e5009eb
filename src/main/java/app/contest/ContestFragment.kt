/*
 * Shows contest results: a three-slot podium with reward amounts, the full ranked list, the user's
 * own entries, and ads for non-premium users. The content comes from the caches on AppApplication
 * and not from a request made here. initViews fills the podium and ranking list from
 * contestRanking and contestMasterData, and loadMyComics fills the second list from
 * contestMyComics. initViews also connects the view model's rankingsLiveData, both buttons,
 * pull-to-refresh and two AnalyticsTracker registrations to handler objects that receive this
 * fragment. onDestroyView unregisters the fragment and its adapters and empties both adapter
 * lists.
 */
package app.contest

import app.ads.AdNativeReloadControl
import app.ads.BannerAdListener
import app.core.NativeAdLoadedListener
import app.ui.base.BaseFragment
import app.ui.listener.ComicClickAction
import app.ui.listener.SortComparator
import databinding.ContestRankingBinding
import com.ralledor.comiforge.uiv2.contest.ContestActivity
import contest.ContestViewModel
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic
import analytics.AnalyticsTracker
import color.ViewColors
import app.util.media.ImageLoader

class ContestFragment : BaseFragment<ContestRankingBinding, ContestViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_contest_ranking

    override fun setupDarkLayout() {
    }

    override fun setupDefaultLayout() {
    }

    override fun getViewModelClass(): Class<ContestViewModel> = ContestViewModel::class.java

    /**
     * A new interstitial load starts on every resume, not only the first. Its result goes to
     * ContestAdLoadListener with mode 1 and this fragment.
     */
    override fun onResume() {
        super.onResume()
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            requireContext(),
            keyAdsManager.prefs.keyFullCreateComic,
            adRequest,
            ContestAdLoadListener(1, this)
        )
    }

    /**
     * Non-premium users get a native ad in adNativeSmall. Premium users have the view hidden and
     * no ad request is made.
     */
    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        if (!AppApplication.isPremium) {

            ViewExt.visible(binding.adNativeSmall)

            val nativeAdReloadControl = AdNativeReloadControl()
            // The listener returned by attach is shared by both the native-ad callback and the ad
            // listener below, so load results and failures reach the same reload control.
            val dataClickListener = nativeAdReloadControl.attach(binding.adNativeSmall)

            AdLoader.Builder(
                binding.adNativeSmall.context,
                keyAdsManager.prefs.keyNativeComic
            )
                .forNativeAd(NativeAdLoadedListener(9, dataClickListener))
                .withAdListener(
                    BannerAdListener(
                        0,
                        dataClickListener
                    )
                )
                .build()
                ?.loadAd(AdRequest.Builder().build())

        } else {
            ViewExt.gone(binding.adNativeSmall)
        }

    }

    /**
     * Both adapters are assigned only in initViews. onDestroyView reads both, and reading a
     * lateinit property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var contestRankingItemAdapter: ContestRankingAdapter
    lateinit var contestMyComicsItemAdapter: ContestMyComicsItemAdapter

    override fun initViews() {

        ViewColors.applyGradient(
            binding.tvReward1,
            resources.getColor(R.color.white_alp),
            resources.getColor(R.color.white)
        )

        ViewColors.applyGradient(
            binding.tvReward2,
            resources.getColor(R.color.white_alp),
            resources.getColor(R.color.white)
        )

        ViewColors.applyGradient(
            binding.tvReward3,
            resources.getColor(R.color.white_alp),
            resources.getColor(R.color.white)
        )

        // Both lists get a ContestRankingHandler tied to this fragment: mode 0 for the ranking
        // list and mode 1 for the user's comics. Each adapter also receives the view model.
        contestRankingItemAdapter = ContestRankingAdapter(
            ContestRankingHandler(this, 0)
        )
        contestRankingItemAdapter.viewModel = viewModel as ContestViewModel
        val rankingRecyclerView = binding.rcvRanking
        rankingRecyclerView.adapter = contestRankingItemAdapter
        rankingRecyclerView.layoutManager = LinearLayoutManager(rankingRecyclerView.context)

        contestMyComicsItemAdapter = ContestMyComicsItemAdapter(
            ContestRankingHandler(this, 1)
        )
        contestMyComicsItemAdapter.viewModel = viewModel as ContestViewModel
        val myComicsRecyclerView = binding.rcvMyComics
        myComicsRecyclerView.adapter = contestMyComicsItemAdapter
        myComicsRecyclerView.layoutManager = LinearLayoutManager(myComicsRecyclerView.context)


        // The cached ranking is drawn only when it has entries and the ranking adapter holds none.
        // Otherwise loading and data are hidden and the empty view is shown.
        if (AppApplication.contestRanking.isNotEmpty() && contestRankingItemAdapter.items.size == 0) {
            // Without contestMasterData, the ranking list stays empty and the podium and reward
            // labels are cleared. The data view below is still shown in both cases.
            AppApplication.contestMasterData?.let {
                val list = contestRankingItemAdapter.items
                list.clear()
                // The prompts are blanked on the shared cached objects, so every other reader of
                // AppApplication.contestRanking sees the empty prompt too.
                AppApplication.contestRanking.forEach { obj ->
                    obj.comic.prompt = ""
                }
                // The adapter gets a sorted copy. AppApplication.contestRanking keeps its own
                // order.
                list.addAll(
                    AppApplication.contestRanking.sortedWith(
                        SortComparator(5)
                    )
                )
                // The whole list was replaced, so a full refresh is signalled instead of a range
                // insert.
                contestRankingItemAdapter.notifyDataSetChanged()

                // The cache is sorted a second time with the same comparator, so the podium
                // matches the top of the list above.
                val rankingList = AppApplication.contestRanking.sortedWith(SortComparator(5))

                // Podium slots 1–3 come from indices 0–2 of the sorted list. A slot with no entry
                // is set to GONE, and this method never makes it visible again.
                if (!rankingList.isEmpty()) {
                    val first = rankingList[0]
                    binding.tvTop1Name.text = first.comic.comicName
                    // Each slot's image comes from the first scene generation, using selectedImage
                    // as the URL index, or 0 when it is null. A null or empty list, or an index
                    // outside the URLs, gives the placeholder instead. For example, selectedImage
                    // 2 with two URLs falls back to the placeholder.
                    var imageUrl = ""
                    first.comic.comicSceneGenerations?.let {
                        if (it.isNotEmpty()) {
                            val i = it[0]
                            i.sceneImageUrls?.let {
                                if (it.isNotEmpty()) {
                                    val ind = i.selectedImage ?: 0
                                    if (ind >= 0 && it.size > ind) {
                                        imageUrl = it[ind]
                                        val request = ImageLoader.get().load(imageUrl)
                                        request.placeholder(R.drawable.spn_placeholder_image)
                                        request.into(binding.imgTop1, null)
                                    } else {
                                        binding.imgTop1.setImageResource(
                                            R.drawable.spn_placeholder_image
                                        )
                                    }
                                } else {
                                    binding.imgTop1.setImageResource(R.drawable.spn_placeholder_image)
                                }
                            } ?: let {
                                binding.imgTop1.setImageResource(R.drawable.spn_placeholder_image)
                            }
                        } else {
                            binding.imgTop1.setImageResource(R.drawable.spn_placeholder_image)
                        }
                    } ?: let {
                        binding.imgTop1.setImageResource(R.drawable.spn_placeholder_image)
                    }
                    // Each slot gets a ContestComicClickListener for its own comic. The third
                    // argument is 1 here, 2 for the second slot and 0 for the third.
                    binding.imgTop1.setOnClickListener(
                        ContestComicClickListener(
                            this,
                            first,
                            1
                        )
                    )
                } else {
                    binding.imgTop1.visibility = View.GONE
                }
                // The second slot needs at least two ranked entries, and the third needs three.
                if (rankingList.size > 1) {
                    val second = rankingList[1]
                    binding.tvTop2Name.text = second.comic.comicName
                    var imageUrl = ""
                    second.comic.comicSceneGenerations?.let {
                        if (it.isNotEmpty()) {
                            val i = it[0]
                            i.sceneImageUrls?.let {
                                if (it.isNotEmpty()) {
                                    val ind = i.selectedImage ?: 0
                                    if (ind >= 0 && it.size > ind) {
                                        imageUrl = it[ind]
                                        val request = ImageLoader.get().load(imageUrl)
                                        request.placeholder(R.drawable.spn_placeholder_image)
                                        request.into(binding.imgTop2, null)
                                    } else {
                                        binding.imgTop2.setImageResource(
                                            R.drawable.spn_placeholder_image
                                        )
                                    }
                                } else {
                                    binding.imgTop2.setImageResource(R.drawable.spn_placeholder_image)
                                }
                            } ?: let {
                                binding.imgTop2.setImageResource(R.drawable.spn_placeholder_image)
                            }
                        } else {
                            binding.imgTop2.setImageResource(R.drawable.spn_placeholder_image)
                        }
                    } ?: let {
                        binding.imgTop2.setImageResource(R.drawable.spn_placeholder_image)
                    }
                    binding.imgTop2.setOnClickListener(
                        ContestComicClickListener(
                            this,
                            second,
                            2
                        )
                    )
                } else {
                    binding.imgTop2.visibility = View.GONE
                }
                if (rankingList.size > 2) {
                    val third = rankingList[2]
                    binding.tvTop3Name.text = third.comic.comicName
                    var imageUrl = ""
                    third.comic.comicSceneGenerations?.let {
                        if (it.isNotEmpty()) {
                            val i = it[0]
                            i.sceneImageUrls?.let {
                                if (it.isNotEmpty()) {
                                    val ind = i.selectedImage ?: 0
                                    if (ind >= 0 && it.size > ind) {
                                        imageUrl = it[ind]
                                        val request = ImageLoader.get().load(imageUrl)
                                        request.placeholder(R.drawable.spn_placeholder_image)
                                        request.into(binding.imgTop3, null)
                                    } else {
                                        binding.imgTop3.setImageResource(
                                            R.drawable.spn_placeholder_image
                                        )
                                    }
                                } else {
                                    binding.imgTop3.setImageResource(R.drawable.spn_placeholder_image)
                                }
                            } ?: let {
                                binding.imgTop3.setImageResource(R.drawable.spn_placeholder_image)
                            }
                        } else {
                            binding.imgTop3.setImageResource(R.drawable.spn_placeholder_image)
                        }
                    } ?: let {
                        binding.imgTop3.setImageResource(R.drawable.spn_placeholder_image)
                    }
                    binding.imgTop3.setOnClickListener(
                        ContestComicClickListener(
                            this,
                            third,
                            0
                        )
                    )
                } else {
                    binding.imgTop3.visibility = View.GONE
                }

                // This uses plain let, not ?.let, so a null contest or a null rewards list both
                // reach the null branch below as null.
                it.contest?.rewards.let {
                    if (it != null) {
                        // Rewards fill the labels by index 0–2. Any missing entry leaves its label
                        // blank, so with two rewards tvReward3 shows "".
                        if (it.isNotEmpty()) {
                            binding.tvReward1.text = it[0].rewardAmount.toString()
                        } else binding.tvReward1.text = ""
                        if (it.size > 1) {
                            binding.tvReward2.text = it[1].rewardAmount.toString()
                        } else binding.tvReward2.text = ""
                        if (it.size > 2) {
                            binding.tvReward3.text = it[2].rewardAmount.toString()
                        } else binding.tvReward3.text = ""
                    } else {
                        binding.tvReward1.text = ""
                        binding.tvReward2.text = ""
                        binding.tvReward3.text = ""
                    }
                }
            } ?: let {
                // With no master data every podium image is hidden and every reward label is
                // blanked. Nothing here shows these views again.
                binding.imgTop1.visibility = View.GONE
                binding.imgTop2.visibility = View.GONE
                binding.imgTop3.visibility = View.GONE
                binding.tvReward1.text = ""
                binding.tvReward2.text = ""
                binding.tvReward3.text = ""
            }

            // These run whether or not master data was present: the content layout is disabled,
            // any refresh indicator stops, and the data view replaces the loading view.
            binding.layoutContent.isEnabled = false
            binding.rootRefreshLayout.isRefreshing = false
            ViewExt.gone(binding.viewLoading)
            ViewExt.visible(binding.viewData)

        } else {
            ViewExt.gone(binding.viewLoading)
            ViewExt.gone(binding.viewData)
            ViewExt.visible(binding.viewEmpty)
        }


        // Both buttons use ContestActionListener with this fragment, mode 0 for creating a comic
        // and mode 1 for claiming a reward.
        binding.btnCreateComic.setOnClickListener(
            ContestActionListener(
                this,
                0
            )
        )

        (viewModel as ContestViewModel).rankingsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(ContestRankingHandler(this, 2), 2)
        )
        // This runs on every initViews call. The my-comics list is filled from the cache only when
        // the adapter is still empty.
        loadMyComics()

        binding.btnClaimReward.setOnClickListener(
            ContestActionListener(
                this,
                1
            )
        )

        // Pull-to-refresh, and the registrations under keys 68 and 69, each use
        // ContestRankingRefresher on this fragment with modes 0, 1 and 2.
        binding.rootRefreshLayout.setOnRefreshListener(
            ContestRankingRefresher(this, 0)
        )

        AnalyticsTracker.register(
            68,
            this,
            ContestRankingRefresher(this, 1)
        )
        AnalyticsTracker.register(
            69,
            this,
            ContestRankingRefresher(this, 2)
        )

    }

    /**
     * The size check keeps a second call from adding the same cached comics twice. An empty cache
     * hides the "your comics" header, and this method never shows it again.
     */
    fun loadMyComics() {
        if (AppApplication.contestMyComics.isNotEmpty()) {
            if (contestMyComicsItemAdapter.comics.size == 0) {
                contestMyComicsItemAdapter.setItems(AppApplication.contestMyComics, false, keyAdsManager)
            }
        } else {
            ViewExt.gone(binding.viewYourComicHeader)
        }
    }

    /**
     * This stays null until another part of the app assigns it, and openSelectedComic does nothing
     * while it is null.
     */
    var selectedComic: ContestComic? = null

    fun openSelectedComic() {
        selectedComic
            ?.let {
                ContestActivity.openComic(
                    requireActivity(),
                    it.id,
                    it.likedByCurrentUser,
                    it.comic
                )
            }
    }

    /**
     * Only the adapters' own lists are cleared here. AppApplication.contestRanking is left as it
     * is, so the next initViews can draw the podium and list again from the cache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AnalyticsTracker.unregister(this)
        AnalyticsTracker.unregister(contestMyComicsItemAdapter)
        contestMyComicsItemAdapter.comics.clear()
        AnalyticsTracker.unregister(contestRankingItemAdapter)
        contestRankingItemAdapter.items.clear()
    }


}
