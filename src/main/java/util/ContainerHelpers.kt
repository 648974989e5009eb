/*
 * Binary search over the first sz entries of sorted Int or Long arrays. Each search returns the
 * match index, or lo.inv() at the insertion point when the key is absent. It also holds shared
 * empty arrays.
 */
package util

object ContainerHelpers {

    @JvmField
    val a = IntArray(0)

    @JvmField
    val b = LongArray(0)

    @JvmField
    val c: Array<Any?> = emptyArray()

    @JvmStatic
    fun a(sz: Int, element: Int, array: IntArray): Int {
        var lo = 0
        var hi = sz - 1
        while (lo <= hi) {
            // ushr 1 treats the sum as unsigned, so mid stays correct even if lo + hi overflows
            // Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < element -> lo = mid + 1
                midVal > element -> hi = mid - 1
                else -> return mid
            }
        }
        // For [2, 4, 6], sz 3, element 5: lo ends at 2, so this returns -3, and inv() gives back
        // 2. With sz 0 the loop is skipped and the result is -1.
        return lo.inv()
    }

    @JvmStatic
    fun b(array: LongArray, sz: Int, key: Long): Int {
        var lo = 0
        var hi = sz - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < key -> lo = mid + 1
                midVal > key -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }
}
