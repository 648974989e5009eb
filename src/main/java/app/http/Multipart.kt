package app.http

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** A file as a request body of the given media type; [offset] is unused (always 0 here). */
fun FileRequestBody(mediaType: MediaType, file: File, offset: Int): RequestBody = file.asRequestBody(mediaType)

/** Builds the headers of a multipart part. */
class HeadersBuilder {
    private val builder = Headers.Builder()

    fun add(name: String, value: String): HeadersBuilder {
        builder.add(name, value)
        return this
    }

    fun build(): Headers = builder.build()
}

/** One part of a multipart body. */
fun MultipartPart(headers: Headers, body: RequestBody): MultipartBody.Part = MultipartBody.Part.create(headers, body)
