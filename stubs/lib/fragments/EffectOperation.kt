// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// androidx.fragment SpecialEffectsController.Operation (Kotlin-internal in fragment 1.6.2).
package fragments

interface EffectOperation {
    fun cancel()
}
