// Stand-in: library internals named by the library branches of app/ui/listener/SortComparator (R8
// merged the libraries' own comparators into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// RecyclerView GapWorker.Task (package-private there).
package androidx.recyclerview.widget

class p_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Any? = null
}
