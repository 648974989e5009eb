// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: media3 AudioBecomingNoisyManager and its receiver (package-private final classes, private fields there).
package playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NoisyController {
    var receiverRegistered: Boolean = false
}

interface NoisyPlayer {
    fun updatePlayWhenReady(reason: Int, playWhenReady: Boolean)
}

class NoisyListener(val player: NoisyPlayer)

class AudioNoisyReceiver(val controller: NoisyController, val listener: NoisyListener) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
