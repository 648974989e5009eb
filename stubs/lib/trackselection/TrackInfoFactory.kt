// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// media3 DefaultTrackSelector.TrackInfo and its Factory (package-private there).
package trackselection

import collect.ItemList
import mediacommon.TrackGroupInfo

class SelectionParameters

class TrackCandidate(
    val rendererIndex: Int,
    val trackGroup: TrackGroupInfo,
    val trackIndex: Int,
    val parameters: SelectionParameters,
    val formatSupport: Int
)

interface TrackInfoFactory {
    fun create(rendererIndex: Int, trackGroup: TrackGroupInfo, formatSupport: IntArray): ItemList<TrackCandidate>
}
