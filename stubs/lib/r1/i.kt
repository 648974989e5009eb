// Stand-in: media3 PlayerControlView's playback-speed adapter (private there, obfuscated as r1.i),
// named by the library branch of app/contest/ItemClickListener. No app code builds it. Only the
// members that branch uses: the selected index, the speeds and the owning control view.
package r1

class i {
    @JvmField var e: Int = 0
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
}
