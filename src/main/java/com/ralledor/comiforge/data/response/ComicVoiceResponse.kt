/*
 * Voice generation with a mutable status; each ScriptVoice's premiumBlock can be changed and
 * defaults to false.
 */
package com.ralledor.comiforge.data.response

data class ComicVoiceResponse(
    val generationId: Int,
    val scriptVoices: ArrayList<ScriptVoice>,
    var status:String
) {
    data class ScriptVoice(
        val `order`: Int,
        val url: String,
        var premiumBlock:Boolean = false
    )
}
