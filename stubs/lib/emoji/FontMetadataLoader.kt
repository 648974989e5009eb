// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// androidx.emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (private there).
package emoji

import android.content.Context
import androidx.core.provider.FontsContractCompat

interface MetadataLoaderCallback {
    fun onLoaded(metadataRepo: Any)
    fun onFailed(throwable: Throwable?)
}

class FontMetadataLoader(val context: Context) {
    val lock = Any()
    var callback: MetadataLoaderCallback? = null

    fun fetchFont(): FontsContractCompat.FontInfo = throw RuntimeException("fetchFonts failed")

    fun cleanUp() {
        callback = null
    }
}
