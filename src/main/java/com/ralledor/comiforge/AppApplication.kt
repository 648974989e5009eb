/*
 * Sets up the process when the app starts: onCreate runs the Firebase Remote Config fetches,
 * installs Conscrypt as the first security provider, starts the Mobile Ads SDK, reads the device's
 * ANDROID_ID, creates the notification channel and requests one native ad. The companion object
 * holds process-wide mutable state that any screen or Java class can read and write as static
 * fields through @JvmField, such as premium status, the loaded native ad and the lists of
 * products, styles, comics and contest entries. initFb and the ad request read the two injected
 * fields, so both must be set before onCreate reaches them.
 */
package com.ralledor.comiforge

import ads.AdInitListener
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.multidex.MultiDex
import app.dispatch.Dispatcher
import app.util.PrefsHolder
import com.google.android.gms.tasks.OnCompleteListener
import config.RemoteConfigHolder
import base.BaseApplication
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ralledor.comiforge.data.model.ModelGeneration
import com.ralledor.comiforge.data.model.general.ComicMasterData
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.data.model.general.LightningSubtract
import com.ralledor.comiforge.data.model.subs.ProductSubs
import com.ralledor.comiforge.data.model.general.GlobalData
import com.ralledor.comiforge.data.model.subs.UserInfo
import com.ralledor.comiforge.data.preferences.SharedPreferences
import ads2.ContestAdManager
import java.security.Security
import javax.inject.Inject
import org.conscrypt.Conscrypt

class AppApplication : BaseApplication(), ContestAdManager {
    /**
     * Source of ad unit keys; onCreate reads keyNativeComic from its prefs. As a lateinit field,
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var keyAdsManager : PrefsHolder
    /**
     * Handed to initFb, whose Remote Config completion listeners write fetched values into it.
     */
    @Inject
    lateinit var sharePref: SharedPreferences
    override fun onCreate() {
        super.onCreate()
        initFb()
        // Position 1 makes Conscrypt the most preferred JCA provider, so algorithm lookups that
        // name no provider get its implementations first.
        Security.insertProviderAt(Conscrypt.newProvider(), 1)
        MultiDex.install(this)
        initAds()
        // Settings.Secure.getString can return null, which the nullable companion field accepts.
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Reading the property runs its getter, which creates the notification channel; the Unit
        // value is discarded.
        notificationChannels
        this.resources.configuration.locales[0].country
        // Requests one native ad with the unit key from preferences, and a loaded ad is kept in
        // the companion's nativeAd. The listener overrides nothing, so a failed load leaves
        // nativeAd as it was.
        val adLoader = AdLoader.Builder(this, keyAdsManager.prefs.keyNativeComic)
            .forNativeAd { ad -> nativeAd = ad }
            .withAdListener(object : AdListener() {})
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }
    private fun initAds() {
        // Initialization is asynchronous; AdInitListener, built with this application, receives
        // the completion callback.
        MobileAds.initialize(this, AdInitListener(this))
        val testDeviceIds = listOf("84F214C3665D9542AF16FAD6AFCB5623")
        // The Mobile Ads SDK serves test ads to requests from the listed device; other devices are
        // unaffected.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
    }

    private fun initFb(){
        val pref = sharePref
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A fetch within 3600 seconds (one hour) of the last successful one is served from cached
        // values instead of the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Runs when the fetch completes, whether or not it succeeded, so deepLinkUrl gets
        // whichever DEEP_LINK_URL value is active at that moment.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            val deepLinkUrl = remoteConfig.getString("DEEP_LINK_URL")
            pref.deepLinkUrl = deepLinkUrl
        }
        // Maps the fetched ad keys, quotas, suggestions and news into the preferences.
        remoteConfig.fetchAndActivate().addOnCompleteListener(Dispatcher(0, pref) as OnCompleteListener<Boolean>)
        // Assigned at once, before either asynchronous fetch has completed.
        RemoteConfigHolder.remoteConfig = remoteConfig
    }

    @get:RequiresApi(api = Build.VERSION_CODES.O)
    val notificationChannels: Unit
        get() {
            // Channels exist only from API 26 (O); below it the getter does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                // This ID must match the one NotificationReceiver builds its notifications with,
                // or they are not shown on API 26 and later. Creating a channel that already
                // exists does not change its sound or vibration settings.
                val mChannel = NotificationChannel("Ai Chanel", "Ai Chanel", NotificationManager.IMPORTANCE_DEFAULT)
                mChannel.setSound(alarmSound, attributes)
                mChannel.enableVibration(true)
                val mNotificationManager = getSystemService(
                    NotificationManager::class.java
                )
                mNotificationManager!!.createNotificationChannel(mChannel)
            }
        }
    /**
     * Values reset to these defaults each time the process starts; nothing is persisted from here.
     */
    companion object {
        @JvmField
        var androidId: String? = null
        @JvmField
        var globalData: GlobalData? = null
        @JvmField
        var isPremium = false
        @JvmField
        var appInstallDate: Long = 0
        @JvmField
        var adsEnabled = false
        @JvmField
        var splashShown = false
        @JvmField
        var contestMasterData: ContestMasterData? = null
        @JvmField
        var userInfo: UserInfo? = null
        @JvmField
        var pendingRequestCount: Int? = null
        @JvmField
        var networkReady = false
        @JvmField
        var sessionFlag = false
        @JvmField
        var launchCount = 0
        /**
         * Ten untyped lists, A to J; only each reference is fixed, and their contents can be
         * changed by any caller.
         */
        @JvmField
        val cachedItemsA = ArrayList<Any>()
        @JvmField
        val cachedItemsB = ArrayList<Any>()
        @JvmField
        val cachedItemsC = ArrayList<Any>()
        @JvmField
        val cachedItemsD = ArrayList<Any>()
        @JvmField
        val cachedItemsE = ArrayList<Any>()
        @JvmField
        val cachedItemsF = ArrayList<Any>()
        @JvmField
        val cachedItemsG = ArrayList<Any>()
        @JvmField
        val cachedItemsH = ArrayList<Any>()
        @JvmField
        val cachedItemsI = ArrayList<Any>()
        @JvmField
        val cachedItemsJ = ArrayList<Any>()
        /**
         * Set when the native ad load in onCreate succeeds; null before that or if the load fails.
         */
        @JvmField
        var nativeAd: NativeAd? = null
        // What the splash loads from the backend, read by the screens.
        @JvmField
        var serverTimeOffset: Long = 0
        @JvmField
        var energyPerGen = 0
        @JvmField
        var forceUpdateShown = false
        /** Shows the edit-prompt button on the scene pages of the comic editors. */
        @JvmField
        var isEditPromptEnabled = true
        /** true while the free comic editor (FreeComicCreateActivity) is open. */
        @JvmField
        var isFreeCreateActive = false
        /**
         * Typed catalog and contest lists; each reference stays the same for the process lifetime
         * while its contents are modified in place.
         */
        @JvmField
        val lightningSubtracts = ArrayList<LightningSubtract>()
        @JvmField
        val subsProducts = ArrayList<ProductSubs>()
        @JvmField
        val oneTimeProducts = ArrayList<ProductSubs>()
        @JvmField
        val comicStyles = ArrayList<ModelGeneration>()
        @JvmField
        val comicBanners = ArrayList<ComicMasterData.ComicBanner>()
        @JvmField
        val comicConfigs = ArrayList<ComicMasterData.ComicConfig>()
        @JvmField
        val comicTags = ArrayList<ComicMasterData.ComicTag>()
        @JvmField
        val contestNewComics = ArrayList<ContestMasterData.ContestComic>()
        @JvmField
        val contestRanking = ArrayList<ContestMasterData.ContestComic>()
        @JvmField
        val contestMyComics = ArrayList<ContestMasterData.ContestComic>()
        // Whether this session's first interstitial has been shown; the contest lists read it.
        @JvmField
        var firstInterAdsShowed = false
        // Shop and subscription screens: set when they open or start billing.
        @JvmField
        var isSubsPopupShown = false
        @JvmField
        var isSubsScreenOpened = false
        @JvmField
        var isInPurchase = false
        @JvmField
        var billingStarted = false
        // Set when the shop must stay on the one-time (lightning) page.
        @JvmField
        var showOneTimeSubFlag = false
        // Lightning per unit of price in the one-time pack list; 10 while unset.
        @JvmField
        var generationDivisor: Int? = null
        // Taps on Add in the main screen this session; an ad is due on every
        // showAdsCreateComicCode-th one.
        @JvmField
        var isCompletedGenerate = 0
    }

}
