// Stand-in: library internals named by the library branches of app/ui/listener/SwitchClickListener
// (R8 merged the libraries' own click lambdas into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 ExoPlayerImpl's track selection parameters.
package t0

interface y_2 {
    fun Q(): Any
    fun e0(parameters: Any)
}
