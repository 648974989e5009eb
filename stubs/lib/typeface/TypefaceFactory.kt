// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// androidx.core.graphics.TypefaceCompat's implementation holder (private there).
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

class TypefaceFactory {
    fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? = null

    companion object {
        val impl = TypefaceFactory()
    }
}
