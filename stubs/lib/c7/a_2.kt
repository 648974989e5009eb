// Stand-in: library internals named by the library branches of app/contest/PageChangeDispatcher and
// app/runner/TaskRunnable (R8 merged the libraries' own page callbacks and runnables into the app's
// groups). The served or stand-in libraries keep these private or obfuscated, and no app code builds
// these branches. Only the members those branches use.
// Kept: zhpan BaseIndicatorView (library not served; its slide state is internal there).
package c7

open class a_2 {
    var currentPosition: Int = 0
    var slideProgress: Float = 0f

    fun getSlideMode(): Int = 0

    fun b(position: Int, positionOffset: Float) {}

    fun invalidate() {}
}
