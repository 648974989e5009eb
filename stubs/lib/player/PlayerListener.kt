// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// media3 Player.Listener and the values its events carry.
package player

class MediaFormat(val mimeType: String?)

class MetadataInfo

class PlayerState

class StateSnapshot

class TrackInfo

interface PlayerListener {
    fun onStateChanged(state: PlayerState)
    fun onTracksChanged(tracks: TrackInfo)
    fun onCaptions(captions: captions.CaptionGroup)
    fun onMetadataChanged(metadata: MetadataInfo)
    fun onItemsChanged(items: List<*>)
}
