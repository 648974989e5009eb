// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// media3 Util, ParsableByteArray and the user-data reader callback.
package mediautil

object MediaUtil {
    fun constrain(value: Long, min: Long, max: Long): Long = Math.max(min, Math.min(value, max))
}

class ParsableBytes(val data: ByteArray)

interface TimedDataConsumer {
    fun consume(presentationTimeUs: Long, data: ParsableBytes)
}
