// Stand-in: library internals named by the library branches of app/animation/SwitchAnimatorListener
// (R8 merged the libraries' own animator listeners into the app's group). The served libraries keep
// these private or obfuscated, and no app code builds these branches. Only the members those use.
// Kept: the library type behind it is known only by R8's merged shape; no public class identified.
package app.dispatch2

interface ProgressCallback {
    fun onComplete()
}
