// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// Kept: the value branch 18 stores into its listener (analytics.PlaybackStatsState); neither is a public
// class of a served library (R8 inlined a listener's handler there as a field write).
package player

class StateSnapshot
