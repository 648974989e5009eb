// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: media3 DefaultBandwidthMeter's fields and its NetworkTypeObserver listener (private there).
package network

import android.content.Context
import java.lang.ref.WeakReference

class SampleWindow {
    val samples: MutableList<Any> = ArrayList()
    var sortOrder: Int = -1
    var nextIndex: Int = 0
    var totalWeight: Int = 0
}

class BandwidthMeterState(val context: Context?) {
    var networkType: Int = 0
    var resetOnNetworkChange: Boolean = false
    var countryCode: String? = null
    var bitrateEstimate: Long = 0L
    var streamCount: Int = 0
    var sampleStartTimeMs: Long = 0L
    var sampleBytesTransferred: Long = 0L
    var totalBytesTransferred: Long = 0L
    var totalElapsedTimeMs: Long = 0L
    val sampleWindow = SampleWindow()

    fun initialBitrateFor(networkType: Int): Long = 0L

    fun notifySample(bytesTransferred: Long, bitrateEstimate: Long, elapsedMs: Int) {}
}

class BandwidthListener(val meter: BandwidthMeterState)

interface NetworkTypeSource {
    fun currentNetworkType(): Int
}

class NetworkListenerEntry(val listenerRef: WeakReference<BandwidthListener>, val networkTypeSource: NetworkTypeSource)
