/*
 * Carries a comic result whose reason and content may each be null.
 */
package com.ralledor.comiforge.data.response

data class ComicResponse(
    val reason: String?,
    val content: String?
)
