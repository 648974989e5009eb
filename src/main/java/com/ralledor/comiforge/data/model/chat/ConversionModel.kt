/*
 * A named, timestamped record whose id defaults to null; as a plain class, it compares by
 * reference.
 */
package com.ralledor.comiforge.data.model.chat

class ConversionModel (
    var conversionId: Int? = null,
    var name: String,
    var time: Long
)
