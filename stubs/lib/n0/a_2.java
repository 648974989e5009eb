// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media AudioFocusRequestCompat's listener wrapper.
// Kept: AudioFocusRequestCompat.OnAudioFocusChangeListenerHandlerCompat is package-private in androidx.media 1.7 (mListener private).
package n0;

import android.media.AudioManager;

public class a_2 {
    public AudioManager.OnAudioFocusChangeListener b;
}
