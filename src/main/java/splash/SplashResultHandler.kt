/*
 * Handles splash results arriving through AdCallback, switching on the mode fixed at construction.
 * Mode 0 takes the topic response: it may request an app-open ad, starts SplashDataLoader, and
 * then either shows the force-update dialog or wires up billing, whose purchases return to a new
 * handler in mode 1. Mode 1 stores premium status and sets adLoaded, and any other mode sets
 * timerFinished. SplashPollTask waits on those two flags.
 */
package splash

import app.billing.BillingLifecycle
import app.rate.RateAppHolder
import callback.AdCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import handlers.ObserverAction
import app.prompt.FunctionObserver
import app.util.AppUtils
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.response.BaseResponse
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import android.util.Log

/**
 * This value is file-level, so it is shared by every handler for the life of the process. A value
 * of 0 means no request has been made yet.
 */
private var openAdLoadRequestedAt = 0L

class SplashResultHandler(
    val view: SplashActivityNewUI,
    val mode: Int,
) : AdCallback {

    override fun invoke(result: Any?): Any? {
        when (mode) {
        0 -> {
            result as BaseResponse<*>
            SplashActivityNewUI.ZERO

            // Premium and first-open launches never request an app-open ad.
            if (
                !AppApplication.isPremium &&
                !view.sharedPreferences.firstOpen
            ) {
                val n =
                    view
                        .sharedPreferences
                        .openAppTimesToShowAds
                val m =
                    view
                        .sharedPreferences
                        .timesOpenApp %
                        n
                // A new ad is requested only on an ad-eligible open, and only when no ad is held
                // or 4 hours (14,400,000 ms) have passed since the last request. The time is
                // recorded when the request is made, not when the ad arrives.
                if (
                    m == 0 &&
                    (view.appOpenAd == null ||
                        System.currentTimeMillis() - openAdLoadRequestedAt >= 4 * 60 * 60 * 1000)
                ) {
                    view.adListener =
                        AppOpenLoadCallback(view)
                    openAdLoadRequestedAt = System.currentTimeMillis()
                    val p = AdRequest.Builder().build()
                    val idOpenAds =
                        view.keyAdsManager.prefs.run {
                            keyOpenApp
                        }
                    AppOpenAd.load(
                        view,
                        idOpenAds,
                        p,
                        view.adListener!!,
                    )
                }
            }

            val vm = view
                .viewModel

            // The loader runs concurrently with the rest of this method, and its exceptions go to
            // AppUtils.coroutineHandler.
            vm.viewModelScope.launch(
                Dispatchers.Default + AppUtils.coroutineHandler,
            ) {
                SplashDataLoader(vm).load()
            }

            if (
                !AppApplication.forceUpdateShown
            ) {
                // This falls back to the global value, which may come from an earlier load because
                // the loader above may not have run yet. If both values are null, the !! throws.
                val appConfig =
                    (result.globalData ?: AppApplication.globalData)!!
                // Force-update dialog when the server's minimum version code is above 17
                if (
                    appConfig.forceUpdateVersionCode >
                    17
                ) {
                    RateAppHolder().show(
                        view.supportFragmentManager,
                        "",
                    )
                    // When the dialog is shown, billing is not set up, so adLoaded can only be set
                    // by SplashPollTask's 20-second timeout.
                    AppApplication.forceUpdateShown = true
                } else {
                    val application =
                        view.applicationContext
                            as? AppApplication
                    if (application != null) {
                        val billingLifecycle =
                            BillingLifecycle(
                                application
                            )
                        billingLifecycle
                            .productType =
                            "SUBS"
                        view.lifecycle
                            .addObserver(
                                billingLifecycle
                            )
                        billingLifecycle
                            .productDetailsLiveData
                            ?.observe(
                                view,
                                FunctionObserver(
                                    ObserverAction(6),
                                    8,
                                ),
                            )
                        // Purchase updates reach mode 1 of a new handler for the same view.
                        billingLifecycle.purchasesLiveData
                            ?.observe(
                                view,
                                FunctionObserver(
                                    SplashResultHandler(view, 1),
                                    8,
                                ),
                            )

                        // This scope is not bound to the activity, so the sync is not cancelled
                        // when the view goes away.
                        CoroutineScope(
                            Dispatchers.Default
                        ).launch {
                            billingLifecycle.syncPurchases(view)
                        }
                    }
                }
            }
        }

        1 -> {
            result as Boolean
            SplashActivityNewUI.ZERO

            AppApplication.isPremium = result
            view
                .sharedPreferences
                .boughtPremium = result
            view.adLoaded = true
        }

        else -> {
            // Any result that is not a BaseResponse throws ClassCastException here.
            result as BaseResponse<*>

            view.timerFinished = true
            Log.e(
                "sharedPreferences",
                "userInfoLiveData",
            )
        }
        }
        return Unit
    }
}
