/*
 * Drives the screen where a comic is built scene by scene. initViews reads the script from the
 * intent, binds it to comicView and observes the view model's LiveData, and
 * generateSequentialScene asks the view model for the lowest-order scene that has no images and is
 * not processing. sceneCount and the pager position together decide when the create button
 * returns: onConfirm compares the 1-based current page with sceneCount, and a 6-second polling job
 * calls it once no scene is processing. Ads sit in front of some actions, with dialogAction and
 * nextAction recording what to do afterwards. Back presses go through onCancel, and finish and
 * onDestroy reset the shared flags set when the screen opened.
 */
package com.ralledor.comiforge.ui.create.freemodel

import ads.InterstitialAdListener
import ads2.InterstitialAdManager
import ads.RewardAdListener
import ads2.RewardAdManager
import ads2.RewardedVideoListener
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.MobileAds
import app.util.ViewExt
import com.ironsource.mediationsdk.IronSource
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.enums.SubtractLightningType
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import app.comic.listeners.CreateSceneCallback
import app.prompt.FunctionObserver
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.download.DownloadResourceActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import comic.ComicActionListener
import comic.ComicSceneListener
import app.util.AppUtils as CoroutineHandlers
import app.databinding.ComicCardBaseBinding2 as ActivityCreateComicBinding
import dialog.DialogActionListener
import analytics.AnalyticsTracker as EventBus
import dialogs.CreateComicFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ui.fragment.ContentFragment as NoAdsPopup
import app.prompt.EditPromptDialog as EditPromptBottomSheet
import prompt.EditPromptListener
import scene.SelectSceneBottomSheet
import app.subs.SubsPopupFragment
import app.dispatch.Dispatcher
import app.report.ui.ComicGenerateFragment

class FreeComicCreateActivity : BaseActivity<ActivityCreateComicBinding, ComicViewModel>(),
    DialogActionListener, ComicSceneListener, RewardAdListener, InterstitialAdListener, ComicActionListener, EditPromptListener {
    lateinit var rewardAdManager: RewardAdManager
    lateinit var interstitialAdManager: InterstitialAdManager
    lateinit var popupSubs: SubsPopupFragment
    var sceneSelectSheet: SelectSceneBottomSheet? = null
    var editPromptSheet: EditPromptBottomSheet? = null
    lateinit var popupNoAds: NoAdsPopup
    /**
     * Polling coroutine started by generateSequentialScene; a new one starts only while this is
     * null, and onConfirm and onDestroy are the places that cancel and clear it.
     */
    var sceneGenerationJob: Job? = null
    /**
     * Number of pages the flow expects, compared with the 1-based pager page in onConfirm; it
     * starts at 1 and grows by one per generateSequentialScene call.
     */
    val sceneCount = MutableLiveData(1)
    /**
     * Records which action an interstitial was shown for ("changeScene" or "createNewComic") so
     * onInterstitialClosed knows what to do next.
     */
    var dialogAction: String = ""
    var freeComic: Boolean = true
    /**
     * Read by runNextAction: "create-scene" generates the next scene, "edit-prompt" regenerates
     * editSceneIndex with editPrompt.
     */
    var nextAction: String = "create-scene"
    var editSceneIndex = 1
    var editPrompt = ""

    override fun initViews() {
        val model = viewModel
        // User info loads on the IO dispatcher with the shared exception handler, so a failure
        // there does not reach the main thread.
        model.viewModelScope.launch(Dispatchers.IO + CoroutineHandlers.exceptionHandler) {
            model.loadUserInfo()
        }

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(this@FreeComicCreateActivity, R.color.white)
            // immersive sticky mode with the navigation bar hidden
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            // This assignment replaces the one above, so the flags left in effect are immersive
            // sticky and hidden navigation only.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        // Both labels show the value of the COMIC_IMAGE_GENERATION entry; if several entries
        // match, the last one wins.
        AppApplication.lightningSubtracts.forEach {
            if (it.type == SubtractLightningType.COMIC_IMAGE_GENERATION){
                binding.captionText.text = "${it.value}"
                binding.badgeText.text = "${it.value}"
            }
        }

        sceneSelectSheet = SelectSceneBottomSheet()
        editPromptSheet = EditPromptBottomSheet().apply { ioEditPromptEvent = this@FreeComicCreateActivity }

        // Each LiveData below is observed through CreateSceneCallback with its own index (0 for
        // sceneCount, up to 6 for errorMessage), all tied to this activity's lifecycle.
        sceneCount.observe(this, FunctionObserver(CreateSceneCallback(this, 0), 6))

        // Set here and cleared in finish, so it stays true for as long as this screen is open.
        AppApplication.isFreeCreateActive = true
        // The script may be absent; then the whole let block below is skipped and no scene is
        // bound or generated at start.
        viewModel.script = intent.getParcelableExtra("script_model")

        binding.comicView.initialize(viewModel, sharedPreferences, keyAdsManager, firebaseAnalytics, supportFragmentManager, this, this, this)
        viewModel.script?.let { model ->
            binding.comicView.bindScriptModel(model)
            binding.comicView.setupSoundToggle()
            binding.comicView.hasLoadedAds = true
            binding.comicView.playVoice(null)
            binding.comicView.isAdsVisible = true

            // Only the first scene is checked: if it has no images, generation starts; otherwise
            // sceneCount becomes the number of scenes with images plus one, e.g. 3 of 5 finished
            // scenes gives 4.
            if (model.comicSceneGenerations.isNotEmpty()){
                if (model.comicSceneGenerations[0].sceneImageUrls == null || model.comicSceneGenerations[0].sceneImageUrls?.isEmpty() == true){
                    generateSequentialScene()
                } else {
                    sceneCount.value = model.comicSceneGenerations.filter { it.sceneImageUrls != null && it.sceneImageUrls?.isNotEmpty() == true }.size + 1
                }
            }

            // Free comics show the ad icons, paid ones show the lightning cost views instead.
            freeComic = model.isFreeComic
            if (model.isFreeComic) {
                ViewExt.visible(binding.icAds)
                ViewExt.visible(binding.icAdsBottom)
                ViewExt.gone(binding.viewSubtractLightning1)
                ViewExt.gone(binding.viewSubtractLightning2)
            } else {
                ViewExt.gone(binding.icAds)
                ViewExt.gone(binding.icAdsBottom)
                ViewExt.visible(binding.viewSubtractLightning1)
                ViewExt.visible(binding.viewSubtractLightning2)
            }
        }

        viewModel.loadingState.observe(this, FunctionObserver(CreateSceneCallback(this, 1), 6))

        viewModel.characterState.observe(this, FunctionObserver(CreateSceneCallback(this, 2), 6))

        viewModel.progressState.observe(this, FunctionObserver(CreateSceneCallback(this, 3), 6))

        viewModel.errorMessage.observe(this, FunctionObserver(CreateSceneCallback(this, 6), 6))

        MobileAds.initialize(this) {}
        // The listener, activity and context are set before loadRewardAd and before IronSource
        // reads adManager.activity, so none of them is uninitialised when used.
        rewardAdManager.ioRewardAdEvent = this
        rewardAdManager.activity = this
        rewardAdManager.context = this
        rewardAdManager.loadRewardAd()
        val adManager = rewardAdManager
        IronSource.onResume(adManager.activity)
        IronSource.init(adManager.activity, adManager.sharePref.appKeyIronSource) { }
        IronSource.setLevelPlayRewardedVideoManualListener(RewardedVideoListener(adManager))

        binding.btnNextScene.setOnClickListener {
            binding.comicView.binding.pager.currentItem = binding.comicView.binding.pager.currentItem + 1
        }

        binding.comicView.binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every page change rechecks whether the user has reached the last expected page.
            override fun onPageSelected(position: Int) {
                onConfirm()
            }
        })

        binding.btnCreateScene.setOnClickListener {
            nextAction = "create-scene"
            generateSequentialScene()
        }

        binding.btnCreateSceneBottom.setOnClickListener {
            nextAction = "create-scene"
            generateSequentialScene()
        }

        binding.btnCreateNoAds.setOnClickListener { showNoAdsPopup() }

        // Registered under 14 here and removed by unregister in onDestroy.
        EventBus.register(14, this, Dispatcher(14, this))

        viewModel.resultState.observe(this, FunctionObserver(CreateSceneCallback(this, 4), 6))

        viewModel.selectedIndex.observe(this, FunctionObserver(CreateSceneCallback(this, 5), 6))

        // The fade-in runs after the button is laid out, because post queues it behind the current
        // layout pass.
        binding.btnCreateNoAds.post {
            binding.btnCreateNoAds.animate().alpha(1f).start()
        }

        // Whenever the script arrives with no scene processing, the done actions are set up and a
        // new full-story sheet is shown, once per such emission.
        viewModel.scriptState.observe(this) { script ->
            if (script != null && script.comicSceneGenerations.none { it.isProcessing }) {
                setupDoneActions()
                showFullStory()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_free_comic_view

    override fun getViewModelClass(): Class<ComicViewModel> = ComicViewModel::class.java

    override fun applyLightTheme() = Unit

    override fun applyDarkTheme() = Unit

    /**
     * Picks the unfinished, non-processing scene with the smallest order, e.g. orders 4 and 2 left
     * gives 2, removes it from comicView and asks the view model to generate it.
     */
    fun generateSequentialScene() {
        val model = viewModel.script
        if (model != null) {
            val scenes = model.comicSceneGenerations
                .filter { it.sceneImageUrls.isNullOrEmpty() && !it.isProcessing }
                .sortedBy { it.order }

            if (scenes.isNotEmpty()) {
                firebaseAnalytics.apply {
                    if (sharedPreferences.firstOpen) logEvent("firstGEMINI_REQUEST_create_scene_success", null)
                    else logEvent("GEMINI_request_create_scene_success", null)
                }
                binding.comicView.removeScene(scenes[0].order)
                viewModel.generateScene(model.id, scenes[0].order)
            }
        }

        // sceneCount grows even when no scene was found or the script is null; it starts at 1, so
        // the non-null assertion holds.
        val index = sceneCount.value!!
        sceneCount.value = index + 1

        if (sceneGenerationJob == null) {
            // This scope is not tied to the lifecycle, which is why onDestroy cancels the job
            // itself.
            sceneGenerationJob = CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    delay(6000L)
                    // Every 6 seconds: once no scene is processing, onConfirm runs and the loop
                    // ends.
                    if (viewModel.script?.comicSceneGenerations?.none { it.isProcessing } == true) {
                        onConfirm()
                        break
                    }
                }
            }
        }

        // While a scene is on its way only the next-scene button stays; onConfirm brings the
        // create button back on the last page.
        ViewExt.visible(binding.btnNextScene)
        ViewExt.gone(binding.btnCreateScene)
        ViewExt.gone(binding.btnCreateSceneBottom)
    }

    fun regenerateSceneWithPrompt(newSceneIndex: Int, newPrompt: String) {
        binding.comicView.removeScene(newSceneIndex)

        val model = viewModel
        // Throws if no script was loaded; the scene is removed from the view first so it can be
        // filled again.
        val id = viewModel.script!!.id
        model.isGenerating = true
        model.viewModelScope.launch {
            model.regenerateScene(id, newSceneIndex, newPrompt)
        }

        ViewExt.toast(this@FreeComicCreateActivity, "Starting re-generate scene $newSceneIndex")
    }

    fun setupDoneActions() {
        ViewExt.gone(binding.btnCreateScene)
        ViewExt.gone(binding.viewCreate)
        ViewExt.visible(binding.viewDoneActions)

        // The new-comic action waits for the interstitial; onInterstitialClosed calls finish for
        // "createNewComic".
        binding.cardQuinary.setOnClickListener {
            dialogAction = "createNewComic"
            interstitialAdManager.showAd()
        }

        // A comic made outside the contest reads its full story again here; a contest comic's card
        // goes back to the contest instead (below).
        binding.cardSenary.setOnClickListener { showFullStory() }

        // With this extra set, the listener above is replaced, so the card finishes the activity
        // instead.
        if (intent.getBooleanExtra("joinOngoingEvent", false)) {
            binding.cardSenary.setOnClickListener {
                finish()
            }
        }
    }

    /** The full-story sheet: the story the backend writes from this comic's scenes. */
    fun showFullStory() {
        // Throws if no script is loaded; the comic id goes to the sheet as the "comicId" argument
        // under the "fullStory" tag.
        val comicId = viewModel.script!!.id
        ComicGenerateFragment().apply { arguments = Bundle().apply { putInt("comicId", comicId) } }
            .show(supportFragmentManager, "fullStory")
    }

    /**
     * Same flow as regenerateSceneWithPrompt with a null prompt, but the toast comes first.
     */
    override fun onRegenerateRequested(newSceneIndex: Int) {
        ViewExt.toast(this@FreeComicCreateActivity, "Starting re-generate scene $newSceneIndex")

        binding.comicView.removeScene(newSceneIndex)

        val model = viewModel
        val id = viewModel.script!!.id
        model.isGenerating = true
        model.viewModelScope.launch {
            model.regenerateScene(id, newSceneIndex, null)
        }
    }

    override fun onEditPromptRequested(promptIndex: Int, prompt: String) {
        val sheet = editPromptSheet
        // The isAdded check stops a second show of the same sheet instance while it is already
        // open.
        if (sheet != null && !sheet.isAdded) {
            val isFree = viewModel.script!!.isFreeComic
            sheet.promptIndex = promptIndex
            sheet.initialPrompt = prompt
            // The edit sheet shows ads only for free comics.
            sheet.showAds = isFree
            sheet.show(supportFragmentManager, "bottomSheetEditPrompt")
        }
    }

    /**
     * Only a successful reward refreshes the scenes; a false result or no script does nothing.
     */
    override fun onRewardVideoResult(result: Boolean) {
        if (result) {
            val script = viewModel.script
            if (script != null) {
                viewModel.refreshScenes(script.id)
            }
        }
    }

    override fun showSubscriptionPopup() {
        val userInfo = AppApplication.userInfo
        // Shown only when user info is loaded, the user is not premium, and no one-time
        // generations remain (zero or less).
        if (userInfo != null && !AppApplication.isPremium && userInfo.remainingOnetimeGen <= 0){
            popupSubs = SubsPopupFragment()
            popupSubs.show(supportFragmentManager, popupSubs.tag)
        }
    }

    /**
     * The "edit-prompt" branch resets nextAction after use, so it runs once and later calls go
     * back to creating scenes.
     */
    override fun runNextAction() {
        if (nextAction == "create-scene") {
            generateSequentialScene()
        } else if (nextAction == "edit-prompt"){
            regenerateSceneWithPrompt(editSceneIndex, editPrompt)
            nextAction = "create-scene"
        }
    }

    override fun onInterstitialClosed() {
        if (dialogAction == "changeScene"){
            val sheet = sceneSelectSheet
            // The isAdded check keeps the same sheet instance from being shown twice.
            if (sheet != null && !sheet.isAdded) sheet.show(supportFragmentManager, "bottomSheetSelectScene")
        } else if (dialogAction == "createNewComic"){
            finish()
        }

        // Runs after either action, so the create button is hidden whichever way the interstitial
        // closed.
        ViewExt.gone(binding.btnCreateScene)
    }

    override fun onAdFailFirstLoad() {
    }

    override fun onConfirm() {
        // The pager index is 0-based, so adding 1 matches sceneCount: with sceneCount 4, item 3 is
        // the last page.
        val currentPage = binding.comicView.binding.pager.currentItem + 1
        val count = sceneCount.value
        if (count != null && currentPage == count) {
            ViewExt.visible(binding.btnCreateScene)
            // Reaching the last page stops the polling job and clears it so a later
            // generateSequentialScene can start a new one.
            sceneGenerationJob?.cancel()
            sceneGenerationJob = null
        }
    }

    override fun onCancel() {
        val comic = viewModel.script!!
        // A scene counts as pending when it has no images, did not fail and is not an ad slot; any
        // such scene opens CreateComicFragment instead of leaving.
        val hasPendingScene = comic.comicSceneGenerations.any {
            it.sceneImageUrls.isNullOrEmpty() && !it.imageGenerationFailed && !it.isAds
        }

        if (hasPendingScene) {
            CreateComicFragment().show(supportFragmentManager, "")
        } else {
            finish()
        }
    }

    override fun showNoAdsPopup() {
        val popup = NoAdsPopup()
        popup.arguments = Bundle()
        // A fresh popup is made on each call and kept in popupNoAds.
        popupNoAds = popup
        popup.show(supportFragmentManager, popupNoAds.tag)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        // The interstitial is reset and reloaded on every resume with the activity as its
        // listener.
        interstitialAdManager.init(this, this, this)
        interstitialAdManager.loadAd(keyAdsManager.prefs.keyFullOtherScene)
        rewardAdManager.context = this

        // Ad icons and the no-ads button are hidden only for premium users or while the
        // free-create tutorial flag is set; other users return here with them unchanged.
        if (!AppApplication.isPremium && !sharedPreferences.showFreeCreateTutor) return

        ViewExt.gone(binding.icAds)
        ViewExt.gone(binding.icAdsBottom)
        ViewExt.gone(binding.btnCreateNoAds)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is cancelled, starts nothing; a grant opens
        // the download screen with the script as "content".
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val script = viewModel.script!!
                this@FreeComicCreateActivity.startActivity(Intent(this@FreeComicCreateActivity, DownloadResourceActivity::class.java).apply {
                    putExtra("content", script)
                })
            }
        }
    }

    /**
     * Back presses use the same pending-scene check as onCancel.
     */
    override fun onBackPressed() = onCancel()

    override fun onDestroy() {
        // The polling job is cancelled before teardown so it cannot call onConfirm on a destroyed
        // view.
        sceneGenerationJob?.cancel()
        sceneGenerationJob = null
        super.onDestroy()
        // Leaving this screen marks the free-create tutorial as done.
        sharedPreferences.showFreeCreateTutor = false
        sharedPreferences.isCompletedFreeCreateTutorial = true
        EventBus.post(53, false)
        EventBus.unregister(this)
    }

    override fun finish() {
        super.finish()

        // Every finish path, including the ad and cancel flows, clears the flag set in initViews.
        AppApplication.isFreeCreateActive = false
    }

    override fun onOtherSceneSelected(scene: ScriptModelScene) {
        firebaseAnalytics.apply {
            if (sharedPreferences.firstOpen) logEvent("first_GEMINI_click_other_scene", null)
            // The first_ event is sent only on first open, and the general event is sent every
            // time.
            logEvent("GEMINI_click_other_scene", null)
        }

        viewModel.selectedScene = scene
        dialogAction = "changeScene"
        // The scene sheet opens from onInterstitialClosed, because dialogAction is "changeScene".
        interstitialAdManager.showAd()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
