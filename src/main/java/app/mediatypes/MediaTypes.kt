package app.mediatypes

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Media types for request bodies. */
object MediaTypes {
    fun parse(value: String): MediaType = value.toMediaType()
}
