/*
 * Holds one comic row's views together with its ExoPlayer, the URL it plays and a pending
 * coroutine Job, and offers ways to animate, tear down and reset that row. releasePlayer hands the
 * player back to the owning ComicAdapter and clears player and contentUrl. resetUi hides the
 * loading, video and image views. bindPlaceholder calls resetUi, then shows a bundled sample
 * image. PlayerStateListener calls bindPlaceholder when playback fails.
 */
package app.comic.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import app.animation.SwitchAnimatorListener
import app.databinding.PlayerBinding
import app.util.ViewExt
import com.ralledor.comiforge.R
import kotlinx.coroutines.Job
import com.squareup.picasso.Picasso

class ComicViewHolder(val adapter: ComicAdapter, val binding: PlayerBinding) : RecyclerView.ViewHolder(binding.root) {

    val titleView = binding.tvProcess
    val messageView = binding.tvProcessMessage

    val editPromptButton = binding.btnEditPrompt

    var isAnimating = false

    /**
     * A single set per holder, reused by every playIntroAnimation call rather than rebuilt.
     */
    val animatorSet = AnimatorSet()

    var player: ExoPlayer? = null
    var contentUrl: String? = null
    var pendingJob: Job? = null

    /**
     * offsetHeight is the horizontal distance the parent slides in from and back out to. The
     * queued timeline runs 5000 ms delay, 500 ms in, 1200 ms hold and 500 ms out, so it ends 7200
     * ms after start.
     */
    fun playIntroAnimation(parent: View, offsetHeight: Float) {
        // Create the animations
        val slideInRight = ObjectAnimator.ofFloat(parent, "translationX", offsetHeight, 0f).apply {
            duration = 500
        }
        val fadeInRight = ObjectAnimator.ofFloat(parent, "alpha", 0f, 1f).apply {
            duration = 500
        }
        val rotateLButton = ObjectAnimator.ofFloat(binding.thumbnailA, "rotation", 0f, -90f).apply {
            duration = 500
        }

        val fadeInOverlay = ObjectAnimator.ofFloat(binding.overlayView, "alpha", 0f, 1f).apply {
            duration = 500
        }

        // Alpha goes from 1 to 1, so this only holds the row fully shown for 1200 ms between the
        // in and out steps.
        val zeroAnimation = ObjectAnimator.ofFloat(parent, "alpha", 1f, 1f).apply {
            duration = 1200
        }

        val slideOutRight = ObjectAnimator.ofFloat(parent, "translationX", 0f, offsetHeight).apply {
            duration = 500
        }
        val fadeOutRight = ObjectAnimator.ofFloat(parent, "alpha", 1f, 0f).apply {
            duration = 500
        }
        val rotateLButtonReset = ObjectAnimator.ofFloat(binding.thumbnailA, "rotation", -90f, 0f).apply {
            duration = 500
        }

        val fadeOutOverlay = ObjectAnimator.ofFloat(binding.overlayView, "alpha", 1f, 0f).apply {
            duration = 500
        }

        val animationStep3 = AnimatorSet().apply {
            playTogether(slideInRight, fadeInRight, rotateLButton, fadeInOverlay)
        }

        val animationStep7 = AnimatorSet().apply {
            playTogether(slideOutRight, fadeOutRight, rotateLButtonReset, fadeOutOverlay)
        }
        animationStep7.start()

        // Play in, hold, then out, after a delay
        animatorSet.apply {
            playSequentially(animationStep3, zeroAnimation, animationStep7)
            startDelay = 5000
            start()
            addListener(SwitchAnimatorListener(2, this@ComicViewHolder))
        }
    }


    /**
     * A playing player is paused first, then detached from the view before being returned to the
     * adapter. If either step throws, the player is released directly instead. player and
     * contentUrl are cleared in every case, including when no player was set.
     */
    fun releasePlayer() {
        player?.let {
            try {
                if (it.isPlaying) {
                    it.playWhenReady = false
                }

                binding.playerView.player = null
                adapter.releasePlayer(it)

            } catch (e: Exception) {
                Log.e("ComicAdapter", "Error releasing player: ${e.message}")
                // Fallback - release langsung tanpa pool
                try {
                    it.release()
                } catch (ex: Exception) {
                    Log.e("ComicAdapter", "Error in final release: ${ex.message}")
                }
            }
        }
        player = null
        contentUrl = null
    }
    fun resetUi() {
        // Errors are logged and swallowed so a failed reset cannot abort the caller's bind.
        try {
            // Reset placeholder
            binding.imageView1.setImageDrawable(null)
            binding.imageView1.background = null

            // Reset player view
            binding.playerView.player = null

            // Hide all loading/error states
            ViewExt.gone(binding.lavLoadPrompt)
            // Hiding the player and controls here, and in bindPlaceholder again, leaves only one
            // visible state per path.
            ViewExt.gone(binding.playerView)
            ViewExt.gone(binding.videoControls)
            ViewExt.gone(binding.imageView1)

            // Request layout update
            binding.root.requestLayout()

        } catch (e: Exception) {
            Log.e("ResetUI", "Error resetting UI: ${e.message}")
        }
    }

    fun bindPlaceholder() {
        // resetUi hides imageView1, so it must run before the visibility calls below that show it
        // again.
        resetUi()
        // Pastikan visibility awal
        ViewExt.gone(binding.playerView)
        ViewExt.gone(binding.videoControls)
        ViewExt.visible(binding.imageView1)
        ViewExt.gone(binding.lavLoadPrompt)


        // Loads the bundled sample drawable with no callback, so a load failure leaves imageView1
        // blank.
        Picasso.get()
            .load(R.drawable.fg_sample)
            .into(binding.imageView1, null)


        // A null contentUrl marks the holder as having no video bound.
        contentUrl = null
    }

}
