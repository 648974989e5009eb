/*
 * Mirrors one ExoPlayer's events onto its comic row. A playback error swaps in the placeholder
 * image. Buffering shows the loading view, and ready hides it. Ready also sets the cover icon to
 * pause or play, depending on whether the player is playing; ended sets it to play. STATE_IDLE
 * changes nothing.
 */
package app.comic.ui

import android.util.Log
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.util.ViewExt
import androidx.media3.common.PlaybackException

class PlayerStateListener(
    val viewHolder: ComicViewHolder,
    val player: ExoPlayer
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {

        Log.e("ExoPlayerError", "Error: ${error.message}")
        viewHolder.bindPlaceholder()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when(playbackState) {
            Player.STATE_BUFFERING -> {
                ViewExt.visible(viewHolder.binding.lavLoadPrompt)
            }

            Player.STATE_READY -> {
                ViewExt.gone(viewHolder.binding.lavLoadPrompt)
                viewHolder.binding.coverImage.setImageResource(
                    if (player.isPlaying) {
                        android.R.drawable.ic_media_pause
                    } else {
                        android.R.drawable.ic_media_play
                    }
                )
            }
            Player.STATE_ENDED -> {
                viewHolder.binding.coverImage.setImageResource(android.R.drawable.ic_media_play)
            }
        }
    }
}
