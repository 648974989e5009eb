// Stand-in: library internals named by the library branches of app/ui/listener/SortComparator (R8
// merged the libraries' own comparators into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// Room migration containers sorted by version.
// Kept: no served library on the class path holds these containers (no library comparator sorts such a key).
package app.migration

class SortableItem(val sortKey: Int)

class SortableRecord(val sortKey: Int)
