/*
 * Plays a comic's voice clip streamed from baseUrl plus a file name, and switches three controls
 * to match. A loading view shows while the player prepares, the sound button shows when idle or
 * playing, and the premium button shows after a player error. setSoundUrl is the entry point: it
 * chooses playback or the idle state from the comic-sound preference, and it leaves a clip alone
 * if that same name is already playing. startPlayback builds a new MediaPlayer and prepares it
 * asynchronously, so the prepared and error callbacks switch the UI, not the call itself.
 * Detaching from the window stops and releases the current player.
 */
package com.ralledor.comiforge.ui.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.ViewExt
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.base.BaseActivity
import app.util.baseUrl
import app.databinding.TitleItemBindingBase
import androidx.databinding.DataBindingUtil
import app.ui.listener.BooleanCallback
import app.ui.listener.SwitchClickListener
import app.ui.listener.MultiClickListener

class WidgetComicVoice(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    val binding: TitleItemBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wiget_comic_voice, this, true)

    @JvmField
    var mediaPlayer = MediaPlayer()

    /**
     * Appended directly to baseUrl, and compared in setSoundUrl so a clip that is already playing
     * is not restarted.
     */
    var soundFileName = ""

    lateinit var ioActiveVoiceEvent: BooleanCallback

    /** The screen told of voice taps (ioActiveVoiceEvent). */
    val baseActivity: BooleanCallback get() = ioActiveVoiceEvent

    /**
     * Must be assigned before setSoundUrl gets a non-null name, because it is read there to decide
     * whether to play.
     */
    lateinit var sharedPreferences: SharedPreferences

    val firebaseAnalytics: FirebaseAnalytics

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        binding.btnSound.setOnClickListener(SwitchClickListener(0, this))

        binding.btnPremium.setOnClickListener(MultiClickListener(this, 0, context))

    }

    fun setSoundUrl(comicSoundUrl: String?) {
        // Example: while "a" plays, setSoundUrl("a") does nothing, and setSoundUrl("b") stops "a"
        // and starts "b" if comic sound is on; once the player has stopped, even "a" is restarted.
        if (mediaPlayer.isPlaying && soundFileName == comicSoundUrl) {
            // do nothing
        } else {
            // A null name keeps the previous soundFileName and only shows the idle button.
            if (comicSoundUrl != null) {
                soundFileName = comicSoundUrl
                if (sharedPreferences.isComicSound) {
                    startPlayback()
                } else {
                    showPlaceholder()
                }
            } else {
                showPlaceholder()
            }
        }
    }

    /**
     * Also called from the prepared callback just before start(), so the sound button, not the
     * loading view, is what shows while a clip plays.
     */
    fun showPlaceholder() {
        stopPlayback()
        binding.apply {
            arrowView.setImageResource(R.drawable.more_font_resource)
            ViewExt.gone(loadingSoundView)
            ViewExt.visible(btnSound)
            ViewExt.gone(btnPremium)
        }
    }

    fun startPlayback() {
        stopPlayback()
        binding.apply {
            ViewExt.visible(loadingSoundView)
            ViewExt.gone(btnSound)
            ViewExt.gone(btnPremium)
        }
        // A new player per playback, put in the idle state by reset() before setDataSource;
        // earlier instances are only stopped, not released, here.
        mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource("${baseUrl}${soundFileName}")
        } catch (e: Exception) {
            // ignore
        }
        // Fires once preparation finishes: the idle layout comes back first, then the clip starts.
        mediaPlayer.setOnPreparedListener {
            showPlaceholder()
            it.start()
        }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            showPremiumLock()
            // Returning true tells MediaPlayer the error was handled, so no completion callback
            // follows it.
            true
        }
        mediaPlayer.prepareAsync()
    }

    fun showPremiumLock() {
        stopPlayback()
        binding.apply {
            ViewExt.gone(loadingSoundView)
            ViewExt.gone(btnSound)
            ViewExt.visible(btnPremium)
        }
    }

    fun stopPlayback() {
        // stop() is called only while playing; a player that is still preparing or already stopped
        // is left untouched.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.release()
    }

    companion object {
        @JvmStatic
        fun getActivity(context: Context): Activity? {
            if (context is Activity) {
                return context
            }
            if (context is ContextWrapper) {
                return getActivity(context.baseContext)
            }
            return null
        }
    }

}
