/*
 * Polled step that decides when and where the splash screen is left. Each run checks adLoaded and
 * timerFinished on the view, forcing both once 20 seconds have passed since startTime. Once both
 * hold, premium users go to main, first-open users go to the introduction, and other users go to
 * main either directly or after the app-open ad. adShown makes that last choice happen once, and
 * the run re-posts the view's timeoutRunnable every second while it is set.
 */
package splash

import android.util.Log
import android.content.Intent
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.introduce.IntroductionActivity
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import kotlin.jvm.internal.Ref

class SplashPollTask(
    val startTime: Long,
    val view: SplashActivityNewUI,
    val adShown: Ref.BooleanRef,
    val attempts: Ref.IntRef,
) : Runnable {

    override fun run() {
        SplashActivityNewUI.ZERO

        // After 20,000 ms both flags are forced, so navigation stops waiting for billing or user
        // info.
        if (
            System.currentTimeMillis() -
                startTime >
            20_000
        ) {
            Log.w(
                view.logTag,
                "Hết thời gian chờ billing " +
                    "và thông tin người dùng, chuyển sang màn hình tiếp theo"
            )

            view.adLoaded = true
            view.timerFinished = true
        }

        if (
            view.adLoaded &&
            view.timerFinished
        ) {
            if (AppApplication.isPremium) {
                view.navigateToMain()
            } else if (
                view
                    .sharedPreferences
                    .firstOpen
            ) {
                view.startActivity(
                    Intent(
                        view,
                        IntroductionActivity::class
                            .java,
                    )
                )
                // Clearing timeoutRunnable also skips the re-post at the end of this method, which
                // ends the polling.
                view.timeoutRunnable?.let {
                    view.handler
                        .removeCallbacks(it)
                    view.timeoutRunnable = null
                }
            } else if (!adShown.element) {
                val p =
                    view
                        .sharedPreferences
                        .openAppTimesToShowAds
                // Ads are tied to every p-th open. With p = 3, a timesOpenApp of 6 gives 0 and
                // takes the ad path, while 7 gives 1 and goes straight to main.
                val m =
                    view
                        .sharedPreferences
                        .timesOpenApp %
                        p
                if (m == 0) {
                    if (
                        view.adShowing &&
                        view.appOpenAd != null
                    ) {
                        view.appOpenAd!!.show(view)
                        adShown.element = true
                    } else if (
                        view.adShowing &&
                        view.appOpenAd == null
                    ) {
                        view.navigateToMain()
                        adShown.element = true
                    } else if (attempts.element == 8) {
                        view.navigateToMain()
                        adShown.element = true
                    }
                } else {
                    view.navigateToMain()
                    adShown.element = true
                }
                attempts.element++
            }
        }

        view.timeoutRunnable?.let {
            view.handler
                .postDelayed(it, 1_000)
        }
    }
}
