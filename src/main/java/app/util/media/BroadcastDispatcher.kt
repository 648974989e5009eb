/*
 * BroadcastDispatcher is one BroadcastReceiver type that serves several unrelated listeners,
 * picking the handling by the kind code set in its constructor. The target field holds the object
 * that kind forwards to, and each branch casts target to the type it expects. The no-argument
 * constructor yields kind 9, which is the only kind that register() works with and the only one
 * that clears its own target. After kind 9 acts once, it unregisters itself and sets target to
 * null, so any later delivery finds nothing to do. The ImageDispatcher constructor yields kind 0.
 */
package app.util.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.FrameLayout
import ads.ContestNavigator
import ads2.NativeAdViews
import app.databinding.BaseMainBinding as ActivityLanguageBinding
import app.databinding.VideoAdBinding as NativeAdLayoutBinding
import app.media.audio.Capabilities
import app.media.audio.CapabilitiesMonitor
import app.media.control.BroadcastHandler
import app.work.runner.BackgroundTaskRunner
import background.IntentTracker
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.Ho
import com.google.android.gms.internal.ads.JG
import com.google.android.gms.internal.ads.Pn
import com.google.android.gms.internal.ads.S4_2
import com.google.android.gms.internal.ads.Tc
import com.google.android.gms.internal.ads.Zp
import com.google.android.gms.internal.ads.aD
import com.google.android.gms.internal.ads.ln
import com.google.android.gms.internal.ads.t5_2
import com.google.android.gms.internal.ads.vf
import app.util.ViewExt
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.J_2
import com.ralledor.comiforge.ui.language.LanguageActivity

class BroadcastDispatcher : BroadcastReceiver {
    /**
     * Fixed for the life of the receiver; it decides which branch of onReceive runs.
     */
    val kind: Int
    /**
     * Mutable so kind 9 can drop its reference after unregistering.
     */
    var target: Any? = null

    constructor() : super() {
        kind = 9
    }

    constructor(kind: Int, target: Any?) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Routes airplane-mode and connectivity broadcasts to the dispatcher's handler as messages.
     */
    constructor(dispatcher: ImageDispatcher) : super() {
        kind = 0
        target = dispatcher
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                val dispatcher = target as ImageDispatcher
                if (intent != null) {
                    val action = intent.action
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        if (intent.hasExtra("state")) {
                            // Example: state true is sent as arg1 1 in message 10; a broadcast
                            // without the extra sends no message.
                            val airplaneMode = if (intent.getBooleanExtra("state", false)) 1 else 0
                            val handler = dispatcher.handler
                            handler.sendMessage(handler.obtainMessage(10, airplaneMode, 0))
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                            .activeNetworkInfo
                        val handler = dispatcher.handler
                        // The NetworkInfo object rides in the message and is null when there is no
                        // active network.
                        handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo))
                    }
                }
                return
            }

            1 -> {
                (target as S4_2).c()
                return
            }

            2 -> {
                (target as t5_2).c(3)
                return
            }

            3 -> {
                val monitor = target as Pn
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val networkType = networkType(connectivityManager)
                // Only when Zp.a is at least 31 and the code is 5 does it go through the telephony
                // path. Any RuntimeException there, including a missing TelephonyManager, falls
                // back to reporting 5.
                if (Zp.a >= 31 && networkType == 5) {
                    try {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                        val telephonyCallback = ln(0, monitor)
                        telephonyManager!!.registerTelephonyCallback(
                            context.mainExecutor,
                            telephonyCallback
                        )
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e: RuntimeException) {
                        Pn.g(monitor, 5)
                    }
                } else {
                    Pn.g(monitor, networkType)
                }
                return
            }

            4 -> {
                // Ignores the sticky replay handed over at registration, so only broadcasts sent
                // afterwards reach the target.
                if (!isInitialStickyBroadcast) {
                    val tc = target as Tc
                    tc.i(JG.c(context, intent, tc.i as Ho, tc.h as aD))
                }
                return
            }

            5 -> {
                val activity = target as LanguageActivity
                // A null intent throws here. The ad is inflated only when the extra equals 1.
                // getInt returns 0 for a missing key, so missing or other values take the ViewExt.gone
                // path.
                if (intent!!.extras != null) {
                    val extras = intent.extras!!
                    if (extras.getInt("EXTRA_RESULT_NATIVE_AD") == 1) {
                        val nativeAdBinding = NativeAdLayoutBinding.inflate(activity.layoutInflater)
                        // Throws if the shared language ad has not been set when the extra says 1.
                        val nativeAd: NativeAd = ContestNavigator.languageAd!!
                        NativeAdViews.bindVideoAdView(nativeAd, nativeAdBinding)
                        (activity.binding as ActivityLanguageBinding).adFrame.addView(nativeAdBinding.root as NativeAdView)
                    } else {
                        val adFrame: FrameLayout = (activity.binding as ActivityLanguageBinding).adFrame
                        ViewExt.gone(adFrame)
                    }
                } else {
                    val adFrame: FrameLayout = (activity.binding as ActivityLanguageBinding).adFrame
                    ViewExt.gone(adFrame)
                }
                return
            }

            6 -> {
                (target as BroadcastHandler).onBroadcast()
                return
            }

            7 -> {
                // A null intent is dropped rather than forwarded.
                if (intent != null) {
                    (target as IntentTracker).onIntentReceived(intent)
                }
                return
            }

            8 -> {
                (target as BackgroundTaskRunner).executor.execute(J_2(this, 24, context))
                return
            }

            9 -> {
                // This local shadows the field, so the reset below uses this.target explicitly.
                val target = target as vf?
                if (target != null && target.a()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    vf.b(target, 0L)
                    (target.d as FirebaseMessaging).b.unregisterReceiver(this)
                    this.target = null
                }
                return
            }

            else -> {
                // As with kind 4, the sticky replay at registration is skipped.
                if (!isInitialStickyBroadcast) {
                    val monitor = target as CapabilitiesMonitor
                    monitor.onCapabilitiesChanged(Capabilities.fromIntent(context, intent, monitor.options, monitor.device))
                }
                return
            }
        }
    }

    /**
     * Works only for a kind 9 receiver whose target is a vf wrapping a FirebaseMessaging object in
     * d; any other target makes the cast throw.
     */
    fun register() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        ((target as vf).d as FirebaseMessaging).b.registerReceiver(this, intentFilter)
    }

    // Maps the active network to the numeric type code expected by the monitor
    private fun networkType(connectivityManager: ConnectivityManager?): Int {
        // Code 0 means the state is unknown: there is no manager, or reading it was refused.
        if (connectivityManager == null) return 0
        val networkInfo: NetworkInfo? = try {
            connectivityManager.activeNetworkInfo
        } catch (e: SecurityException) {
            return 0
        }
        // Examples: no active or connected network gives 1, Wi-Fi gives 2, and mobile with LTE
        // gives 5.
        return if (networkInfo == null || !networkInfo.isConnected) 1 else when (networkInfo.getType()) {
            ConnectivityManager.TYPE_WIFI -> 2
            6 -> 5
            9 -> 7
            // The three mobile-style types share one mapping by subtype, where slower generations
            // get lower codes.
            ConnectivityManager.TYPE_MOBILE, 4, 5 -> when (networkInfo.getSubtype()) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                TelephonyManager.NETWORK_TYPE_LTE -> 5
                TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                // Subtype 20 maps to 9 only when Zp.a is at least 29 and to 0 otherwise, and
                // unlisted subtypes give 6.
                20 -> if (Zp.a >= 29) 9 else 0
                else -> 6
            }
            else -> 8
        }
    }
}
