/*
 * Downloads every media item of a set of scenes in order, then writes the scripts text, all into
 * Downloads/ComiForge/<subfolder>. Videos and audio go through model.downloadFile, while images
 * are handed to a SceneImageSaver that Picasso calls back when the bitmap is ready. Before each
 * item a status message is posted to model.status and the task suspends for one second. The
 * scripts step adds one to model.progress, and each image adds its own increment through
 * SceneImageSaver.
 */
package app.download

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.ralledor.comiforge.ui.download.DownloadResourceActivity
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation

class SceneDownloadTask(
    private val fileNames: ArrayList<String>,
    private val audioNames: ArrayList<String>,
    private val model: HomeViewModel,
    private val activity: DownloadResourceActivity,
    private val subfolder: String,
    private val scripts: String,
    private val host: DownloadResourceActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored, so the object can be passed wherever a suspend (CoroutineScope) ->
     * Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // startIndex numbers the image and video scenes here and is reused below for the audio
        // numbering.
        var startIndex = 0
        fileNames.forEach {
            // This label adds 1 to startIndex to match the increment below that the save uses.
            // The first entry is shown and saved as scene 1.
            val fileName: String = if (it.endsWith(".mp4")) {
                "Scene_${startIndex + 1}_${System.currentTimeMillis()}.mp4"
            } else {
                "Scene_${startIndex + 1}_${System.currentTimeMillis()}.jpg"
            }
            model.status.value = "Downloading $fileName ..."
            // delay suspends without blocking a thread, so three entries take at least three
            // seconds before any audio starts.
            delay(1000L)
            startIndex++
            if (it.endsWith(".mp4")) {
                model.downloadFile(activity, subfolder, startIndex, it, "mp4", "video/mp4")
            } else {
                // A bitmap already in the memory cache is saved at once, otherwise the request is queued
                val imageRequest = Picasso.get().load(it)
                val target = SceneImageSaver(model, host, subfolder, startIndex)
                // Picasso holds targets weakly, so this list keeps the saver alive until one of
                // its callbacks runs.
                model.imageTargets.add(target)
                imageRequest.into(target)
            }
        }
        var counter = 0
        audioNames.forEach {
            // Audio numbering restarts from counter, so audio entry i is saved as scene i + 1 no
            // matter how many images came before. For example, two audio files become scenes 1 and
            // 2.
            startIndex = counter
            // The label and the save both use counter plus 1.
            model.status.value = "Downloading Scene_${startIndex + 1}_${System.currentTimeMillis()}.mp3 ..."
            delay(1000L)
            model.downloadFile(activity, subfolder, startIndex + 1, it, "mp3", "audio/mpeg")
            counter++
        }
        model.status.value = "Downloading scripts.txt ..."
        delay(1000L)
        try {
            val fileName = "scripts_${System.currentTimeMillis()}.txt"
            var scannedFile: File? = null
            // On Q and later the file is inserted into the MediaStore Files collection. Older
            // versions write the file directly and remember it in scannedFile.
            val outputStream = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val resolver = activity.contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_DOWNLOADS + "/ComiForge/$subfolder"
                        )
                    }
                    val uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
                    // A null uri gives a null stream, and the use block below then skips the
                    // write.
                    uri?.let { resolver.openOutputStream(it) } as FileOutputStream?
                }
                else -> {
                    val downloadDir = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),
                        "ComiForge/$subfolder"
                    )

                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs()
                    }
                    val file = File(downloadDir, fileName)
                    scannedFile = file
                    FileOutputStream(file)
                }
            }
            // use closes the stream even if write throws.
            outputStream?.use {
                it.write(scripts.toByteArray())
            }
            // Only the pre-Q branch sets scannedFile, so the scan broadcast goes out only for
            // files written directly.
            scannedFile?.let { written ->
                activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    data = Uri.fromFile(written)
                })
            }
            println("File saved successfully")
        } catch (e: IOException) {
            e.printStackTrace()
            println("Error saving file: ${e.localizedMessage}")
        } finally {
            // Progress rises by one for the scripts step whether or not the write succeeded. A
            // null progress value stays null.
            model.progress.value = model.progress.value?.plus(1)
        }
    }
}
