package com.ralledor.comiforge.ui.main

import app.contest.TabFragmentAdapter

import ads2.ContestAdHost
import ads2.InterstitialAdManager

import contest.ContestResultFragment

import app.util.ConsentManager

import app.databinding.BaseNavBinding
import app.databinding.BottomNavBinding

import dialogs.MainDialog

import analytics.AnalyticsTracker

import app.ui.listener.BottomNavView

import app.rating.RatingDialog

import constant.ComicTryType

import storage.StorageUtils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.interfaces.BottomClickListener
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.widget.CustomNavBottom
import com.ralledor.comiforge.uiv2.contest.ContestActivity
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity

import java.util.ArrayList

class MainActivity : BaseActivity<BaseNavBinding, MainActivityViewModel>(),
    BottomClickListener,
    ContestAdHost {

    lateinit var interstitialAdManager: InterstitialAdManager
    var ratingShown: Boolean = false
    var ratingDialog: MainDialog? = null
    var userClickedAdd = false
    var adShowingOrHandled = false

    companion object {
        const val DEFAULT_TAB = 0;
    }

    override fun getLayoutId(): Int = R.layout.activity_main
    override fun initViews() {
        // -1 means the flag has never been stored. It is seeded once from the current permission
        // state: 0 on Android 13+ without POST_NOTIFICATIONS, otherwise 1, since older versions
        // grant notifications without asking.
        if (sharedPreferences.hasNotification == -1) {
            sharedPreferences.hasNotification = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        applicationContext, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) 0
                else 1
            )
        }
        // The runtime request applies only on Android 13+. The user's answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            StorageUtils.requestNotificationPermission(this)
        }

        // Lazily create the shared consent manager
        val consentManager = ConsentManager.instance ?: synchronized(ConsentManager) {
            // The instance is read again inside the lock so two callers racing past the first null
            // check cannot both construct a ConsentManager.
            ConsentManager.instance ?: ConsentManager(applicationContext).also { ConsentManager.instance = it }
        }
        val onConsentGathered: (FormError?) -> Unit = {
            Log.d("MainActivity", "Consent gathered - canRequestAds=${consentManager.consentInformation.canRequestAds()}")
        }

        val consentDebugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("EC568FFD5CD9314856DEF49C2E01398B")
            .build()
        val consentRequestParameters = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(consentDebugSettings)
            .build()

        // Success and failure both go to onConsentGathered. Success passes null, failure passes
        // the FormError. Either way it only logs.
        consentManager.consentInformation.requestConsentInfoUpdate(
            this,
            consentRequestParameters,
            { onConsentGathered(null) },
            { requestConsentError -> onConsentGathered(requestConsentError) }
        )

        // Offer the premium shop to users without premium
        val app = application as AppApplication
        if (!AppApplication.isPremium && sharedPreferences.showPremium) {
            startActivity(Intent(this, InAppPurchaseShopActivity::class.java))
        }

        // Handle pending contest rewards
        run {
            val model = AppApplication.contestMasterData
            model?.comicsPendingRewards?.let {
                if (it.isNotEmpty()) {
                    val contestComics = ArrayList<ContestComic>()
                    for (c in it) {
                        // Only the current user's unclaimed rewards are kept, so the list can
                        // end up empty even when comicsPendingRewards is not.
                        if (c.author.id == AppApplication.androidId && !c.claimedReward) {
                            contestComics.add(c)
                        }
                    }

                    val rankingComparator = object : Comparator<ContestComic> {
                        override fun compare(lhs: ContestComic?, rhs: ContestComic?): Int {
                            if (lhs == null || rhs == null) return 0
                            // Sorts by currentRanking, highest first: rankings 1, 3, 2 become 3,
                            // 2, 1. A null on either side counts as equal.
                            return rhs.currentRank - lhs.currentRank
                        }
                    }
                    val sortedContestComics = contestComics.sortedWith(rankingComparator)
                    // Nothing is shown when filtering removed every comic.
                    if (sortedContestComics.isNotEmpty()) {
                        ContestResultFragment(sortedContestComics).show(supportFragmentManager, "contestResults")
                    }
                }
            }
        }

        // Show the free-create tutorial on the add button
        val navBar = binding.navBinding.navBottom
        val navView = navBar.navBar
        val tutorTitles = navView.context.resources.getStringArray(2130903045)
        if (sharedPreferences.showFreeCreateTutor) {
            val activity = BottomNavView.findActivity(navView.context)
            if (activity != null) {
                // Tapping the highlighted target clicks the real add button, so it goes through
                // onAddClick and its ad logic.
                val btnAdd = (navView.binding as BottomNavBinding).btnAdd
                TapTargetView.showFor(
                    activity,
                    TapTarget.forView(btnAdd, tutorTitles[0]),
                    object : TapTargetView.Listener() {
                        override fun onTargetClick(view: TapTargetView) {
                            super.onTargetClick(view)
                            (navView.binding as BottomNavBinding).btnAdd.performClick()
                        }
                    }
                )
            }
        }

        // Initialize view pager and fragments
        val fragmentAdapter = TabFragmentAdapter(this.supportFragmentManager, this.lifecycle, 2)
        // Swiping is off, so pages change only through onClick.
        binding.navBinding.viewPager.isUserInputEnabled = false
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        binding.navBinding.viewPager.offscreenPageLimit = 3
        binding.navBinding.viewPager.adapter = fragmentAdapter

        // Rating dialog initialization
        ratingDialog = MainDialog()
        // The dialog needs a reference back to this activity.
        ratingDialog?.mainActivity = this@MainActivity

        // Event subscriptions
        AnalyticsTracker.register(37, this) {
            firebaseAnalytics.logEvent("click_accept_comic", null)
        }
        AnalyticsTracker.register(50, this) {
            firebaseAnalytics.logEvent("generate_comic_finish", null)
        }
        AnalyticsTracker.register(51, this) {
            firebaseAnalytics.logEvent("generate_image_comic_finish", null)
        }
        AnalyticsTracker.register(52, this) {
            firebaseAnalytics.logEvent("generate_video_comic_finish", null)
        }
        AnalyticsTracker.register(61, this) {
            firebaseAnalytics.logEvent("generate_image_comic", null)
        }
        AnalyticsTracker.register(49, this) {
            firebaseAnalytics.logEvent("generate_comic", null)
        }
        AnalyticsTracker.register(67, this) {
            firebaseAnalytics.logEvent("generate_video_comic", null)
        }

        // Observe LiveData
        viewModel.resultLiveData.observe(this) { }
    }

    override fun beforeInflate() {
        // Runs before initViews. The tutorial flag stays on only while the free-create tutorial is
        // unfinished, and initViews reads the updated value.
        sharedPreferences.showFreeCreateTutor = sharedPreferences.showFreeCreateTutor && !sharedPreferences.isCompletedFreeCreateTutorial
    }

    override fun applyDarkTheme() {
    }

    override fun applyLightTheme() {
    }

    override fun getViewModelClass(): Class<MainActivityViewModel> = MainActivityViewModel::class.java

    override fun onAdDismissed() {
        Log.d("MainActivity", "onInterAdDismissed called - isUserClickedAdd=$userClickedAdd isAdShowingOrHandled=$adShowingOrHandled")
        // Acts only on a dismiss that follows a user tap on Add that is not yet handled. This
        // stops a stray dismiss or a repeat callback from opening the editor twice.
        if (userClickedAdd && !adShowingOrHandled) {
            // Only ads that were actually shown and dismissed count toward the per-session cap.
            sharedPreferences.numberInterAdsOnSession = sharedPreferences.numberInterAdsOnSession + 1
            startActivity(
                Intent(this, CreateComicActivity::class.java)
                    .putExtra("type", ComicTryType.CREATE_COMIC)
                    .putExtra("content", null as String?)
            )
            userClickedAdd = false
            adShowingOrHandled = true
        } else {
            Log.d("MainActivity", "Interstitial dismissed but not user-initiated or already handled; ignoring.")
        }
    }

    override fun onInterstitialFailedToLoad() {
        Log.w("MainActivity", "onInterAdFailed called - isUserClickedAdd=$userClickedAdd isAdShowingOrHandled=$adShowingOrHandled")
        // If the ad fails after a tap, the editor still opens so Add never does nothing. A failed
        // ad does not count toward the session cap.
        if (userClickedAdd && !adShowingOrHandled) {
            startActivity(
                Intent(this, CreateComicActivity::class.java)
                    .putExtra("type", ComicTryType.CREATE_COMIC)
                    .putExtra("content", null as String?)
            )
            // reset flag
            userClickedAdd = false
            adShowingOrHandled = true
        } else {
            // no action for preload failures when user didn't click
            Log.d("MainActivity", "Interstitial failed during preload or no user action; ignoring fallback.")
        }
    }

    /** No ad is shown (premium or the tutorial): the tap on Add goes on as when the ad fails. */
    override fun onInterstitialSkipped() {
        onInterstitialFailedToLoad()
    }

    override fun onAddClick() {
        val firebaseAnalytics = firebaseAnalytics
        if (sharedPreferences.firstOpen) {
            firebaseAnalytics.logEvent("first_open_click_add_comic", null)
        }
        firebaseAnalytics.logEvent("click_add_comic", null)

        // These flags are armed before any branch, because the ad callbacks decide whether to open
        // the editor from them.
        userClickedAdd = true
        adShowingOrHandled = false

        // An ad is due on every Nth tap, where N is showAdsCreateComicCode. With N = 3, counter
        // values 0, 3 and 6 qualify. N = 0 turns this off and also avoids the modulo by zero.
        val okCount = (sharedPreferences.showAdsCreateComicCode != 0
                && AppApplication.isCompletedGenerate % sharedPreferences.showAdsCreateComicCode == 0)
        val canShowAd = sharedPreferences.showInterAdsOnCreateHomeComic
        // The check uses <=, so with a max of 2, counts 0, 1 and 2 pass and up to three ads can
        // show in a session.
        val underSessionLimit = sharedPreferences.numberInterAdsOnSession <= sharedPreferences.maxnumInterAdsOnSession

        if (okCount && canShowAd && underSessionLimit) {
            // If ad cached, show; otherwise fallback to CreateComicActivity
            if (InterstitialAdManager.loadedAd != null) {
                Log.d("MainActivity", "User clicked Add: showing interstitial ad")
                // The editor is opened later, from onInterAdDismissed or onInterAdFailed.
                interstitialAdManager.showAd()
            } else {
                Log.d("MainActivity", "User clicked Add: no interstitial available, fallback to CreateComicActivity")
                startActivity(
                    Intent(this, CreateComicActivity::class.java)
                        .putExtra("type", ComicTryType.CREATE_COMIC)
                        .putExtra("content", null as String?)
                )
                userClickedAdd = false
                adShowingOrHandled = true
            }
        } else {
            startActivity(
                Intent(this, CreateComicActivity::class.java)
                    .putExtra("type", ComicTryType.CREATE_COMIC)
                    .putExtra("content", null as String?)
            )
            userClickedAdd = false
            adShowingOrHandled = true
        }

        // increment global counter
        AppApplication.isCompletedGenerate++
    }

    override fun onClick(pos: Int) {
        // Position 3 opens ContestActivity rather than a pager page.
        if (pos == 3) {
            startActivity(
                Intent(this@MainActivity, ContestActivity::class.java).putExtra(
                    "pagerTab", 0
                )
            )
        } else {
            binding.navBinding.viewPager.setCurrentItem(pos, true)
        }
    }

    override fun onDestroy() {
        // Listeners are unregistered before super so their callbacks do not outlive the activity.
        AnalyticsTracker.unregister(this)
        super.onDestroy()
    }

    override fun finish() {
        // Once the rating dialog has been shown, the next finish really closes the activity.
        if (ratingShown) {
            super.finish()
            return
        }

        // Only this branch sets ratingShown. When RatingDialog is shown instead, the activity
        // stays open and each later finish shows it again.
        if (sharedPreferences.numRating != 0) {
            ratingDialog!!.show(supportFragmentManager, "")
            ratingShown = true
        } else {
            RatingDialog().show(supportFragmentManager, "")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The immersive flags are set again each time focus returns, because the system can clear
        // them.
        if (hasFocus) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with this activity as host and listener, then loads a fresh
        // interstitial for the create-comic key.
        interstitialAdManager.init(this, this, this)
        interstitialAdManager.loadAd(keyAdsManager.prefs.keyFullCreateComic)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1003) {
            // grantResults is empty when the request is interrupted, and then neither branch runs.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val firebaseAnalytics = firebaseAnalytics
                if (sharedPreferences.firstOpen) {
                    firebaseAnalytics.logEvent("first_click_accept_notify", null)
                }
                firebaseAnalytics.logEvent("click_accept_notify", null)
                // Only a grant is stored. A denial leaves the stored flag as it was.
                sharedPreferences.hasNotification = 1
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                val firebaseAnalytics2 = firebaseAnalytics
                if (sharedPreferences.firstOpen) {
                    firebaseAnalytics2.logEvent("first_click_deny_notify", null)
                }
                firebaseAnalytics2.logEvent("click_deny_notify", null)
            }
        }
    }

}
