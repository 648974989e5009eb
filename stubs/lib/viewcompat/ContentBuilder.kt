// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// androidx.core ContentInfoCompat builders and ViewCompat.performReceiveContent.
package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.View

interface ContentBuilder {
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): Any
}

class ContentBuilderCompat : ContentBuilder {
    var clip: ClipData? = null
    var source: Int = 0
    override fun setLinkUri(uri: Uri?) {}
    override fun setExtras(extras: Bundle?) {}
    override fun build(): Any = clip ?: Any()
}

object ViewContent {
    fun performReceiveContent(view: View, payload: Any): Any? = payload
}
