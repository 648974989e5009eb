/*
 * Starts native ad loads and reports each result to the screens by broadcast. onCreate injects the
 * service's fields before any start command can use them. Each start command then requests ten
 * native ads, all with the same ad unit key and each tagged with a slot code. Whenever a loader
 * returns an ad, or its listener reports back, setNativeAdByCode turns the code into a broadcast
 * action. For some codes it first keeps the ad in a ContestNavigator field that the receiving
 * screen can read.
 */
package com.ralledor.comiforge.data.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ads.ContestNavigator
import ads2.BannerAdListener2
import app.util.PrefsHolder
import app.util.loadCount
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.ralledor.comiforge.data.preferences.SharedPreferences
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import javax.inject.Inject

class AdService : Service() {
    //region define components
    @Inject
    lateinit var keyAdsManager: PrefsHolder

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    //endregion

    //region cycle app
    override fun onBind(intent: Intent?): IBinder? {
        // The service can only be started, not bound.
        return null
    }

    override fun onCreate() {
        val app = application
        // The application must implement HasAndroidInjector. Without it nothing gets injected, so the service
        // stops here instead of running with its lateinit fields unset.
        if (app !is HasAndroidInjector) {
            throw RuntimeException(
                app.javaClass.canonicalName + " does not implement " + HasAndroidInjector::class.java.canonicalName
            )
        }
        val injector = app.androidInjector()
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", app.javaClass)
        // Injection runs before super.onCreate, so the lateinit fields are set before any
        // lifecycle callback reads them.
        injector.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each call starts its own independent load, so broadcasts can arrive in any order. Codes
        // 2 and 3 are never requested.
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 0, intent)
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 1, intent)
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 4, intent)
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 5, intent)
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 6, intent)
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 7, intent)
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 8, intent)
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 9, intent)
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 11, intent)
        loadNativeAd(keyAdsManager.prefs.keyNativeComic, 10, intent)
        // If the process is killed, the system does not restart the service to repeat these loads.
        return START_NOT_STICKY
    }
    //endregion

    //region class helper
    private fun loadNativeAd(keyNativeAd: String, nativeCode: Int,intent: Intent?) {
        val adLoader = AdLoader.Builder(this, keyNativeAd)
            .forNativeAd {
                // On success the loaded ad goes down the same routing path as the listener result
                // below.
                setNativeAdByCode(it,nativeCode,intent)
            }
            .withAdListener(
                BannerAdListener2(
                    BannerAdListener2.KIND_TAILORED, { nativeAd: NativeAd? ->
                        setNativeAdByCode(nativeAd, nativeCode, intent)
                    }
                )
            ).build()
        adLoader?.loadAd(AdRequest.Builder().build())
    }

    // Hàm gửi broadcast nativeAd
    private fun sendToActivity(action:String, nativeAd: NativeAd?) {
        // The intent names only an action, with no target component, so any receiver registered
        // for that action gets it.
        val resultIntent = Intent(action)
        // The extra is only a flag: 0 for no ad and 1 for an ad. The ad object itself is never put
        // in the intent.
        if (nativeAd==null) resultIntent.putExtra("EXTRA_RESULT_NATIVE_AD", 0)
        else resultIntent.putExtra("EXTRA_RESULT_NATIVE_AD", 1)
        sendBroadcast(resultIntent)
    }

    private fun setNativeAdByCode(nativeAd: NativeAd?, nativeCode: Int,intent: Intent?) {
        // Codes 0, 4, 5, 6 and 7 store the ad in ContestNavigator before broadcasting. Codes 1, 8,
        // 9, 10 and 11 only broadcast the flag, so the ad is kept nowhere. For example, code 8
        // with an ad sends "REQUEST_EXTRA_DATA_TO_RECENT_HOME" with flag 1. Codes not listed here
        // do nothing.
        when (nativeCode) {
            0-> {
                // The field is assigned before the broadcast, so a receiver reading
                // ContestNavigator.chatAd sees the new value.
                ContestNavigator.chatAd = nativeAd
                sendToActivity("REQUEST_EXTRA_DATA_TO_CHAT", ContestNavigator.chatAd)
            }
            1-> sendToActivity("REQUEST_EXTRA_DATA_TO_EXITS",nativeAd)
            4-> {
                ContestNavigator.historyAd = nativeAd
                sendToActivity("REQUEST_EXTRA_DATA_TO_HISTORY", ContestNavigator.historyAd)
            }
            5-> {
                ContestNavigator.imageDetailAd = nativeAd
                sendToActivity("REQUEST_EXTRA_DATA_TO_IMAGE_DETAIL",  ContestNavigator.imageDetailAd)
            }
            6-> {
                ContestNavigator.languageAd = nativeAd
                // Counts every language delivery, including those where the ad is null.
                loadCount++
                sendToActivity("REQUEST_EXTRA_DATA_TO_LANGUAGE",  ContestNavigator.languageAd)
            }
            7-> {
                ContestNavigator.topicHomeAd = nativeAd
                sendToActivity("REQUEST_EXTRA_DATA_TO_TOPIC_HOME", ContestNavigator.topicHomeAd)
            }
            8-> {
                sendToActivity("REQUEST_EXTRA_DATA_TO_RECENT_HOME",nativeAd)
            }
            9-> {
                sendToActivity("REQUEST_EXTRA_DATA_TO_HERE_YOUR_IMAGE",nativeAd)
            }
            11-> {
                sendToActivity("REQUEST_EXTRA_DATA_TO_WALLPAPERE",nativeAd)
            }
            10-> {
                sendToActivity("REQUEST_EXTRA_DATA_TO_MORE",nativeAd)
            }
        }
    }
    //endregion
}
