/*
 * Pairs a suggestion name with its content text, both read-only.
 */
package com.ralledor.comiforge.data.model.remote

data class ComicSuggestion(
    val name: String,
    val content: String,
)
