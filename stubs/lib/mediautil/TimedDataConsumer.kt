// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// media3's SEI consumer callback (ReorderingSeiMessageQueue.SeiConsumer), which media3 1.4.1, the
// version on the class path, does not have yet.
package mediautil

import androidx.media3.common.util.ParsableByteArray

interface TimedDataConsumer {
    fun consume(presentationTimeUs: Long, data: ParsableByteArray)
}
