/*
 * Screen that shows comic tags in a horizontal list and, for the selected config, its showcases in
 * a two-row horizontal grid, with a request button whose look depends on that config's
 * isRequestMore flag. initViews chooses the starting tag and config from intent extras, and
 * onTagSelected repeats the config lookup by tag id and rebinds the grid and the button. onResume
 * initializes the interstitial ad and loads it. When the ad is dismissed or skipped, openShowcase
 * starts the showcase screen with the selected config order and selectedShowcaseResponse, which
 * must be assigned before either callback fires.
 */
package com.ralledor.comiforge.uiv2.comic_repository

import ads2.ContestAdHost
import ads2.InterstitialAdManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import repository.clicks.RepositoryClickListener
import app.util.ViewExt
import com.ironsource.mediationsdk.IronSource
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.ComicMasterData.ComicConfig
import com.ralledor.comiforge.data.model.general.ComicMasterData.ComicTag
import com.ralledor.comiforge.data.model.general.MasterData.ComicShowcase
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity
import app.comic.contest.ComicShowcaseAdapter
import app.comic.contest.RepositoryTagListener
import app.comic.contest.TagAdapter
import app.databinding.ComicRepositoryActivityBinding
import app.ui.listener.ComicClickAction

class ComicRepositoryActivity :
    BaseActivity<ComicRepositoryActivityBinding, MainActivityViewModel>(),
    RepositoryTagListener, ContestAdHost {

    private var selectedPosition = 1

    /**
     * Assigned in initViews and again in onTagSelected, and read by updateRequestButton and
     * openShowcase.
     */
    lateinit var selectedConfig: ComicConfig

    private lateinit var homeRepositoryTagAdapter: TagAdapter
    private lateinit var comicItemAdapter: ComicShowcaseAdapter

    lateinit var interstitialAdManager: InterstitialAdManager

    lateinit var selectedShowcaseResponse: ComicShowcase

    override fun initViews() {

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Both extras default to 1 when absent.
        val defaultConfigId = intent.getIntExtra("comicConfigOrder",1)
        val defaultTag = intent.getIntExtra("tagId",1)

        binding.backButton.setOnClickListener(RepositoryClickListener(this,0))

        homeRepositoryTagAdapter = TagAdapter().apply { ioRepositoryTagEvent = this@ComicRepositoryActivity }
        binding.tagRecycler.apply {
            adapter = homeRepositoryTagAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        homeRepositoryTagAdapter.apply {
            val localData = AppApplication.comicTags
            if (localData.isNotEmpty()) {
                // Every flag is cleared before matching, so a stale selection never survives. If
                // no tag id matches, none is selected and the adapter's selectedIndex keeps its
                // previous value.
                localData.forEachIndexed { index, it ->
                    it.isSelected = false
                    if(it.id == defaultTag){
                        it.isSelected = true
                        homeRepositoryTagAdapter.selectedIndex = index
                    }
                }
            }
            items.clear()
            items.addAll(localData)
            notifyDataSetChanged()
        }

        // Yields the index of the first config whose order equals the extra. For example, orders
        // [3, 1, 2] with extra 1 map to [-1, 1, -1], so index 1 is picked. With no match,
        // DEFAULT_ID (0) is used, so comicConfigs must not be empty.
        val comicAdId = AppApplication.comicConfigs.mapIndexed {
                index, comicConfig -> if(comicConfig.order == defaultConfigId){
                    return@mapIndexed index
        } else -1  }.firstOrNull {
                it != -1
            } ?: DEFAULT_ID

        selectedConfig = AppApplication.comicConfigs[comicAdId]

        // Has to run after selectedConfig is assigned, because it reads that lateinit field.
        updateRequestButton()

        comicItemAdapter = ComicShowcaseAdapter(ComicClickAction(3, this))

        binding.rcvComics.apply {
            adapter = comicItemAdapter
            layoutManager = GridLayoutManager(context,2,RecyclerView.HORIZONTAL,false)
        }

        // Without a serialComicConfig, the grid is left empty and the loading view is not hidden.
        AppApplication.comicConfigs[comicAdId].serialComicConfig?.let {
            comicItemAdapter.setItems(it.comicShowcases)
            ViewExt.gone(binding.viewLoading)
            ViewExt.visible(binding.rcvComics)
        }
    }

    /**
     * Each branch sets a new click listener, so the button's action (RepositoryClickListener kind
     * 1 or 2) always matches the current config's flag.
     */
    fun updateRequestButton(){
        if(selectedConfig.isRequestMore){
            binding.requestIcon.setImageResource(2131231268)
            binding.requestText.text = "New Episode Requested!"
            binding.requestButton.setBackgroundResource(2131099764)
            binding.requestButton.setOnClickListener(RepositoryClickListener(this,1))
        } else {
            binding.requestIcon.setImageResource(2131231267)
            binding.requestText.text = "Request More Episode"
            binding.requestButton.setBackgroundResource(R.drawable.bg_button_blue_2)
            binding.requestButton.setOnClickListener(RepositoryClickListener(this,2))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comic_repository
    }

    override fun applyLightTheme() {}

    override fun applyDarkTheme() {}

    override fun getViewModelClass(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    override fun onResume() {
        super.onResume()

        IronSource.onResume(this)

        // Runs on every resume and comes before loadAd, so an ad is requested each time the screen
        // returns to the foreground.
        interstitialAdManager.init(this,
            this@ComicRepositoryActivity,
            this@ComicRepositoryActivity)
        interstitialAdManager.loadAd(keyAdsManager.prefs.keyFullOtherScene)
    }

    override fun onTagSelected(item: ComicTag) {
        // Resets the scroll and shows the loading view until the new showcases are bound.
        binding.scrollView.scrollTo(0,0)
        ViewExt.visible(binding.viewLoading)
        ViewExt.gone(binding.rcvComics)
        // Same lookup as in initViews, but matched on the tag id of each config's
        // serialComicConfig, and a null config or tag never matches. For example, tag ids [5, 7]
        // with item.id 7 pick index 1, and no match falls back to DEFAULT_ID.
        val comicAdId = AppApplication.comicConfigs.mapIndexed {
                index, comicConfig ->
                    if(comicConfig.serialComicConfig?.tag?.id == item.id){ return@mapIndexed index
            } else -1 }.firstOrNull { it != -1 } ?: DEFAULT_ID
        selectedConfig = AppApplication.comicConfigs[comicAdId]
        updateRequestButton()
        AppApplication.comicConfigs[comicAdId].serialComicConfig?.let {
            comicItemAdapter.setItems(it.comicShowcases)
            ViewExt.gone(binding.viewLoading)
            ViewExt.visible(binding.rcvComics)
        }
    }

    fun openShowcase() {
        // selectedShowcaseResponse is lateinit, so reading it before it is assigned throws.
        val repoConfig = selectedConfig.order
        val selectedScript = selectedShowcaseResponse
        val comicShowcase = Intent(
            this@ComicRepositoryActivity,
            ComicShowCaseActivity::class.java
        )
        comicShowcase.putExtra("configOrder",repoConfig)
        comicShowcase.putExtra("script_model",selectedScript)
        startActivity(comicShowcase)
    }

    /**
     * Does nothing, so a failed load does not open the showcase from here.
     */
    override fun onInterstitialFailedToLoad() {}

    /** The showcase picked before the ad (ComicClickAction kind 3) opens once the ad is closed. */
    override fun onAdDismissed() {
        openShowcase()
    }

    /** No ad is shown to premium users: the picked showcase opens at once. */
    override fun onInterstitialSkipped() {
        openShowcase()
    }

    companion object {
        /**
         * Index into comicConfigs used when a lookup finds no match.
         */
        const val DEFAULT_ID = 0
    }

}
