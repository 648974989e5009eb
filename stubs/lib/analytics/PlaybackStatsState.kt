// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// media3 PlaybackStatsListener state.
package analytics

class StatsCollector

class PlaybackStatsState {
    var latestSnapshot: Any? = null
    var primaryCountTotal: Long = 0L
    var secondaryCountTotal: Long = 0L
}
