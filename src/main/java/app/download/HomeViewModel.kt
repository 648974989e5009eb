package app.download

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The view model of the download screen: [status] names the file being saved, [progress] counts
 * the files done, [errorState] is the error message the screen shows (nothing sets one yet).
 */
class HomeViewModel : BaseViewModel() {
    val status = MutableLiveData<String>()
    val progress = MutableLiveData(0)
    val errorState = MutableLiveData<String>()

    /**
     * Saves the file at [url] as scene [sceneNumber] under Download/ComiForge/[subfolder], off the
     * main thread, then counts it in [progress].
     */
    suspend fun downloadFile(
        context: Context,
        subfolder: String,
        sceneNumber: Int,
        url: String,
        extension: String,
        mimeType: String
    ) {
        withContext(Dispatchers.IO) {
            FileDownloader(url, sceneNumber, extension, context, subfolder, mimeType).download()
        }
        progress.value = progress.value?.plus(1)
    }
}
