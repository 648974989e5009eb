package splash

import app.ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tasks.BackgroundTaskCoroutine
import com.ralledor.comiforge.data.preferences.SharedPreferences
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
     * Loads the user's info; its response, posted to updates, starts the rest of the splash data.
     */
    suspend fun loadSplashData() {
        BackgroundTaskCoroutine(10, this).invoke(viewModelScope)
    }
}
