package splash

import app.billing.BillingLifecycle
import callbacks.AdCallback
import coroutines.DispatcherHolder
import coroutines.createScope
import coroutines.launch
import dialogs.RateAppHolder
import handlers.ObserverAction
import app.prompt.FunctionObserver
import timing.getCurrentTimeMillis
import app.util.AppUtils
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.response.BaseResponse
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import android.util.Log

/**
 * Handles one async result, with mode picking the branch: 0 for the topic response, 1 for a
 * premium flag, any other value marks the splash timer finished.
 */
class SplashResultHandler(
    val view: SplashActivityNewUI,
    val mode: Int,
) : AdCallback {

    override fun invoke(result: Any) {
        when (mode) {
        0 -> {
            result as BaseResponse<*>
            SplashActivityNewUI.ZERO

            if (
                !AppApplication.isPremium &&
                !view.getSharedPreferences().firstOpen
            ) {
                val n =
                    view
                        .getSharedPreferences()
                        .openAppTimesToShowAds
                // An ad is requested only on every n-th open; with n = 3, opens 3, 6 and 9 give m
                // = 0. An n of 0 throws ArithmeticException.
                val m =
                    view
                        .getSharedPreferences()
                        .timesOpenApp %
                        n
                // 4 * 60 * 60 * 1000 = 14,400,000 ms, four hours.
                if (
                    m == 0 &&
                    (view.appOpenAd == null ||
                        getCurrentTimeMillis() >= 4 * 60 * 60 * 1000)
                ) {
                    // The callback writes appOpenAd and adShowing back onto view, which
                    // SplashPollTask reads to decide when to show or skip the ad.
                    view.loadCallback =
                        AppOpenLoadCallback(view)
                    val p = AdRequest.Builder().build()
                    val idOpenAds =
                        view.getKeyAdsManager().adKeys.run {
                            keyOpenApp
                        }
                    AppOpenAd.load(
                        view,
                        idOpenAds,
                        p,
                        view.loadCallback,
                    )
                }
            }

            val vm = view
                .getViewModel<SplashViewModel>()

            // Data loading starts whatever the premium or ad state; its exceptions go to
            // AppUtils.coroutineHandler.
            vm.viewModelScope.launch(
                DispatcherHolder.run {
                    defaultDispatcher
                } + AppUtils.coroutineHandler,
            ) {
                SplashDataLoader(vm).load()
            }

            // The flag is set only after the force-update dialog, so later results skip both the
            // dialog and the billing setup.
            if (
                !AppApplication.forceUpdateShown
            ) {
                // The !! throws NullPointerException if globalData has not been set yet.
                val appConfig =
                    AppApplication.globalData!!
                // Force-update dialog when the server's minimum version code is above 17
                if (
                    appConfig.forceUpdateVersionCode >
                    17
                ) {
                    RateAppHolder().j0(
                        view.y(),
                        "",
                    )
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
                        // Only subscription products are queried.
                        billingLifecycle
                            .productType =
                            "SUBS"
                        view.lifecycle
                            .addObserver(
                                billingLifecycle
                            )
                        billingLifecycle
                            .productDetailsLiveData
                            ?.e(
                                view,
                                FunctionObserver(
                                    ObserverAction(6),
                                    8,
                                ),
                            )
                        // Purchase results come back through a mode-1 handler, which records the
                        // premium flag and releases the ad gate.
                        billingLifecycle.purchasesLiveData
                            ?.e(
                                view,
                                FunctionObserver(
                                    SplashResultHandler(view, 1),
                                    8,
                                ),
                            )

                        // Purchase sync runs in its own scope, separate from the data load
                        // launched on viewModelScope.
                        createScope(
                            DispatcherHolder.run {
                                defaultDispatcher
                            }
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

            // Premium is kept both in memory and in preferences. adLoaded = true lets
            // SplashPollTask move on without waiting for an ad.
            AppApplication.isPremium = result
            view
                .getSharedPreferences()
                .boughtPremium = result
            view.adLoaded = true
        }

        else -> {
            result as BaseResponse<*>

            view.timerFinished = true
            Log.e(
                "sharedPreferences",
                "userInfoLiveData",
            )
        }
        }
    }
}
