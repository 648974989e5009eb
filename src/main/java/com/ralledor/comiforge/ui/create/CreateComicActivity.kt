package com.ralledor.comiforge.ui.create

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import app.util.ViewExt
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import adapter.SuggestionAdapter
import ads2.ComicGenerationListener
import ads2.RewardAdManager
import ads2.RewardLoadCallback
import app.databinding.LottieCreateBaseBinding
import app.dispatch.Dispatcher
import app.prompt.FunctionObserver
import app.subs.SubsPopupFragment
import app.ui.fragment.ContentFragment
import app.ui.listener.SwitchClickListener
import app.sheet.SimpleSheet
import constant.ComicTryType
import analytics.AnalyticsTracker
import app.report.ui.RewardVideoListener
import app.app.InitCallback
import javax.inject.Inject

/**
 * Comic creation screen. It also receives generate and no-ads callbacks through
 * ComicGenerationListener.
 */
class CreateComicActivity : BaseActivity<LottieCreateBaseBinding, MainActivityViewModel>(),
    ComicGenerationListener {

    companion object {
        const val DEFAULT_MODE = 0
    }

    //region Define component
    private var useRewardFlow = true //  Mặc định là reward

    private var prompt = ""     // Lưu prompt
    private var model = "GEMINI" // Lưu model

    private var pages: Int = 0
    private var withCover = true

    private var withImages: Boolean = false

    private var withDialogue = false
    private lateinit var popupSuggestSubs: SubsPopupFragment
    private lateinit var popupNoAds: ContentFragment
    private var tryType: ComicTryType = ComicTryType.CREATE_COMIC

    @Inject
    lateinit var rewardAdManager: RewardAdManager

    private lateinit var mainFragment: SimpleSheet
    //endregion

    //region App cycles
    override fun initViews() {
        val isFirstOpen = sharedPreferences.getFirstOpen()
        if (isFirstOpen) firebaseAnalytics.logEvent("first_open_open_add_comic", null)
        firebaseAnalytics.logEvent("open_add_comic", null)

        mainFragment = SimpleSheet().apply { b0(Bundle()) }

        val createWidget = binding.createWidget
        createWidget.fragmentListener = this
        // Hiển thị danh sách gợi ý theo chiều ngang
        val suggestionAdapter = SuggestionAdapter(this)
        val suggestionList = createWidget.binding.suggestionList
        suggestionList.layoutManager =
            LinearLayoutManager(suggestionList.context, LinearLayoutManager.HORIZONTAL, false)
        suggestionList.adapter = suggestionAdapter
        // Cleared before refilling, so the adapter shows exactly the stored suggestions with no
        // duplicates.
        val comicSuggestions = createWidget.sharedPreferences.getComicSuggestions()
        suggestionAdapter.items.clear()
        suggestionAdapter.items.addAll(comicSuggestions)
        suggestionAdapter.notifyDataSetChanged()

        try {
            // A missing or wrong-typed "type" extra makes this cast throw. The exception is only
            // logged, so the screen opens with an empty prompt.
            val type = intent.getSerializableExtra("type") as ComicTryType
            if (type == ComicTryType.TRY_COMIC) {
                val content = intent.getStringExtra("content")
                binding.createWidget.setPromptText(content ?: "", isUserSuggestion = true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        popupSuggestSubs = SubsPopupFragment()

        viewModel.contestLiveData.observe(
            this,
            FunctionObserver { logElementId ->
                if (logElementId == null) return@FunctionObserver
                // Any non-null value starts script generation with the stored prompt and settings.
                generateScriptFallback()
            })

        // Observe scriptLiveData
        viewModel.scriptLiveData.observe(this, FunctionObserver { panels ->
            if (panels == null) return@FunctionObserver
            val generatedImages = viewModel.scriptImagesLiveData.value
            // Navigation needs both panels and images. If images are still null, this emission is
            // skipped.
            if (generatedImages == null) return@FunctionObserver
            val bundle = Bundle()
            bundle.putSerializable(
                "STATUS", app.comic.ui.GeneratedComic(
                    prompt = prompt, panels = panels, generatedImages = generatedImages
                )
            )
            // Tells the next screen to restore the creation in the bundle instead of starting a
            // new one.
            bundle.putBoolean("KEY_HOME_RESTORE_CREATION", true)
            Navigator.redirect(this, ProcessActivity::class.java, bundle, true, "")
        })

        binding.iconView.setOnClickListener(SwitchClickListener {
            if (withCover) {
                binding.iconView.setImageResource(R.drawable.create_check_disabled)
            } else {
                binding.iconView.setImageResource(R.drawable.create_check_icon)
            }
            // The icon is set for the new state before the flag flips. For example, true shows the
            // disabled check and becomes false.
            withCover = !withCover

        })

        // These must be set before the load below, which reads rewardAdManager.context.
        rewardAdManager.apply {
            // Gán các phụ thuộc qua setter
            context = this@CreateComicActivity
            activity = this@CreateComicActivity
            rewardAdEvent = this@CreateComicActivity
        }
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            rewardAdManager.context,
            rewardAdManager.keyAdsManager.prefs.keyRewardedAd,
            adRequest,
            RewardLoadCallback(rewardAdManager, 1)
        )

        // IronSource starts only when its context provider already has an application context.
        if (ContextProvider.getInstance().applicationContext != null) {
            IronSource.onResume(this)
            IronSource.init(
                this,
                sharedPreferences.getAppKeyIronSource(),
                InitCallback(27)
            )
            IronSource.setLevelPlayRewardedVideoListener(
                RewardVideoListener(
                    1,
                    this@CreateComicActivity
                )
            )
        }

        AnalyticsTracker.register(
            100,
            this,
            Dispatcher(11, this)
        )
    }

    override fun applyDarkTheme() {
    }

    override fun applyLightTheme() {
    }

    override val layoutId: Int
        get() = R.layout.lottie_create_base
    override val viewModelClass: Class<MainActivityViewModel>
        get() = MainActivityViewModel::class.java
    //endregion

    //region component
    fun generateScript() {
        val isFirstOpen = sharedPreferences.getFirstOpen()
        if (isFirstOpen) firebaseAnalytics.logEvent("first_comic_click_creation", null)
        firebaseAnalytics.logEvent("comic_click_creation", null)
        ViewExt.visible(binding.mainLoadingView)
        binding.animationView.f()
        viewModel.createScript(prompt, model, pages, withCover, withImages, withDialogue)
    }

    fun generateScriptFallback() {
        val isFirstOpen = sharedPreferences.getFirstOpen()
        if (isFirstOpen) firebaseAnalytics.logEvent("first_comic_click_creation", null)
        firebaseAnalytics.logEvent("comic_click_creation", null)
        ViewExt.visible(binding.mainLoadingView)
        binding.animationView.f()
        viewModel.createScript(prompt, model, pages, withCover, withImages, withDialogue)
    }


    fun requestComicGeneration(
        numberPage: Int,
        prompt: String,
        coverToggleStatus: Boolean,
        settingsAccess: Boolean,
        dialogContentIsRequired: Boolean,
    ) {
        // Set true on every request. onResume reads it to choose between comic and video quota.
        useRewardFlow = true
        this.prompt = prompt      // Luu prompt
        model = "GEMINI"
        pages = numberPage
        withCover = coverToggleStatus
        withImages = settingsAccess
        withDialogue = dialogContentIsRequired

        val numberFreeComic = sharedPreferences.getNumberFreeComic()
        val userInfo = AppApplication.userInfo

        // With no userInfo, the settings are stored but nothing is generated.
        if (userInfo != null) {
            val usedCountToday = userInfo.getComicGeneratedCountToday()

            // Example: with 3 free comics and 1 used today, 2 remain and generation starts at
            // once. With 5 used the result is 0, never negative.
            val remainFreeCount = if (usedCountToday < numberFreeComic) {
                numberFreeComic - usedCountToday
            } else {
                0
            }

            if (remainFreeCount > 0) {
                generateScript()
                return
            }

            // With no free tries left, generation needs a one-time credit, or a subscription
            // credit for premium users. Otherwise the subscription popup is shown.
            if (userInfo.getRemainingOnetimeGen() <= 0 &&
                (!AppApplication.isPremium || userInfo.getRemainingSubGen() <= 0)
            ) {
                ViewExt.toast(this, "0 free tries left today. Come back tomorrow for more!")
                popupSuggestSubs.show(supportFragmentManager, popupSuggestSubs.tag)
                return
            }

            generateScript()
            return
        }
    }

    @Suppress("DEPRECATION")
    fun reloadSuggestion(isUserSuggestion: Boolean) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.promptInput.windowToken, 0)

        // The guard keeps random() away from an empty range, which would throw
        // NoSuchElementException.
        if (sharedPreferences.getComicSuggestions().isNotEmpty()) {
            val suggestionIndex =
                (0 until sharedPreferences.getComicSuggestions().size).random()
            val selectedSuggestion =
                sharedPreferences.getComicSuggestions()[suggestionIndex].content
            binding.createWidget.setPromptText(
                selectedSuggestion, isUserSuggestion
            )
            // Analytics are logged only for reloads the user asked for, not for automatic ones.
            if (isUserSuggestion) {
                val isFirstOpen = sharedPreferences.getFirstOpen()
                if (isFirstOpen) firebaseAnalytics.logEvent(
                    "first_open_click_reload_comic", null
                )
                firebaseAnalytics.logEvent(
                    "click_reload_comic", null
                )
            }
        }
    }



    override fun generateComic() {
        if (useRewardFlow) {
            generateScript()
        } else {
            generateScriptFallback()
        }
    }


    override fun showNoAdsPopup() {
        // A new popup is built on every call and replaces the previous reference.
        popupNoAds = ContentFragment()
        popupNoAds.b0(Bundle())
        popupNoAds.show(supportFragmentManager, popupNoAds.tag)
    }

    //endregion

    //region helper
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // Premium users also see the lightning cost. The quota shown depends on the last request's
        // flow.
        if (AppApplication.isPremium) {
            binding.createWidget.showLightningCost()
        }
        if (useRewardFlow) {
            binding.createWidget.updateComicQuota()
        } else {
            binding.createWidget.updateVideoQuota()
        }
    }
    //endregion
}
