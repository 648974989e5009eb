// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// Kept: media3 ExoPlayerImpl.ComponentListener (its this$0) and ExoPlayerImpl (its mediaMetadata field)
// are package-private/private in media3-exoplayer.
package session

import androidx.media3.common.MediaMetadata

class HeldPlayer(val state: MediaMetadata)

class PlayerHolder(val player: HeldPlayer)
