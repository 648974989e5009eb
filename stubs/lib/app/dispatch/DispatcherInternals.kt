// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
package app.dispatch

import java.lang.reflect.Constructor
import java.net.URL

/** datatransport CctTransportBackend's HttpResponse (package-private there). */
class SendResult(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)

/** Gson ConstructorConstructor's constructor helpers (private there, in gson 2.10.1). */
object ConstructorConstructor {
    fun s(constructor: Constructor<*>): Any = constructor.newInstance()
    fun e(type: Class<*>): Any = type.getDeclaredConstructor().newInstance()
}
