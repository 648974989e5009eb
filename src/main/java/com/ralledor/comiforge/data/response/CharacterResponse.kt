/*
 * Holds a character generation: its id, a mutable processing flag and nested images.
 */
package com.ralledor.comiforge.data.response

data class CharacterResponse(
    val generationId: Long,
    val characterImages: ArrayList<CharacterImage>,
    var processing: Boolean
) {
    /**
     * isActive and charSelected can be changed; they default to false and 0.
     */
    data class CharacterImage(
        val index: Int,
        val uuid: String,
        val prompt: String,
        val blocked: Boolean,
        var isActive: Boolean = false,
        var charSelected: Int = 0,
        val urls: ArrayList<String>,
    )
}
