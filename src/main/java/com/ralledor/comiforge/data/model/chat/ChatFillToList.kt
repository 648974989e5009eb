/*
 * Holds one chat list row; only id is nullable, defaulting to null.
 */
package com.ralledor.comiforge.data.model.chat

data class ChatFillToList(
    var id: Int? = null,
    val isSend: Boolean,
    val time: Long,
    val conversionId: Int,
    val content: String,
    val count: Int
)
