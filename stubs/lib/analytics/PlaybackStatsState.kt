// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// media3 PlaybackStatsListener state. Kept: R8 inlined that listener's handlers here as writes to its
// fields, which are private in media3 PlaybackStatsListener.
package analytics

class StatsCollector

class PlaybackStatsState {
    var latestSnapshot: Any? = null
    var primaryCountTotal: Long = 0L
    var secondaryCountTotal: Long = 0L
}
