// Stand-in: library internals named by the library branches of app/ui/listener/SwitchClickListener
// (R8 merged the libraries' own click lambdas into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 DefaultTrackSelector.Parameters and its builder, kept for branch 22 only: the builder's
// constructor from Parameters is private in media3, and that branch's d(), f(), h() have no public
// counterpart by those names (branch 20 uses the real TrackSelectionParameters.Builder).
package C0

import androidx.media3.common.TrackSelectionParameters

class k_2 : TrackSelectionParameters(TrackSelectionParameters.Builder())

class j(val parameters: k_2) {
    fun b(trackType: Int): j = this
    fun d(): j = this
    fun f(): j = this
    fun h(): j = this
    fun a(): k_2 = parameters
}
