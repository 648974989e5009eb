/*
 * Drives the splash progress bar from a CountDownTimer that asks for a tick every millisecond and
 * counts ticks in the caller's IntRef.
 */
package splash

import android.os.CountDownTimer
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.databinding.LoadingBinding

class ProgressCountdownTimer(
    val attempts: Ref.IntRef,
    val view: SplashActivityNewUI,
    millisInFuture: Long,
) : CountDownTimer(
    millisInFuture,
    1L
) {
    override fun onFinish() {
    }

    override fun onTick(
        millisUntilFinished: Long
    ) {
        attempts.element++
        SplashActivityNewUI.ZERO
        with(view) {
            with(binding) {
                // Progress is the distance between the time left and timeoutMillis. With
                // timeoutMillis at 5000 and 3000 ms left, the bar shows 2000.
                abs(
                    millisUntilFinished -
                        timeoutMillis
                ).toInt()
                    .let(progressBar::setProgress)
            }
        }
    }
}
