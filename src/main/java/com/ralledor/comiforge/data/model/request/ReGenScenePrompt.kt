/*
 * Immutable wrapper carrying a single revised scene prompt string.
 */
package com.ralledor.comiforge.data.model.request

data class ReGenScenePrompt(
    val revisedScenePrompt: String
)
