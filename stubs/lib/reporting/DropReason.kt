// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// datatransport LogEventDropped.Reason.
package reporting

enum class DropReason {
    MESSAGE_TOO_OLD
}
