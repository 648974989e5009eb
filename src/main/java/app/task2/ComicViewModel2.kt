package app.task2

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel

/**
 * View model of the showcase unlock sheet and of the report, news and comic option sheets.
 */
class ComicViewModel2 : BaseViewModel() {
    /** The server's answer (true) once a showcase is unlocked. */
    val unlockSuccess = MutableLiveData<Any?>()

    /** The server's message when the unlock was refused. */
    val unlockError = MutableLiveData<Any?>()
}
