// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// androidx.core ContentInfoCompat.BuilderCompat and BuilderCompatImpl (private there); they build
// through the public ContentInfoCompat.Builder.
package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

interface ContentBuilder {
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}

class ContentBuilderCompat : ContentBuilder {
    var clip: ClipData? = null
    var source: Int = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null
    override fun setLinkUri(uri: Uri?) { linkUri = uri }
    override fun setExtras(extras: Bundle?) { this.extras = extras }
    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setLinkUri(linkUri).setExtras(extras).build()
}
