/*
 * Acts as a Picasso Target that saves the loaded bitmap as a quality-100 JPEG named
 * Scene_<sceneNumber>_<millis>.jpg in Downloads/ComiForge/<folder>. After saving, it sends a
 * media-scanner broadcast for the new file. Both branches write with FileOutputStream and produce
 * the same folder path. Each load callback adds one to model.progress whether the image loads,
 * fails, or fails to save.
 */
package app.download

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class SceneImageSaver(
    private val model: HomeViewModel,
    private val activity: Activity,
    private val folder: String,
    private val sceneNumber: Int,
) : Target {

    /**
     * A failed load still counts as one finished item, so progress keeps moving toward its total.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        e?.printStackTrace()
        model.progress.value = model.progress.value?.plus(1)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // The timestamp is taken when the bitmap arrives, so the saved name differs from the label
        // shown earlier in model.status.
        val timestamp = System.currentTimeMillis()
        val fileName = "Scene_${sceneNumber}_$timestamp.jpg"
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val publicDownloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                // The folder as given, where the scene's voices and script go too.
                val downloadFolder = File(publicDownloadsPath, "ComiForge/$folder")
                if (!downloadFolder.exists()) {
                    downloadFolder.mkdirs()
                }
                val outputFile = File(downloadFolder, fileName)
                val outputStream = FileOutputStream(outputFile)
                outputStream.use {
                    // use closes the stream even if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    data = Uri.fromFile(outputFile)
                }
                // The broadcast asks the media scanner to index the new JPEG so other apps can
                // list it.
                activity.sendBroadcast(mediaScanIntent)
            } else {
                // String concatenation with a leading slash yields the same folder as the Q branch
                // above.
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/ComiForge/$folder"
                val file = File(downloadDir)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val outputFile = File(file, fileName)
                val stream = FileOutputStream(outputFile)
                stream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    data = Uri.fromFile(outputFile)
                }
                activity.sendBroadcast(mediaScanIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This increment sits after the try, so saved and unsaved images both add one. A null
        // progress value stays null.
        model.progress.value = model.progress.value?.plus(1)
    }
}
