// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// Kept: the score branch runs media3 MediaCodecInfo's checks, whose isCodecProfileAndLevelSupported (and
// the third check) are private in media3 MediaCodecInfo, and MediaCodecUtil.ScoreProvider is private.
package codec

import androidx.media3.common.Format

class CodecInfo(val mimeType: String?) {
    fun supportsFormat(format: Format, throwOnError: Boolean): Boolean = false

    fun matchesFormat(format: Format): Boolean = false
}

interface CodecScorer {
    fun score(o: Any?): Int
}
