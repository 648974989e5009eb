/*
 * Keeps HeapItem entries in a lazily allocated array ordered so no parent compares greater than
 * its children. add appends and sifts up, while removeAt fills the hole with the last entry and
 * then sifts up or down. swap is the only place positions change, which keeps each item's index
 * equal to its slot so callers can remove by index.
 */
package app.heap

import heapnode.HeapItem
import heapnode.HeapOwner
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Binary min-heap; every item keeps its own position in the array.
open class IndexedHeap {

    @JvmField
    var items: Array<HeapItem?>? = null

    @Volatile
    private var _size: Int = 0

    fun add(item: HeapItem) {
        // This cast requires a subclass that implements HeapOwner, or add throws
        // ClassCastException.
        item.setOwner(this as HeapOwner)
        var arr = items
        if (arr == null) {
            arr = arrayOfNulls(4)
            items = arr
        } else if (_size >= arr.size) {
            // Capacity doubles when the array is full, going 4, 8, 16 and so on.
            arr = arr.copyOf(_size * 2)
            items = arr
        }
        val idx = _size++
        arr[idx] = item
        item.index = idx
        siftUp(idx)
    }

    /**
     * The index must lie in [0, size), because the array is assumed non-null and the slot filled.
     */
    fun removeAt(index: Int): HeapItem {
        val arr = items!!
        val last = --_size
        var i = index
        if (i < last) {
            // Move the last item into the hole, then restore the heap order up or down.
            swap(i, last)
            // Parent of slot i is (i-1)/2, so slot 5 has parent 2. The check is skipped for the
            // root.
            val parent = (i - 1) / 2
            if (i > 0 && arr[i]!! < arr[parent]!!) {
                swap(i, parent)
                siftUp(parent)
            } else {
                while (true) {
                    val left = 2 * i + 1
                    // last is now the new size, so any child at or past it, including the
                    // moved-out item, is outside the heap.
                    if (left >= last) break
                    val right = left + 1
                    val min = if (right < last && arr[right]!! < arr[left]!!) right else left
                    if (arr[i]!! <= arr[min]!!) break
                    swap(i, min)
                    i = min
                }
            }
        }
        // After the decrement, _size is exactly the slot holding the removed item, whether it was
        // swapped there or was already last.
        val removed = arr[_size]!!
        removed.setOwner(null)
        removed.index = -1
        arr[_size] = null
        return removed
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val arr = items!!
            val parent = (i - 1) / 2
            if (arr[parent]!! <= arr[i]!!) break
            swap(i, parent)
            i = parent
        }
    }

    fun swap(i: Int, j: Int) {
        val arr = items!!
        val fromJ = arr[j]!!
        val fromI = arr[i]!!
        arr[i] = fromJ
        arr[j] = fromI
        fromJ.index = i
        fromI.index = j
    }

    companion object {
        @JvmField
        val SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap::class.java, "_size")
    }
}
