// Stand-in: library internals named by the library branches of app/util/media/BroadcastDispatcher
// (R8 merged the libraries' own receivers into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 AudioCapabilities and its receiver.
// Kept: AudioCapabilities.getCapabilitiesInternal(Context, Intent, ...) is package-private; AudioCapabilitiesReceiver's attributes, device and onNewAudioCapabilities are private (media3-exoplayer).
package app.media.audio

import android.content.Context
import android.content.Intent

class Capabilities {
    companion object {
        fun fromIntent(context: Context, intent: Intent?, options: Any?, device: Any?): Capabilities = Capabilities()
    }
}

class CapabilitiesMonitor {
    val options: Any? = null
    val device: Any? = null

    fun onCapabilitiesChanged(capabilities: Capabilities) {}
}
