// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// datatransport cct BatchedLogRequest and LogResponse.
package requests

import java.io.Reader

class BatchRequest

class LogResponse(val nextRequestWaitMillis: Long) {
    companion object {
        fun fromJson(reader: Reader): LogResponse = LogResponse(0L)
    }
}
