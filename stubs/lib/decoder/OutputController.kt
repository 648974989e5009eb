// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: not identified; every served runnable of the form x.m(false) calls a private or package-private
// method (FirebaseInstallations.doRegistrationOrRefresh, TooltipCompatHandler.show, ...); RendererHost is not identified either.
package decoder

interface OutputController {
    fun refresh(force: Boolean)
}

interface RendererHost {
    fun onWake()
}
