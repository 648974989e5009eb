/*
 * Shows a generated comic from the ScriptModel passed in the intent and drives what the user does
 * next: regenerating a scene, opening the scene sheet after an interstitial, closing, or
 * downloading. initViews binds the script into comicView and connects the view model's states to
 * NorvaLorCallback observers. The scene sheet opens only from onAdDismissed, which both an ad
 * dismissal and a premium skip reach. Regeneration runs in the view model's scope, and onResult
 * then clears the generating flag and reloads the scenes.
 */
package com.ralledor.comiforge.ui.create.promodel

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import ads2.ContestAdHost
import ads2.InterstitialAdManager
import analytics.AnalyticsTracker
import app.norvalor.callbacks.NorvaLorCallback
import app.comic.character.CharacterSelectFragment
import app.util.ViewExt
import com.ironsource.mediationsdk.IronSource
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.download.DownloadResourceActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import androidx.core.content.ContextCompat
import app.coroutines.CoroutineLauncher
import app.databinding.ComicCardBaseBinding
import dialogs.CreateComicFragment
import app.dispatch.Dispatcher
import app.comic.ui.ComicViewActivityEvent
import app.comic.contest.regenerateSceneImage
import app.ui.listener.ActionCallback
import app.ui.listener.BooleanCallback
import app.ui.listener.SwitchClickListener
import app.prompt.FunctionObserver
import app.contest.PageChangeDispatcher
import scene.SelectSceneBottomSheet as SceneSelectSheet
import com.ralledor.comiforge.ui.widget.pagerIndicator
import app.subs.SubsPopupFragment

class NorvaLorCreateActivity : BaseActivity<ComicCardBaseBinding, ComicViewModel>(), ComicViewActivityEvent, BooleanCallback, ContestAdHost, ActionCallback {
    /**
     * Cleared in onResult whenever a generation result arrives, whether it succeeded or not.
     */
    @JvmField
    var generating = false
    /**
     * Created once in initViews and reused. onAdDismissed shows it only while it is not already
     * added.
     */
    @JvmField
    var bottomSheet: SceneSelectSheet? = null
    /**
     * Replaced by a fresh instance each time showSubscriptionPopup decides to show it.
     */
    lateinit var popupSubs: SubsPopupFragment

    lateinit var interstitialAdManager: InterstitialAdManager

    override fun getLayoutId(): Int {
        return 2131558431
    }


    override fun getViewModelClass(): Class<ComicViewModel> {
        return ComicViewModel::class.java
    }

    override fun applyLightTheme() {
    }

    override fun applyDarkTheme() {
    }

    override fun initViews() {
        // --- Window Status Bar Customization ---
        // Enable drawing system bar backgrounds, needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Clear the flag for translucent status bar, allowing it to have a solid background color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Set the status bar background color. This color will fill the area behind the system bar.
        window.setStatusBarColor(ContextCompat.getColor(this, 2131099900))

        // Hide the navigation bar in sticky immersive mode and lay the content out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
        window.setStatusBarColor(ContextCompat.getColor(this, 2131100598))
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )

        // The create button is the only action shown on this screen. onResume re-enables it after
        // each return.
        ViewExt.gone(binding.btnNextEpisode)
        ViewExt.gone(binding.btnNextScene)
        ViewExt.visible(binding.btnCreateComic)

        // Observe ResultState
        viewModel!!.resultState.observe(
            this, FunctionObserver(NorvaLorCallback(this, 0), 6)
        )
        viewModel!!.selectedIndex
            .observe(
                this, FunctionObserver(NorvaLorCallback(this, 1), 6)
            )
        AnalyticsTracker.register(14, this, Dispatcher(15, this))
        bottomSheet = SceneSelectSheet()
        // The script arrives under "script_model" and is stored on the view model. The comic view
        // is set up only when a script is present, while the observers below are registered either
        // way.
        val data = this.intent.getParcelableExtra<ScriptModel>("script_model")
        viewModel!!.script = data
        val script = viewModel!!.script;
        if (script != null) {
            binding.comicView.initialize(
                viewModel,
                sharedPreferences,
                keyAdsManager,
                firebaseAnalytics,
                supportFragmentManager,
                this,
                this,
                this
            )
            binding.comicView.bindScriptModel(script)
            binding.comicView.setupSoundToggle()
            binding.comicView.hasLoadedAds = true
            binding.comicView.playVoice(null)
            binding.comicView.isAdsVisible = true
        }

        binding.comicView.binding.pager.registerOnPageChangeCallback(
            PageChangeDispatcher(
                6,
                this
            )
        )

        viewModel!!.loadingState
            .observe(
                this, FunctionObserver(NorvaLorCallback(this, 2), 6)
            )
        viewModel!!.deleteState.observe(
            this, FunctionObserver(NorvaLorCallback(this, 3), 6)
        )
        viewModel!!.characterState.observe(
            this, FunctionObserver(NorvaLorCallback(this, 4), 6)
        )
        viewModel!!.progressState
            .observe(
                this, FunctionObserver(NorvaLorCallback(this, 5), 6)
            )

        binding.btnCreateComic.setOnClickListener(SwitchClickListener(9, this))
    }

    /**
     * Retitles the screen and resets the pager indicator. Only when a script is loaded does it
     * also open CharacterSelectFragment with an empty argument bundle.
     */
    fun showContinueGenerate() {
        binding.titleText.text = "Continue Generate Comic"
        binding.comicView.binding.pagerIndicator.reset()
        if (viewModel!!.script != null) {
            val sceneSelectFragment = CharacterSelectFragment()
            sceneSelectFragment.arguments = Bundle()
            sceneSelectFragment.show(supportFragmentManager, "")
        }
    }

    /**
     * Drops the scene from comicView at once and marks the model as generating. It then runs
     * regenerateSceneImage for the script id and scene index in viewModelScope, which ties the
     * work to the view model and not to the activity. A script must be loaded, because its id is
     * read with !! before the launch.
     */
    override fun onSelect(sceneIndex: Int) {
        ViewExt.toast(this, "Starting re-generate scene $sceneIndex")
        binding.comicView.removeScene(sceneIndex)
        val model = viewModel!!
        val id = viewModel!!.script!!.id
        model.isGenerating = true
        CoroutineLauncher.launch(
            model.viewModelScope,
            null,
            { model.regenerateSceneImage(id, sceneIndex) },
            3
        )
    }

    /**
     * Shows the popup only to a signed-in, non-premium user with no one-time generations left. For
     * example, remainingOnetimeGen 0 shows it and 1 does not, and a premium user never sees it.
     */
    override fun showSubscriptionPopup() {
        val user = AppApplication.userInfo
        if (user != null && !AppApplication.isPremium) {
            val remainingOnetimeGen: Int = user.remainingOnetimeGen
            if (remainingOnetimeGen <= 0) {
                popupSubs = SubsPopupFragment()
                popupSubs.show(supportFragmentManager, popupSubs.tag)
            }
        }
    }

    /**
     * Shared end point of the interstitial flow. The isAdded check keeps the same sheet instance
     * from being shown a second time while it is on screen, which the fragment manager would
     * reject.
     */
    override fun onAdDismissed() {
        if (bottomSheet != null && !bottomSheet!!.isAdded) {
            bottomSheet!!.show(supportFragmentManager, "bottomSheetSelect Scene")
        }
    }

    /**
     * Stores the chosen scene on the view model before showing the interstitial. The sheet opens
     * only once onAdDismissed runs.
     */
    override fun onOtherSceneClick(scene: ScriptModelScene) {
        viewModel!!.selectedScene = scene
        interstitialAdManager.showAd()
    }

    override fun onInterstitialFailedToLoad() {
    }

    /** A premium user sees no interstitial: the pictures open at once. */
    override fun onInterstitialSkipped() = onAdDismissed()

    /**
     * Clears the generating flag for any outcome. Only a successful result with a loaded script
     * reloads the scenes by script id.
     */
    override fun onResult(result: Boolean) {
        generating = false
        if (result) {
            val script = viewModel!!.script
            if (script != null) {
                viewModel!!.refreshScenes(script.id)
            }
        }
    }

    override fun onConfirm() {
    }

    /**
     * Closing is allowed unless some scene is still pending, meaning it has no image URLs, is not
     * marked failed and is not an ad. For scenes [with image, pending, ad], the second one blocks
     * closing and CreateComicFragment is shown instead. With no scenes, or only finished, failed
     * or ad scenes, the activity finishes. The script and its scene list must be non-null.
     */
    override fun onCancel() {
        var canClose = true;
        val scenes = viewModel!!.script!!.comicSceneGenerations
        if (scenes!!.isEmpty()) {
            canClose = true;
        } else {
            for (scene in scenes) {
                if (scene.sceneImageUrls.isNullOrEmpty() && !scene.imageGenerationFailed && !scene.isAds) {
                    canClose = false;
                    break;
                }
            }

        }
        if (!canClose) {
            val createComicFragment = CreateComicFragment()
            createComicFragment.show(supportFragmentManager, "")
        } else {
            finish()
        }
    }

    /**
     * Sends the system back action through the same pending-scene check as onCancel.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onCancel()
    }

    override fun onSceneEditClick(sceneIndex: Int, prompt: String) {
    }

    /**
     * Undoes the AnalyticsTracker registration made in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.setFlag(53, false)
        AnalyticsTracker.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the download screen only when request 1001 was granted. The script is passed under
        // "content", the key DownloadResourceActivity reads and handles as a ScriptModel.
        if (requestCode == 1001 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val data: ScriptModel = viewModel!!.script!!
            val intent = Intent(this, DownloadResourceActivity::class.java)
            intent.putExtra("content", data)
            startActivity(intent)
        }
    }

    /**
     * The interstitial is set up and loaded again on every resume, keyed by keyFullOtherScene, so
     * an ad can be ready for the next other-scene click.
     */
    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        interstitialAdManager.init(this, this, this)
        interstitialAdManager.loadAd(keyAdsManager.prefs.keyFullOtherScene)
        binding.btnCreateComic.setEnabled(true)
    }

}
