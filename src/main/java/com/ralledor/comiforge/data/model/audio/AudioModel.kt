/*
 * Holds an audio record's role, text, file details and type; id and time default to null.
 */
package com.ralledor.comiforge.data.model.audio

data class AudioModel(
    var id: Long? = null,
    var role: String,
    var text: String?,
    var filename: String?,
    var format: String?,
    var size: Long?,
    var time: Long? = null,
    var duration: Long?,
    val type: String
)
