package app.ui.listener;

import android.media.MediaPlayer;

import com.ralledor.comiforge.ui.widget.WidgetComicVoice;

/**
 * Error listener that releases the widget's failed MediaPlayer and installs a fresh one in its
 * place.
 */
public final class VoicePlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final WidgetComicVoice player;

    public VoicePlayerErrorListener(WidgetComicVoice player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        WidgetComicVoice player = this.player;
        player.mediaPlayer.release();
        player.mediaPlayer = new MediaPlayer();
        // Returning true marks the error handled, so MediaPlayer does not call the completion
        // listener.
        return true;
    }
}
