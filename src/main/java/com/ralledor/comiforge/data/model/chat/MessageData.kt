/*
 * Holds one message's role and content; id, conversion id and time default to null.
 */
package com.ralledor.comiforge.data.model.chat

data class MessageData(
    var id: Int? = null,
    val role: String,
    var content: String,
    var conversionId: Int? = null,
    var time: Long? = null
)
