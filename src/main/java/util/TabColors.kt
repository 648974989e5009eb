package util

/**
 * Text colors of the store tabs (InAppPurchaseActivity): selected tabs white, the others white at
 * half opacity.
 */
val stateColors: Array<IntArray> = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())

val accentColors: IntArray = intArrayOf(0xFFFFFFFF.toInt(), 0x80FFFFFF.toInt())
