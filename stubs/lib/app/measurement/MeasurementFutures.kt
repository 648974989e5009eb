// Stand-in: library internals named by the library branches of app/ui/listener/ComicTaskCoroutine
// (R8 merged the libraries' own coroutine bodies into the app's group). The served libraries keep
// these private or under other names, and no app code builds these branches. Only the members used.
// The ads measurement (privacy sandbox) futures wrapper.
package app.measurement

import android.net.Uri

interface MeasurementManager {
    suspend fun register(uri: Uri): Any?
}

class MeasurementFutures(val manager: MeasurementManager)
