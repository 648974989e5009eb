// Stand-in: library internals named by the library branches of app/ui/listener/SwitchClickListener
// (R8 merged the libraries' own click lambdas into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 DefaultTrackSelector.Parameters and its builder.
package C0

class k_2

class j(val parameters: k_2) {
    fun b(trackType: Int): j = this
    fun i(trackType: Int, disabled: Boolean): j = this
    fun d(): j = this
    fun f(): j = this
    fun h(): j = this
    fun a(): k_2 = parameters
}
