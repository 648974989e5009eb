package splash

import app.ui.base.BaseViewModel
import androidx.lifecycle.A_2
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
    val navigation: A_2<Any?> =
        A_2()

    val updates: A_2<Any?> =
        A_2()
}
