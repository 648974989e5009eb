// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// firebase-crashlytics CrashlyticsNativeComponentDeferredProxy (firebase-crashlytics is not a
// dependency of the build).
package crashlytics

import java.util.concurrent.atomic.AtomicReference

class NativeComponentProxy {
    val nativeComponent = AtomicReference<NativeComponentProxy>()
}
