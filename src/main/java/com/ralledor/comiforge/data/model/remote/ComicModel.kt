/*
 * Holds one selectable entry: id, name, display text, and an active flag that can be toggled in
 * place.
 */
package com.ralledor.comiforge.data.model.remote

data class ComicModel(
    val id: Int,
    val name: String,
    var active: Boolean,
    val display: String,
)
