package app.download

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The view model of the download screen: [status] names the file being saved, [progress] counts
 * the files done, [errorState] is the error message the screen shows (nothing sets one yet).
 */
class HomeViewModel : BaseViewModel() {
    val status = MutableLiveData<String>()
    val progress = MutableLiveData(0)
    val errorState = MutableLiveData<String>()
    /** The image targets of a download; Picasso holds its targets only weakly. */
    val imageTargets = ArrayList<SceneImageSaver>()

    /**
     * Saves the file at [url] as scene [sceneNumber] under Download/ComiForge/[subfolder], off the
     * main thread, then counts it in [progress], saved or not.
     */
    suspend fun downloadFile(
        context: Context,
        subfolder: String,
        sceneNumber: Int,
        url: String,
        extension: String,
        mimeType: String
    ) {
        try {
            withContext(Dispatchers.IO) {
                FileDownloader(url, sceneNumber, extension, context, subfolder, mimeType).download()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        progress.value = progress.value?.plus(1)
    }
}
