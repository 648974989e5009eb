package app.ui.listener

import android.media.MediaPlayer
import com.google.android.gms.internal.measurement.i1_2
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.widget.WidgetComicVoice

class VoicePreparedListener(
    val voice: WidgetComicVoice
) : MediaPlayer.OnPreparedListener {

    /**
     * The UI switches to its ready state before playback, even if starting then fails.
     */
    override fun onPrepared(player: MediaPlayer) {
        voice.binding.iconSound.setImageResource(R.drawable.ico_unpaly_2)
        val binding = voice.binding
        i1_2.a(binding.loadingSoundView)
        i1_2.b(binding.btnSound)
        i1_2.a(binding.btnPremium)

        // This local shadows the callback's argument, so the check and start use
        // voice.mediaPlayer.
        val player = voice.mediaPlayer
        try {
            if (player != null && !player.isPlaying) {
                voice.mediaPlayer?.start()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
