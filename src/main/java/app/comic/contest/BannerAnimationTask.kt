/*
 * Posted task that starts or stops the banner loading sweep, chosen by action. Action 0 starts an
 * endless animation and stores it in the fragment's bannerAnimator. Any other action hides the
 * loading view and cancels whatever bannerAnimator holds.
 */
package app.comic.contest

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import app.util.ViewExt

class BannerAnimationTask(private val fragment: HomeFragment, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val width = fragment.binding.bannerLoading.width.toFloat()
                // Initial position
                fragment.binding.dividerTop.translationX = -width

                // Sweeps from one banner width left of its origin to one width right. For example,
                // width 300 runs from -300 to 300 every 1500 ms and restarts each time.
                val animator = ObjectAnimator.ofFloat(fragment.binding.dividerTop, "translationX", -width, width)
                animator.duration = 1500
                animator.repeatMode = ValueAnimator.RESTART
                animator.repeatCount = ValueAnimator.INFINITE

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animator)
                animatorSet.start()

                fragment.bannerAnimator = animatorSet
            }
            else -> {
                ViewExt.gone(fragment.binding.bannerLoading)
                fragment.bannerAnimator?.cancel()
                fragment.bannerAnimator = null
            }
        }
    }
}
