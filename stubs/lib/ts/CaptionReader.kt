// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// media3 SeiReader/UserDataReader (their outputs are private there).
package ts

import androidx.media3.extractor.TrackOutput

class CaptionReader {
    val outputs: Array<TrackOutput> = arrayOf()
}
