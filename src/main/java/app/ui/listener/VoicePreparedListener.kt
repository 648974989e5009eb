/*
 * Once the media player is prepared, replaces the widget's loading indicator with the sound
 * button, hides the premium button, sets the sound icon and starts playback unless it is already
 * running.
 */
package app.ui.listener

import android.media.MediaPlayer
import com.ralledor.comiforge.ui.widget.btnPremium
import com.ralledor.comiforge.ui.widget.btnSound
import com.ralledor.comiforge.ui.widget.loadingSoundView
import com.ralledor.comiforge.ui.widget.iconSound
import app.util.ViewExt
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.widget.WidgetComicVoice

class VoicePreparedListener(
    val voice: WidgetComicVoice
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        voice.binding.iconSound.setImageResource(R.drawable.ico_unpaly_2)
        val binding = voice.binding
        ViewExt.gone(binding.loadingSoundView)
        ViewExt.visible(binding.btnSound)
        ViewExt.gone(binding.btnPremium)

        val player = voice.mediaPlayer
        try {
            // The check and start use the widget's mediaPlayer field; an IllegalStateException
            // from a player that can't start in its current state is printed instead of
            // propagated.
            if (player != null && !player.isPlaying) {
                voice.mediaPlayer?.start()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
