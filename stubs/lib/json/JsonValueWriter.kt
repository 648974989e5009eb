// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// firebase-encoders-json JsonValueObjectEncoderContext (package-private there).
package json

import android.util.JsonWriter
import java.io.Writer

class JsonValueWriter(
    writer: Writer,
    val objectEncoders: Map<Class<*>, Any>,
    val valueEncoders: Map<Class<*>, Any>,
    val fallbackEncoder: Any?,
    val ignoreNullValues: Boolean
) {
    val jsonWriter = JsonWriter(writer)

    fun write(value: Any?): JsonValueWriter = this

    fun finish() {}
}
