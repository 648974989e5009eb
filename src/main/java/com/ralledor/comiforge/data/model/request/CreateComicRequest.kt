/*
 * Request body carrying a prompt, a platform string, a numeric type and two boolean switches.
 */
package com.ralledor.comiforge.data.model.request

data class CreateComicRequest(
    val prompt: String,
    val platform: String,
    val type: Int,
    val isFreeComic: Boolean,
    val textToVideo: Boolean,
)
