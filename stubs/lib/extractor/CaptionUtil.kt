// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// media3 CeaUtil and FlacStreamMetadata, as the extractors use them.
package extractor

import mediautil.ParsableBytes

object CaptionUtil {
    fun consumeSei(presentationTimeUs: Long, data: ParsableBytes, outputs: Array<Any?>) {}
    fun consumeUserData(presentationTimeUs: Long, data: ParsableBytes, outputs: Array<Any?>) {}
}

interface SeekTimeConverter {
    fun toTargetTime(timeUs: Long): Long
}

class StreamMetadata(val sampleRate: Int, val totalSamples: Long)
