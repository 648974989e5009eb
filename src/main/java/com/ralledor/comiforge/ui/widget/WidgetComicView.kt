/*
 * A FrameLayout that shows a comic's scenes in a horizontal ViewPager2 with a page indicator, a
 * voice player widget, report and download actions and, for non-premium users with a network, a
 * banner ad. The constructor inflates the layout and wires its listeners. initialize then supplies
 * the preferences, view model and callbacks held in the lateinit fields. bindScriptModel fills
 * scenes and sceneCount and calls setupPager, which copies them into the adapter and makes the
 * first scene selectedScene. After that, updateScene, removeScene, playVoice and sendReport work
 * on scenes matched by their order value.
 */
package com.ralledor.comiforge.ui.widget

import androidx.core.text.HtmlCompat
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.util.PrefsHolder as AppComponent
import ads2.NativeAdViews
import analytics.AnalyticsTracker
import dialogs.ComicViewDialog
import dialogs.SingleActionFragment
import app.comic.ui.ComicAdapter
import app.comic.ui.ComicViewActivityEvent
import app.databinding.ComicDetailBinding4
import app.dispatch.ComicViewPostAction
import app.dispatch.Dispatcher
import app.report.ui.ComicOptionsFragment
import app.report.ui.ComicReportSheet
import app.ui.listener.ActionCallback
import app.ui.listener.ComicViewClickListener
import app.ui.listener.MainThreadRunnable
import app.ui.listener.ScenePageChangeListener
import app.ui.listener.ScrollChangeListener
import app.ui.listener.BooleanCallback as VoiceEventSink
import app.ui.listener.WidgetTouchListener
import app.ui.listener.ContestLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import app.util.ViewExt
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.enums.ReportType
import com.ralledor.comiforge.data.enums.SubtractLightningType
import com.ralledor.comiforge.data.model.general.LightningSubtract
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.data.model.photo.SceneImageObject
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.data.response.ComicVoiceResponse
import com.ralledor.comiforge.ui.download.DownloadResourceActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import androidx.fragment.app.FragmentManager
import showcase.ComicViewListener
import showcase.ShowcaseUnlockFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.comic.contest.toggleLike
import kotlinx.coroutines.launch
import com.ralledor.comiforge.R

/**
 * The ClickableViewAccessibility lint is suppressed because init attaches a touch listener to
 * contentScroll.
 */
@SuppressLint("ClickableViewAccessibility")
class WidgetComicView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), ComicViewListener {

    /**
     * initialize sets these lateinit fields. onDetachedFromWindow also reads sharedPreferences, so
     * initialize must run before the view is detached.
     */
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var keyAdsManager: AppComponent
    lateinit var fragmentManager: FragmentManager
    lateinit var viewModel: ComicViewModel

    private lateinit var adView: AdView
    var hasLoadedAds = false
    var isAdsVisible = false

    lateinit var bottomSheetUnlockShowcase: ShowcaseUnlockFragment
    lateinit var ioComicViewEvent: ActionCallback
    private lateinit var iOnComicViewDefaultClick: ComicViewActivityEvent
    lateinit var ioActiveVoiceEvent: VoiceEventSink
    /**
     * setupPager sets this to the first scene, and updateScene replaces it when it gets a scene
     * with the same order. playVoice and sendReport read it, so setupPager must run before either
     * is called, including through setVoiceResponses.
     */
    lateinit var selectedScene: ScriptModelScene
    private lateinit var bottomSheetSendReport: ComicReportSheet

    /**
     * bindScriptModel sets scriptModel and clears comicShowcase. sendReport takes the id from
     * scriptModel before comicShowcase, while downloadComic starts a download for each one that is
     * non-null.
     */
    var comicShowcase: MasterData.ComicShowcase? = null
    var scriptModel: ScriptModel? = null

    /**
     * Stays 5 when AppApplication.lightningSubtracts has no DOWNLOAD_COMIC entry.
     */
    var downloadLightningCost: Int = 5
    var comicViewPagerAdapter: ComicAdapter = ComicAdapter()
    /**
     * The full scene list filled by bindScriptModel. setupPager copies it into the adapter, and
     * updateScene writes into both lists by matching order.
     */
    val scenes: MutableList<ScriptModelScene> = mutableListOf()
    /**
     * bindScriptModel sets this to the number of scenes whose isAds is false, so 7 generations
     * with 1 ad give 6. setupPager passes it to the adapter.
     */
    var sceneCount = 6

    // Sound related fields
    private val voiceScenes = mutableListOf<ComicVoiceResponse.ScriptVoice>()

    val adsHelper = ComicOptionsFragment()

    private val scrollDebouncer = NativeAdViews

    /**
     * setupSoundToggle replaces this with a fresh ComicViewDialog and links comicView back to this
     * view, as init does.
     */
    var comicViewController: ComicViewDialog = ComicViewDialog()

    val adController: SingleActionFragment = SingleActionFragment()

    var isVoiceLoaded: Boolean = false
    /**
     * Kept so that setupPager, onAttachedToWindow and onDetachedFromWindow unregister the same
     * instance; repeated setupPager calls then never stack several callbacks.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    @JvmField
    val binding: ComicDetailBinding4

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child, and
        // binding is usable for the rest of init.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_comic_view, this, true)

        val orders: List<LightningSubtract> = AppApplication.lightningSubtracts

        // Lightning cost of downloading a comic
        for (order in orders) {
            // The loop has no break, so when there are duplicate DOWNLOAD_COMIC entries the last
            // one's value wins.
            if (order.type === SubtractLightningType.DOWNLOAD_COMIC) {
                downloadLightningCost = order.value
            }
        }

        // Links the indicator to the pager before it has an adapter; setupPager supplies the
        // adapter later.
        binding.pageIndicator.attachToViewPager2(binding.viewPager)


        // Initialize comic view controller
        comicViewController.comicView = this

        binding.coverCard.setOnClickListener(ComicViewClickListener(4, this))
        binding.avatarImage.setOnClickListener(ComicViewClickListener(5, this))
        AnalyticsTracker.track(14, this, Dispatcher(1, this))
        binding.contentScroll.setOnScrollChangeListener(ScrollChangeListener(0, this))
        binding.contentScroll.setOnTouchListener(WidgetTouchListener(0, this))
        // View.post defers the action instead of running it during construction.
        binding.infoLayout.post(ComicViewPostAction(this, 2, context))
        binding.closeButton.setOnClickListener(ComicViewClickListener(6, this))
        binding.menuImage.setOnClickListener(ComicViewClickListener(7, this))
    }

    /**
     * Fills the lateinit fields that setupPager, sendReport, hideNativeAds and
     * onDetachedFromWindow read, and links adsHelper back to this view. For non-premium users it
     * shows a banner only when a network is connected. Premium users skip both branches, so
     * adMobView keeps its layout visibility.
     */
    fun initialize(
        viewModel: ComicViewModel,
        prefs: SharedPreferences,
        appComponent: AppComponent,
        analytics: FirebaseAnalytics,
        fragmentManager: FragmentManager,
        comicEvent: ActionCallback,
        defaultClickEvent: ComicViewActivityEvent,
        voiceEvent: VoiceEventSink
    ) {
        this.viewModel = viewModel
        this.fragmentManager = fragmentManager
        firebaseAnalytics = analytics
        keyAdsManager = appComponent
        sharedPreferences = prefs
        ioComicViewEvent = comicEvent
        iOnComicViewDefaultClick = defaultClickEvent
        ioActiveVoiceEvent = voiceEvent

        adsHelper.ioComicOptionsEvent = this

        // Check if ads should be shown
        if (!AppApplication.isPremium) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, which takes the else branch and
            // hides the ad container.
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                MobileAds.initialize(context)
                adView = AdView(context)
                adView.setAdSize(AdSize.BANNER)
                // The ad unit id comes from keyAdsManager, which is why that field is assigned
                // above before this block.
                adView.adUnitId = keyAdsManager.prefs.keyBanner
                binding.adMobView.addView(adView)

                val adRequest = AdRequest.Builder().build()
                // A load failure is only logged; adMobView is still made visible below.
                try {
                    adView.loadAd(adRequest)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ViewExt.visible(binding.adMobView)
            } else {
                ViewExt.gone(binding.adMobView)
            }
        }
    }

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Replaces the whole voice list rather than appending to it. It then calls playVoice(null), so
     * the voice for the current selectedScene is chosen at once.
     */
    fun setVoiceResponses(scripts: ArrayList<ComicVoiceResponse.ScriptVoice>) {
        voiceScenes.clear()
        voiceScenes.addAll(scripts)
        playVoice(null)
    }

    /**
     * Builds a ComicReportSheet for the selected scene. Both branches put the same four arguments
     * and differ only in where the comic id comes from.
     */
    fun sendReport() {
        val order = selectedScene.order
        // Picks the URL at index selectedImage, so selectedImage 1 with two URLs gives the second
        // one. When no image is selected or the list is null or empty, it falls back to an empty
        // string.
        val imageUrl =
            if (selectedScene.selectedImage != null && selectedScene.sceneImageUrls != null && selectedScene.sceneImageUrls!!.isNotEmpty())
                selectedScene.sceneImageUrls!![selectedScene.selectedImage!!]
            else ""

        // The mutable properties are copied to locals so the null checks below smart-cast them.
        val currentScriptModel = scriptModel
        val currentShowcase = comicShowcase
        if (currentScriptModel != null) {
            val sheet = ComicReportSheet()
            val bundle = Bundle()
            bundle.putInt("comicId", currentScriptModel.id)
            bundle.putInt("sceneOrder", order)
            bundle.putString("sceneImage", imageUrl)
            bundle.putString("type", ReportType.COMIC_REPORT.name)
            sheet.arguments = bundle
            bottomSheetSendReport = sheet
        } else if (currentShowcase != null) {
            val sheet = ComicReportSheet()
            val bundle = Bundle()
            bundle.putInt("comicId", currentShowcase.id)
            bundle.putInt("sceneOrder", order)
            bundle.putString("sceneImage", imageUrl)
            bundle.putString("type", ReportType.COMIC_REPORT.name)
            sheet.arguments = bundle
            bottomSheetSendReport = sheet
        }

        bottomSheetSendReport.show(fragmentManager, "")
    }

    /**
     * Swaps in a new comicViewController linked to this view, resets adsHelper.layoutMode to 0 and
     * rewires shareImage's icon and click handler.
     */
    fun setupSoundToggle() {
        comicViewController = ComicViewDialog()
        comicViewController.comicView = this

        binding.shareImage.setImageResource(2131231235)

        adsHelper.layoutMode = 0

        // Set click listener
        binding.shareImage.setOnClickListener(ComicViewClickListener(3, this))
    }

    /**
     * Resets one adapter scene to processing with no images, drops its cached progress and its
     * pending handler, then posts a MainThreadRunnable carrying the order. If no scene has that
     * order, the last adapter scene is reset: order 9 with orders 1..6 resets index 5. Only the
     * adapter list changes; scenes is left untouched.
     */
    fun removeScene(order: Int) {
        val filteredScenes = comicViewPagerAdapter.scenes
        if (filteredScenes.isNotEmpty()) {
            var index = -1
            var i = 0
            for (scene in filteredScenes) {
                if (scene.order == order) {
                    index = i
                    break
                }
                i++
            }
            if (index == -1) {
                index = filteredScenes.size - 1
            }
            filteredScenes[index].isProcessing = true
            filteredScenes[index].imageGenerationFailed = false
            filteredScenes[index].sceneImageUrls = ArrayList()
            comicViewPagerAdapter.progressByPosition.remove(index)
            // Removing everything queued on the handler stored for that position runs before the
            // item is redrawn.
            comicViewPagerAdapter.pendingHandlers.remove(index)?.removeCallbacksAndMessages(null)
            comicViewPagerAdapter.notifyItemChanged(index)
        }
        // Posted even when the adapter list is empty, so the runnable receives the order in every
        // case.
        binding.viewPager.post(MainThreadRunnable(order, 0, this))
    }

    /**
     * Needs ioComicViewEvent from initialize, since it reports through onConfirm after hiding the
     * native ad view.
     */
    fun hideNativeAds() {
        ViewExt.gone(binding.viewNativeAds)
        ioComicViewEvent.onConfirm()
    }

    /**
     * Hands the voice widget and adapter the callbacks from initialize, replaces the adapter's
     * scenes with a copy of scenes, shows the first scene's script and selects it, then registers
     * a new ScenePageChangeListener.
     */
    fun setupPager() {
        val voiceWidget = binding.voiceWidget
        val voiceViewPager = binding.viewPager
        voiceWidget.sharedPreferences = sharedPreferences
        voiceWidget.ioActiveVoiceEvent = ioActiveVoiceEvent

        comicViewPagerAdapter.iOnComicViewDefaultClick = iOnComicViewDefaultClick
        voiceViewPager.setAdapter(comicViewPagerAdapter)
        voiceViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)

        comicViewPagerAdapter.sceneCount = sceneCount
        comicViewPagerAdapter.scenes.clear()
        comicViewPagerAdapter.scenes.addAll(scenes)
        // The whole list was replaced, so every item is refreshed rather than single positions.
        comicViewPagerAdapter.notifyDataSetChanged()

        if (comicViewPagerAdapter.scenes.isNotEmpty()) {
            // HtmlCompat flag 0 is FROM_HTML_MODE_LEGACY.
            binding.authorText.text =
                HtmlCompat.fromHtml(comicViewPagerAdapter.getScene(0).script, 0)
        }

        // playVoice and sendReport read this selection until something else sets selectedScene.
        selectedScene = comicViewPagerAdapter.getScene(0)
        // Unregistering the previous callback first leaves only one listener when setupPager runs
        // again, for example after a second bindScriptModel.
        pageChangeCallback?.let { voiceViewPager.unregisterOnPageChangeCallback(it) }
        val callback = ScenePageChangeListener(this)
        pageChangeCallback = callback
        voiceViewPager.registerOnPageChangeCallback(callback)
        binding.reportWidget.setOnClickListener(View.OnClickListener { v: View? ->
            sendReport()
        })
    }

    /**
     * Returns at once when no Activity wraps the context. Each non-null source starts its own
     * DownloadResourceActivity with the comic under the "content" extra.
     */
    fun downloadComic() {
        val activity = findActivity(context) ?: return
        val currentScriptModel = scriptModel
        if (currentScriptModel != null) {
            val intent = Intent(activity, DownloadResourceActivity::class.java).apply {
                putExtra("content", currentScriptModel)
            }
            activity.startActivity(intent)
        }
        val currentShowcase = comicShowcase
        if (currentShowcase != null) {
            val intent = Intent(activity, DownloadResourceActivity::class.java).apply {
                putExtra("content", currentShowcase)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Hides the label once order is past the highest scene order, so 7 with orders 1..6 hides it;
     * otherwise it shows the label for that order. maxOf throws on an empty list, so scenes must
     * hold at least one scene.
     */
    fun updateProcessingText(order: Int) {
        if (order > scenes.maxOf { it.order }) {
            ViewExt.gone(binding.tvProcess)
        } else {
            binding.tvProcess.text = "Processing of creating scene $order. . . "
            ViewExt.visible(binding.tvProcess)
        }
    }

    /**
     * Stamps the generation id and rebuilds sceneImageObjects with the selectedImage index marked:
     * URLs [a, b] with selectedImage 1 give (0, a, true, false) and (1, b, true, true). It then
     * stores the scene by order. In the adapter list an unmatched order overwrites the last item;
     * in scenes an unmatched order changes nothing.
     */
    fun updateScene(scene: ScriptModelScene, generationId: Int) {
        scene.generationId = generationId
        val sceneImages: MutableList<SceneImageObject> = mutableListOf()
        // When sceneImageUrls is null, sceneImageObjects becomes an empty list.
        scene.sceneImageUrls?.forEachIndexed { i: Int, it: String ->
            sceneImages.add(
                SceneImageObject(
                    i,
                    it,
                    true,
                    i == scene.selectedImage
                )
            )
        }
        scene.sceneImageObjects = sceneImages
        comicViewPagerAdapter.showOtherScenes = true
        val filteredScenes = comicViewPagerAdapter.scenes
        if (filteredScenes.isNotEmpty()) {
            var index = -1
            var i = 0
            for (scene2 in filteredScenes) {
                if (scene2.order == scene.order) {
                    index = i
                    break
                }
                i++
            }
            if (index == -1) {
                index = filteredScenes.size - 1
            }
            filteredScenes[index] = scene
            comicViewPagerAdapter.notifyItemChanged(index)
        }
        var index = -1
        var i = 0
        for (scene2 in scenes) {
            if (scene2.order == scene.order) {
                index = i
                break
            }
            i++
        }
        if (index != -1) {
            scenes[index] = scene
        }

        // The reference is swapped so later playVoice and sendReport calls see the updated object.
        if (selectedScene.order == scene.order) {
            selectedScene = scene
        }
    }

    /**
     * Stops playback first, then plays url if one is given. With null, it uses the first voice
     * whose order equals selectedScene.order. A premium-blocked voice shows the lock instead, and
     * no match shows the placeholder.
     */
    fun playVoice(url: String?) {
        val voiceWidgetParent = binding.voiceWidget

        voiceWidgetParent.stopPlayback()

        if (url == null) {
            val scriptVoice: MutableList<ComicVoiceResponse.ScriptVoice> = mutableListOf()
            for (v in voiceScenes) {
                if (v.order == selectedScene.order) {
                    scriptVoice.add(v)
                }
            }
            if (scriptVoice.isNotEmpty()) {
                val voice = scriptVoice[0]
                // Comparing with true also treats a null premiumBlock as not blocked.
                if (voice.premiumBlock == true) {
                    voiceWidgetParent.showPremiumLock()
                    return
                }
                voiceWidgetParent.setSoundUrl(voice.url)
            } else {
                voiceWidgetParent.showPlaceholder()
            }
        } else {
            voiceWidgetParent.setSoundUrl(url)
        }
    }

    /**
     * Unregistering before registering keeps the callback from being added twice if it is still
     * attached to the pager.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
            binding.viewPager.registerOnPageChangeCallback(it)
        }
    }

    /**
     * isComicSound is turned off in preferences each time the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }

        sharedPreferences.isComicSound = false
    }

    /** Shows this script's scenes (the companion's bindScriptModel for this view). */
    fun bindScriptModel(w: ScriptModel) = bindScriptModel(this, w)

    /** Likes the contest comic of this id in the ongoing contest (the server toggles the like). */
    fun likeComic(contestComicId: Int) = toggleContestLike(contestComicId)

    /** Takes back the like of the contest comic of this id (the server toggles the like). */
    fun unlikeComic(contestComicId: Int) = toggleContestLike(contestComicId)

    /** ContestLoader tells the contest lists (event 68) and toggles the like on the server. */
    private fun toggleContestLike(contestComicId: Int) = ContestLoader(contestComicId, this)()

    companion object {
        const val DEFAULT_POSITION: Int = 0

        // Clears any showcase and copies every generation, ads included, into scenes, while
        // sceneCount counts only the non-ad ones. It then rebuilds the pager and moves it to the
        // first page.
        @JvmStatic
        fun bindScriptModel(view: WidgetComicView, w: ScriptModel) {
            view.scriptModel = w
            view.comicShowcase = null

            view.sceneCount = w.comicSceneGenerations.filter { !it.isAds }.size
            view.scenes.clear()
            for (scene in w.comicSceneGenerations) {
                view.scenes.add(scene)
            }

            view.setupPager()
            view.binding.viewPager.setCurrentItem(0)

        }

        // Walks down ContextWrapper layers until it finds an Activity. Activity is tested first
        // because an Activity is itself a ContextWrapper. Any other context ends the search with
        // null.
        @JvmStatic
        fun findActivity(context: Context): Activity? {
            var ctx = context
            while (true) {
                when (ctx) {
                    is Activity -> return ctx
                    is ContextWrapper -> ctx = ctx.baseContext
                    else -> return null
                }
            }
        }
    }
}
