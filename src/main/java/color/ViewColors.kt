package color

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import java.io.File

/**
 * Two-colour fills for views: a text view gets its text drawn with a left-to-right gradient from
 * startColor to endColor, any other view a background of that gradient. The four names are the
 * same fill under the names its callers use.
 */
object ViewColors {

    @JvmStatic
    fun setColors(view: View, startColor: Int, endColor: Int) {
        if (view is TextView) {
            // The shader spans the width the text needs, so short and long labels both show the
            // whole gradient.
            val width = view.paint.measureText(view.text.toString()).coerceAtLeast(1f)
            view.paint.shader = LinearGradient(
                0f, 0f, width, view.textSize,
                intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
            )
            view.setTextColor(startColor)
            view.invalidate()
        } else {
            view.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(startColor, endColor)
            )
        }
    }

    @JvmStatic
    fun applyColors(view: View, startColor: Int, endColor: Int) = setColors(view, startColor, endColor)

    @JvmStatic
    fun applyTextColors(view: View, startColor: Int, endColor: Int) = setColors(view, startColor, endColor)

    @JvmStatic
    fun applyGradient(view: View, startColor: Int, endColor: Int) = setColors(view, startColor, endColor)

    /**
     * A file path for a content Uri that has no _data column: the content is copied to a file in
     * the cache directory, named after the Uri's display name, and that file's path is returned.
     * Null when the content cannot be read.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        var name = "picked_" + System.currentTimeMillis()
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(0)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }?.let { name = it }
            }
        }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }
}
