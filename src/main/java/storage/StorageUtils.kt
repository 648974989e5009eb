package storage

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions of the download and notification steps. Answers come back to the
 * activity's onRequestPermissionsResult: 1001 for storage, 1003 for notifications.
 */
object StorageUtils {

    /** Android 13 and later ask for READ_MEDIA_IMAGES; older versions for WRITE_EXTERNAL_STORAGE. */
    private fun storagePermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.WRITE_EXTERNAL_STORAGE

    @JvmStatic
    fun hasStoragePermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, storagePermission()) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun requestStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(storagePermission()), 1001)
    }

    @JvmStatic
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1003)
        }
    }
}
