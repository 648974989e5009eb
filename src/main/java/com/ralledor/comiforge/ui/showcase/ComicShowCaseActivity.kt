/*
 * Shows a ready-made comic showcase read from the launching intent and handles unlocking it.
 * initViews hands the comic view the view model, preferences, ad manager, analytics and this
 * activity as its callbacks, then turns each showcase scene into a ScriptModelScene for the pager.
 * It also fetches the scene voices and sets the locked or unlocked controls. Each resume
 * re-enables back and next and loads a fresh interstitial. When that ad is dismissed or skipped
 * and pendingShowcase is set, the next showcase opens with the same configOrder and this screen
 * finishes. A confirmed onResult asks the view model to unlock the current showcase.
 */
package com.ralledor.comiforge.ui.showcase

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads2.ContestAdHost
import ads2.InterstitialAdManager
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.download.DownloadResourceActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import app.comic.ui.ComicViewActivityEvent
import app.databinding.ShowCaseBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.listener.ActionCallback
import app.ui.listener.BooleanCallback
import app.ui.listener.ComicViewClickListener
import app.ui.listener.MultiClickListener
import app.contest.FunctionObserverAdapter
import showcase.SceneCountHandler
import showcase.ShowcaseActionListener
import showcase.ShowcaseNavigator
import showcase.ShowcasePageListener
import showcase.ShowcaseUnlockFragment
import app.comic.contest.fetchShowcaseVoice
import app.comic.contest.increaseShowcaseViews
import com.ralledor.comiforge.data.response.ComicVoiceResponse
import analytics.AnalyticsTracker

class ComicShowCaseActivity : BaseActivity<ShowCaseBinding, ComicViewModel>(), ComicViewActivityEvent,
    BooleanCallback, ActionCallback, ContestAdHost {
    override fun getViewModelClass() = ComicViewModel::class.java
    override fun getLayoutId() = 2131558445

    /**
     * The showcase on screen, from the "script_model" extra. When it is null the whole comic setup
     * in initViews is skipped.
     */
    var showcase: MasterData.ComicShowcase? = null
    /**
     * The showcase to open after an interstitial. While it is null, dismissing or skipping the ad
     * opens nothing.
     */
    var pendingShowcase: MasterData.ComicShowcase? = null
    /**
     * Read from the intent, with -1 when the extra is absent, and passed unchanged to the next
     * showcase.
     */
    var configOrder = -1
    /**
     * Starts at 2, so the SceneCountHandler observer receives that value as soon as the activity
     * is started.
     */
    val statusLiveData = MutableLiveData(2)

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    override fun applyDarkTheme() {

    }

    override fun applyLightTheme() {

    }

    override fun initViews() {
        // statusBarColor takes effect only when the window draws system bar backgrounds and the
        // status bar is not translucent, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = ContextCompat.getColor(this, 2131099900)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        showcase = intent.getParcelableExtra("script_model")
        configOrder = intent.getIntExtra("configOrder", -1)

        showcase?.let { model ->
            binding.apply {
                comicView.initialize(
                    viewModel,
                    sharedPreferences,
                    keyAdsManager,
                    firebaseAnalytics,
                    supportFragmentManager,
                    this@ComicShowCaseActivity,
                    this@ComicShowCaseActivity,
                    this@ComicShowCaseActivity
                )
                // Only non-premium users count a view of the showcase. The scope is not tied to this
                // activity, so the call is not cancelled on destroy.
                if (!AppApplication.isPremium) {
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.increaseShowcaseViews(model.id)
                    }
                }
                comicView.comicShowcase = model
                comicView.scriptModel = null
                // Ad placeholders are not counted as scenes
                comicView.sceneCount = model.comicScenes.filter { !it.isAds }.size
                comicView.bottomSheetUnlockShowcase = ShowcaseUnlockFragment(
                    model.id,
                    comicView,
                    comicView.downloadLightningCost
                )
                // Adds one entry per scene, ad placeholders included. For example, 5 scenes of
                // which 1 is an ad give sceneCount 4 but 5 added entries.
                model.comicScenes.forEach {
                    // Each entry keeps the source scene's order, prompt, script, title and voice
                    // URL, with its single image wrapped in a list.
                    comicView.scenes.add(ScriptModelScene(
                        model.id,
                        false,
                        it.scenePrompt,
                        it.script,
                        it.sceneTitle,
                        it.order,
                        0,
                        listOf(it.sceneImage),
                        false,
                        false,
                        it.scriptVoiceUrl,
                        emptyList()
                    ))
                }
                // The pager is set up only after the scene list is filled, then moved to the first
                // page.
                comicView.setupPager()
                comicView.binding.pager.setCurrentItem(0)
                // The showcase's voices (fetchShowcaseVoice puts them in errorState) go to the
                // voice widget, which plays the one of the current scene.
                viewModel.errorState.observe(this@ComicShowCaseActivity) {
                    (it as? ComicVoiceResponse)?.let { voices -> comicView.setVoiceResponses(voices.scriptVoices) }
                }
                // Runs in viewModelScope, so the request lasts as long as the view model, not as
                // long as this activity's views.
                viewModel.viewModelScope.launch { viewModel.fetchShowcaseVoice(model.id) }
                // An unlocked showcase gets the sound toggle. A locked one instead gets adsHelper
                // layout mode 2 and a share image whose taps go to ComicViewClickListener with
                // index 2.
                if (model.unlocked) {
                    comicView.setupSoundToggle()
                } else {
                    comicView.adsHelper.layoutMode = 2
                    val comicBinding = comicView.binding
                    comicBinding.shareImage.setImageResource(2131231196)
                    comicBinding.shareImage.setOnClickListener(ComicViewClickListener(2, comicView))
                }
                btnNextScene.setOnClickListener(ShowcaseActionListener(this@ComicShowCaseActivity, 2))
                statusLiveData.observe(this@ComicShowCaseActivity,
                    FunctionObserverAdapter(
                        SceneCountHandler(
                            model,
                            this@ComicShowCaseActivity
                        ),
                        13
                    )
                )
                comicView.binding.pager.registerOnPageChangeCallback(ShowcasePageListener(this@ComicShowCaseActivity, 0))
            }
        }

        // Registered even without a showcase, unlike the index-0 listener inside the block, so the
        // pager always gets this callback.
        binding.comicView.binding.pager.registerOnPageChangeCallback(ShowcasePageListener(this, 1))

        // first_open_comic_showcase is logged only while the firstOpen preference is set.
        // open_comic_showcase is logged on every open.
        if (sharedPreferences.firstOpen) {
            firebaseAnalytics.logEvent("first_open_comic_showcase", null)
        }
        firebaseAnalytics.logEvent("open_comic_showcase", null)
        binding.backButton.setOnClickListener(ShowcaseActionListener(this, 0))
        binding.nextButton.setOnClickListener(ShowcaseActionListener(this, 1))
    }

    /**
     * Sets the unlock icon, text, background and click target from isUnlocked, and each call
     * replaces the previous listener. Unlocked taps go to ShowcaseActionListener index 3, locked
     * taps go to MultiClickListener with 13 and scriptId.
     */
    fun updateUnlockState(scriptId: String, isUnlocked: Boolean) {
        if (isUnlocked) {
            binding.unlockIcon.setImageResource(2131231268)
            binding.unlockText.text =
                resources.getString(2131952249)
            binding.unlockButton.setBackgroundResource(2131099764)
            binding.unlockButton.setOnClickListener(ShowcaseActionListener(this, 3))
        } else {
            binding.unlockIcon.setImageResource(2131231267)
            binding.unlockText.text = resources.getString(2131952248)
            binding.unlockButton.setBackgroundResource(2131230974)
            binding.unlockButton.setOnClickListener(MultiClickListener(this, 13, scriptId))
        }
    }

    override fun onSelect(position: Int) {

    }

    override fun showSubscriptionPopup() {

    }

    /**
     * Only a closed ad increments the session interstitial count. A skipped ad in
     * onInterstitialSkipped does not.
     */
    override fun onAdDismissed() {
        sharedPreferences.numberInterAdsOnSession++
        pendingShowcase?.let { model ->
            ShowcaseNavigator.startShowcase(this, configOrder, model)
            finish()
        }
    }

    override fun onOtherSceneClick(scene: ScriptModelScene) {

    }

    /**
     * A skipped ad takes the same path as a dismissed one, minus the session ad count.
     */
    override fun onInterstitialSkipped() {
        proceedToNextEpisode()
    }

    /**
     * A failed load shows nothing; the next episode waits for the next tap.
     */
    override fun onInterstitialFailedToLoad() {
    }

    /**
     * Opens the pending showcase without an ad and finishes this screen.
     */
    fun proceedToNextEpisode() {
        pendingShowcase?.let { model ->
            ShowcaseNavigator.startShowcase(this, configOrder, model)
            finish()
        }
    }

    /**
     * Only a confirmation with a showcase present starts unlockShowcase. The id is read before
     * launch, so the coroutine uses the showcase as it was at the time of the tap.
     */
    override fun onResult(isConfirm: Boolean) {
        if (isConfirm) {
            showcase?.let {
                val model = viewModel
                val id = it.id
                model.viewModelScope.launch {
                    model.unlockShowcase(id)
                }
            }
        }
    }

    override fun onConfirm() {
    }

    /**
     * The comic view's close: nothing is pending on a viewer, so the screen just closes.
     */
    override fun onCancel() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the close is logged whether or not the base class does
        // any logging of its own.
        AnalyticsTracker.logScreenClose(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Permission request 1001: a grant opens DownloadResourceActivity with the current
            // showcase as "content". A denial, or an empty result from a cancelled request, opens
            // nothing.
            1001 -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                } else {
                    val intent = Intent(this, DownloadResourceActivity::class.java).apply {
                        putExtra("content", showcase!!)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both buttons are re-enabled on every resume, including a return from another screen.
        binding.backButton.isEnabled = true
        binding.nextButton.isEnabled = true
        // The ad manager is re-initialised with this activity for all three arguments and a new ad
        // is loaded on each resume, so every return here requests a fresh interstitial.
        interstitialAdManager.init(this, this, this)
        interstitialAdManager.loadAd(keyAdsManager.prefs.keyFullCreateComic)
    }

    override fun onSceneEditClick(position: Int, prompt: String) {

    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Opens the showcase screen for comicShowcase; configOrder is -1 when it belongs to no
         * config.
         */
        @JvmStatic
        fun start(activity: FragmentActivity, configOrder: Int, comicShowcase: MasterData.ComicShowcase) {
            // Uses the same navigator as the next-episode path inside the activity.
            ShowcaseNavigator.startShowcase(activity, configOrder, comicShowcase)
        }
    }
}
