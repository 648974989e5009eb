// Stand-in for the phone's media store (MediaStore's provider), which Robolectric (the app's host
// here) does not have: a file inserted with a RELATIVE_PATH is made in external storage (the parent
// of Downloads) and opened for writing, as on a device. Registered at each start of the app
// (ProviderStartShadow), for the start and every test.
package host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

class MediaStoreFiles : ContentProvider() {
    private val files = mutableListOf<File>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile
        val dir = File(storage, values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        dir.mkdirs()
        files += File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).also { it.createNewFile() }
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}
