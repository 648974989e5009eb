package app.comic.ui

import android.util.Log
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.util.ViewExt
import m0.E_2
import m0.I_2

class PlayerStateListener(
    val viewHolder: ComicViewHolder,
    val player: ExoPlayer
) : I_2 {

    override fun f(error: E_2) {

        Log.e("ExoPlayerError", "Error: ${error.message}")
        // Any playback error falls back to the static placeholder image.
        viewHolder.bindPlaceholder()
    }

    override fun k(playbackState: Int) {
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
                // Once playback ends the play icon is shown again.
                viewHolder.binding.coverImage.setImageResource(android.R.drawable.ic_media_play)
            }
        }
    }
}
