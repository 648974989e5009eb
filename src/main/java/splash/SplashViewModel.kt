package splash

import app.ui.base.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tasks.BackgroundTaskCoroutine
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.data.response.BaseResponse
import dao.ChatDao

class SplashViewModel(
    chatDao: ChatDao,
    sharedPreferences:
    SharedPreferences,
) : BaseViewModel() {
    /**
     * navigation carries the topic response that SplashDataLoader posts when loading ends.
     */
    val navigation: MutableLiveData<Any?> =
        MutableLiveData()

    val updates: MutableLiveData<Any?> =
        MutableLiveData()

    /**
     * The user-info responses in updates that answer: a failed request (offline, the interceptor's
     * stand-in body) carries no data, and as for the other user-info callers, a 400 or an empty
     * answer starts nothing; the splash then goes on by its poll.
     */
    val answers: LiveData<Any?> = MediatorLiveData<Any?>().apply {
        addSource(updates) { if ((it as BaseResponse<*>).code != 400 && it.data != null) value = it }
    }

    /**
     * Loads the user's info; its response, posted to updates, starts the rest of the splash data.
     */
    suspend fun loadSplashData() {
        BackgroundTaskCoroutine(10, this).invoke(viewModelScope)
    }
}
