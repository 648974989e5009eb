// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// Guava ImmutableList and its builder, as media3 uses them.
package collect

class ItemList<T>(private val items: List<T>) : List<T> by items

class ItemListBuilder<T> {
    private val items = ArrayList<T>()

    fun add(item: T): ItemListBuilder<T> {
        items.add(item)
        return this
    }

    fun build(): ItemList<T> = ItemList(ArrayList(items))
}

object ItemLists {
    fun <T> builder(): ItemListBuilder<T> = ItemListBuilder()
}
