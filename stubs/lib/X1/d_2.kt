// Stand-in: library internals named by the library branches of app/contest/PageChangeDispatcher and
// app/runner/TaskRunnable (R8 merged the libraries' own page callbacks and runnables into the app's
// groups). The served or stand-in libraries keep these private or obfuscated, and no app code builds
// these branches. Only the members those branches use.
// Kept: viewpager2 FragmentStateAdapter.FragmentMaxLifecycleEnforcer.updateFragmentMaxLifecycle(false) (package-private there).
package X1

class d_2 {
    fun b(enabled: Boolean) {}
}
