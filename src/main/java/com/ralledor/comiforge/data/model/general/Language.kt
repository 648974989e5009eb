/*
 * Immutable value pairing a numeric id with a language's name and code.
 */
package com.ralledor.comiforge.data.model.general

data class Language(
    val id: Int,
    val name: String,
    val code: String
)
