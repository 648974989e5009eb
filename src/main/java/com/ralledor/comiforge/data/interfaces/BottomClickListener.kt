/*
 * Callback contract with one position-based click and one add click.
 */
package com.ralledor.comiforge.data.interfaces

interface BottomClickListener {
    fun onClick(pos: Int)
    fun onAddClick()
}
