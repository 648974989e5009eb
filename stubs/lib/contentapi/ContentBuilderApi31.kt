// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// androidx.core ContentInfoCompat.BuilderCompat31Impl (private there); it builds through the public
// ContentInfoCompat.Builder.
package contentapi

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import viewcompat.ContentBuilder

class ContentBuilderApi31(val clip: ClipData, val source: Int) : ContentBuilder {
    private val builder = ContentInfoCompat.Builder(clip, source)
    override fun setLinkUri(uri: Uri?) { builder.setLinkUri(uri) }
    override fun setExtras(extras: Bundle?) { builder.setExtras(extras) }
    override fun build(): ContentInfoCompat = builder.build()
}
