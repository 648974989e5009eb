/*
 * Accepts only directories whose name contains the activity's comicName, and rejects every plain
 * file.
 */
package app.download

import com.ralledor.comiforge.ui.download.DownloadResourceActivity
import java.io.File
import java.io.FileFilter

class SceneFolderFilter(private val activity: DownloadResourceActivity) : FileFilter {

    override fun accept(file: File): Boolean {
        return file.isDirectory && file.name.contains(activity.comicName)
    }

}
