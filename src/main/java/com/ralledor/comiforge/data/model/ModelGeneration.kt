/*
 * Plain data holder whose premium and selected flags can change in place.
 */
package com.ralledor.comiforge.data.model

data class ModelGeneration(
    val id: Int,
    val imageUrl: String,
    val name: String,
    val type: Int,
    var isPremium: Boolean,
    var isSelected: Boolean = false
)
