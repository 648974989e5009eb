/*
 * Request pairing a generation id with a mutable list of character image indexes.
 */
package com.ralledor.comiforge.data.model.request

data class GenSceneRequest(
    val generationId: Int,
    val characterImageIndexes: ArrayList<Int>
)
