// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// datatransport Uploader. Kept: its clientHealthMetricsStore field is private in datatransport Uploader.
package upload

class Uploader(val metricsStore: Any)
