// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// datatransport CctTransportBackend and its request (package-private there; its read timeout and
// encoder are private fields).
package cct

class HttpRequest(val url: Any, val body: Any, val apiKey: Any?)

class TransportBackend(val readTimeout: Int, val encoder: encoding.JsonDataEncoder)
