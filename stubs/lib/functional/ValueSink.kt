// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// Kept: every branch that implements it (accept) is the app's own; no branch names the library interface
// R8 merged here, so there is no served class to point at.
package functional

interface ValueSink {
    fun accept(o: Any?)
}
