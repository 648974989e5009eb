// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// media3 MediaCodecInfo and MediaCodecUtil.
package codec

import player.MediaFormat

class CodecInfo(val mimeType: String?) {
    fun supportsFormat(format: MediaFormat, throwOnError: Boolean): Boolean = false

    fun matchesFormat(format: MediaFormat): Boolean = false
}

interface CodecScorer {
    fun score(o: Any?): Int
}

object CodecUtil {
    fun getAlternativeMimeType(format: MediaFormat): String? = null
}
