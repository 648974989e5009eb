package settings

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel

/** The settings screen's view model: it holds the app theme the screen was opened with. */
class DownloadViewModel : BaseViewModel() {
    val themeLiveData = MutableLiveData<Int>()
}
