// Stand-in: library internals named by the library branches of app/contest/PageChangeDispatcher and
// app/runner/TaskRunnable (R8 merged the libraries' own page callbacks and runnables into the app's
// groups). The served or stand-in libraries keep these private or obfuscated, and no app code builds
// these branches. Only the members those branches use.
// Kept: the TRANSFORM kind is viewpager2's PageTransformerAdapter, a package-private final class there.
package A

class f_2 {
    fun d(position: Int, positionOffset: Float) {}
}
