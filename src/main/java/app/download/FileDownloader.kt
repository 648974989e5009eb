/*
 * Streams one HTTP GET response into a file named Scene_<sceneNumber>_<millis>.<extension> under
 * Downloads/ComiForge/<subfolder>. On Android Q and later the file is created through the
 * MediaStore Downloads collection with the given MIME type. On older versions it is written
 * straight into the public Downloads directory, and missing folders are created first. download()
 * does the network and file work on the calling thread.
 */
package app.download

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.util.baseUrl
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloader(
    private val url: String,
    private val sceneNumber: Int,
    private val extension: String,
    private val context: Context,
    private val subfolder: String,
    private val mimeType: String
) {
    fun download() {
        val url = if (url.startsWith("http")) URL(url) else URL("$baseUrl$url")
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connect()
        // The status code is read but not checked.
        connection.responseCode
        val inputStream: InputStream? = connection.inputStream
        val outputStream: FileOutputStream?
        val timestamp = System.currentTimeMillis()
        val fileName = "Scene_${sceneNumber}_$timestamp.$extension"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If insert returns null, outputStream stays null and the copy loop below writes
            // nothing.
            outputStream = context.contentResolver.let { resolver ->
                ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + "/ComiForge/$subfolder"
                    )
                }.let { resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it)
                    ?.let { uri -> resolver.openOutputStream(uri) }
                }
            } as FileOutputStream?
        } else {
            val downloadFolder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),
                "/ComiForge/$subfolder"
            )
            if (!downloadFolder.exists()) {
                downloadFolder.mkdirs()
            }
            val outputFile = File(downloadFolder, fileName)
            outputStream = FileOutputStream(outputFile)
        }
        try {
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // A null stream is mapped to -1 so the loop ends at once. For example, a 2500-byte
            // body is copied in chunks of 1024, 1024 and 452 bytes.
            while (inputStream?.read(buffer).also { bytesRead = it ?: -1 } != -1) {
                outputStream?.write(buffer, 0, bytesRead)
            }
            println("File saved successfully")
        } finally {
            // The finally block closes both streams and disconnects even when the copy throws, and
            // the exception still reaches the caller.
            inputStream?.close()
            outputStream?.close()
            connection.disconnect()
        }
    }
}
