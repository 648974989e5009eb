/*
 * Mutable holder for a prompt plus count, size, model, format and quality settings; only
 * modelOptionIds is nullable.
 */
package com.ralledor.comiforge.data.model.request

data class ImageRequest(
    var prompt: String,
    var n: Int,
    var size: String,
    var model: String,
    var modelOptionIds: ArrayList<Int>?,
    var response_format: String,
    var isSubUser:Boolean,
    var quality:String
)
