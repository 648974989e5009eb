/*
 * Screen where the user writes a prompt and starts comic generation. initViews fills the
 * horizontal suggestion list and prefills the prompt for a TRY_COMIC launch. It also observes the
 * script results, prepares the rewarded-ad manager, loads a rewarded ad and initialises
 * IronSource. requestComicGeneration stores the request and checks the daily free count and the
 * paid generation counts. It then either calls generateScript or shows the subscription popup.
 * generateComic, from ComicGenerationListener, picks the path by useRewardFlow.
 */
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
import app.home.HomeAdapter as SuggestionAdapter
import ads2.ComicGenerationListener
import ads2.RewardAdManager
import ads2.RewardLoadCallback
import app.databinding.LottieCreateBaseBinding
import app.dispatch.Dispatcher
import app.prompt.FunctionObserver
import app.subs.SubsPopupFragment
import app.ui.fragment.ContentFragment
import app.comic.ui.CreateComicCallback
import app.sheet.SimpleSheet
import constant.ComicTryType
import analytics.AnalyticsTracker
import app.report.ui.RewardVideoListener
import app.dispatch.ListenerAdapter as InitCallback
import javax.inject.Inject

class CreateComicActivity : BaseActivity<LottieCreateBaseBinding, MainActivityViewModel>(),
    ComicGenerationListener {

    companion object {
        const val DEFAULT_MODE = 0
    }

    //region Define component
    var useRewardFlow = true //  Mặc định là reward

    /**
     * These fields hold the last request, which generateScript passes to createScript.
     * requestComicGeneration sets them, and the cover toggle also flips withCover.
     */
    private var prompt = ""     // Lưu prompt
    private var model = "GEMINI" // Lưu model

    private var pages: Int = 0
    var withCover = true

    private var withImages: Boolean = false

    private var withDialogue = false
    /**
     * Created in initViews, so requestComicGeneration works only after onCreate has run.
     */
    private lateinit var popupSuggestSubs: SubsPopupFragment
    private lateinit var popupNoAds: ContentFragment
    private var tryType: ComicTryType = ComicTryType.CREATE_COMIC

    @Inject
    lateinit var rewardAdManager: RewardAdManager

    private lateinit var simpleSheet: SimpleSheet
    //endregion

    //region App cycles
    override fun initViews() {
        val isFirstOpen = sharedPreferences.firstOpen
        if (isFirstOpen) firebaseAnalytics.logEvent("first_open_open_add_comic", null)
        firebaseAnalytics.logEvent("open_add_comic", null)

        simpleSheet = SimpleSheet().apply { arguments = Bundle() }

        val createWidget = binding.createWidget
        createWidget.comicListener = this
        // Hiển thị danh sách gợi ý theo chiều ngang
        val suggestionAdapter = SuggestionAdapter(this)
        // The suggestions come from the widget's own preferences.
        val suggestionList = createWidget.binding.suggestionList
        suggestionList.layoutManager =
            LinearLayoutManager(suggestionList.context, LinearLayoutManager.HORIZONTAL, false)
        suggestionList.adapter = suggestionAdapter
        val comicSuggestions = createWidget.sharedPreferences.comicSuggestions
        // The list is cleared before the suggestions are added, so a second call does not
        // duplicate them.
        suggestionAdapter.items.clear()
        suggestionAdapter.items.addAll(comicSuggestions)
        suggestionAdapter.notifyDataSetChanged()

        try {
            // A missing "type" extra makes this cast throw. The catch logs it and the prompt stays
            // empty.
            val type = intent.getSerializableExtra("type") as ComicTryType
            if (type == ComicTryType.TRY_COMIC) {
                val content = intent.getStringExtra("content")
                // A null "content" becomes an empty prompt.
                binding.createWidget.setPromptText(content ?: "", true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        popupSuggestSubs = SubsPopupFragment()

        viewModel.contestLiveData.observe(
            this,
            // The new script opens the comic editor with it ("script_model").
            FunctionObserver(CreateComicCallback(this, 0), 6))

        // A refused request shows the server's message.
        viewModel.progressLiveData.observe(this, FunctionObserver(CreateComicCallback(this, 1), 6))

        binding.iconView.setOnClickListener {
            // The icon shows the state the flag is about to take. With withCover true, it shows
            // the disabled icon and the flag becomes false.
            if (withCover) {
                binding.iconView.setImageResource(R.drawable.create_check_disabled)
            } else {
                binding.iconView.setImageResource(R.drawable.create_check_icon)
            }
            withCover = !withCover

        }

        // These must be set before the load below, which reads rewardAdManager.context.
        rewardAdManager.apply {
            // Gán các phụ thuộc qua setter
            context = this@CreateComicActivity
            activity = this@CreateComicActivity
            ioRewardAdEvent = this@CreateComicActivity
        }
        val adRequest = AdRequest.Builder().build()
        // The result goes to RewardLoadCallback with code 1, tied to this manager.
        RewardedAd.load(
            rewardAdManager.context,
            rewardAdManager.keyAdsManager.prefs.keyRewardedAd,
            adRequest,
            RewardLoadCallback(rewardAdManager, 1)
        )

        // IronSource is set up only when ContextProvider already holds an application context.
        if (ContextProvider.getInstance().applicationContext != null) {
            IronSource.onResume(this)
            IronSource.init(
                this,
                sharedPreferences.appKeyIronSource,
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

    override fun getLayoutId(): Int =
        R.layout.bottom_sheet_create_comic
    override fun getViewModelClass(): Class<MainActivityViewModel> =
        MainActivityViewModel::class.java
    //endregion

    //region component
    fun generateScript() {
        val isFirstOpen = sharedPreferences.firstOpen
        if (isFirstOpen) firebaseAnalytics.logEvent("first_comic_click_creation", null)
        firebaseAnalytics.logEvent("comic_click_creation", null)
        ViewExt.visible(binding.mainLoadingView)
        binding.animationView.playAnimation()
        viewModel.createScript(prompt, model, pages, withCover, withImages, withDialogue)
    }

    /**
     * Runs the same logging, loading view and createScript call as generateScript.
     */
    fun generateScriptFallback() {
        val isFirstOpen = sharedPreferences.firstOpen
        if (isFirstOpen) firebaseAnalytics.logEvent("first_comic_click_creation", null)
        firebaseAnalytics.logEvent("comic_click_creation", null)
        ViewExt.visible(binding.mainLoadingView)
        binding.animationView.playAnimation()
        viewModel.createScript(prompt, model, pages, withCover, withImages, withDialogue)
    }


    fun requestComicGeneration(
        numberPage: Int,
        prompt: String,
        coverToggleStatus: Boolean,
        settingsAccess: Boolean,
        dialogContentIsRequired: Boolean,
    ) {
        useRewardFlow = true
        this.prompt = prompt      // Luu prompt
        model = "GEMINI"
        pages = numberPage
        withCover = coverToggleStatus
        withImages = settingsAccess
        withDialogue = dialogContentIsRequired

        val numberFreeComic = sharedPreferences.numberFreeComic
        // With no user info the method does nothing: no generation and no message.
        val userInfo = AppApplication.userInfo

        if (userInfo != null) {
            val usedCountToday = userInfo.comicGeneratedCountToday

            // For example, a daily allowance of 3 with 1 used gives 2, so generation starts at
            // once. With 5 used it gives 0.
            val remainFreeCount = if (usedCountToday < numberFreeComic) {
                numberFreeComic - usedCountToday
            } else {
                0
            }

            if (remainFreeCount > 0) {
                generateScript()
                return
            }

            // Blocked only when there is no one-time generation left and either the user is not
            // premium or has no subscription generations left. A premium user with 2 subscription
            // generations goes on.
            if (userInfo.remainingOnetimeGen <= 0 &&
                (!AppApplication.isPremium || userInfo.remainingSubGen <= 0)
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
        // Hides the keyboard before the prompt text is replaced.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.promptInput.windowToken, 0)

        // With no suggestions, only the keyboard is hidden.
        if (sharedPreferences.comicSuggestions.isNotEmpty()) {
            val suggestionIndex =
                (0 until sharedPreferences.comicSuggestions.size).random()
            val selectedSuggestion =
                sharedPreferences.comicSuggestions[suggestionIndex].content
            binding.createWidget.setPromptText(
                selectedSuggestion, isUserSuggestion
            )
            // Only user-triggered reloads are logged.
            if (isUserSuggestion) {
                val isFirstOpen = sharedPreferences.firstOpen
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
        // A new popup with empty arguments is created on every call.
        popupNoAds = ContentFragment()
        popupNoAds.arguments = Bundle()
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
        // The lightning cost is shown only for premium users.
        if (AppApplication.isPremium) {
            binding.createWidget.showLightningCost()
        }
        // Shows the comic quota on the reward path and the video quota otherwise.
        if (useRewardFlow) {
            binding.createWidget.updateComicQuota()
        } else {
            binding.createWidget.updateVideoQuota()
        }
    }
    //endregion
}
