/*
 * Presents an array of enum constants as a list and answers membership and index lookups in
 * constant time by checking only the slot at each constant's ordinal.
 */
package app.model

import util.collect.BaseList
import java.io.Serializable

class EnumArrayList<E : Enum<E>>(private val entries: Array<E>) : BaseList<E>(0), EnumValueList<E>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        val size = entries.size
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // Array.contains would perform a linear search; checking the ordinal short-circuits it.
        val ordinal = element.ordinal
        // Correct only when the array is in ordinal order, as values() returns; in a reordered or
        // partial array a present constant reads as absent.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
