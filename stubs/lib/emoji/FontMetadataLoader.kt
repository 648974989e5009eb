// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// androidx.emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (package-private class,
// private lock/retrieveFontInfo/cleanUp there); its callback is the real EmojiCompat.MetadataRepoLoaderCallback.
package emoji

import android.content.Context
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

class FontMetadataLoader(val context: Context) {
    val lock = Any()
    var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    fun fetchFont(): FontsContractCompat.FontInfo = throw RuntimeException("fetchFonts failed")

    fun cleanUp() {
        callback = null
    }
}
