// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// media3 SubtitleParser and its options and cue groups.
package e1

class k_2

class c_2(val startTimeUs: Long, val durationUs: Long, val cues: List<Any?>)

interface l_2 {
    fun g(data: ByteArray, offset: Int, length: Int, options: k_2, output: p0.f_2)
}
