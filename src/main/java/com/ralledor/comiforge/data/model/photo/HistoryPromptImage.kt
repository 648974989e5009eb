/*
 * Holds a past prompt, its creation value and an id that may stay null until set.
 */
package com.ralledor.comiforge.data.model.photo

data class HistoryPromptImage(
    var id: Long? = null,
    val prompt: String,
    val createAt: Long
)
