/*
 * Sends a comic generation request built from the caller's prompt and options, plus the stored
 * template code and the premium flag, then reports the outcome through the view model's LiveData.
 * A 400 response code posts the response message to progressLiveData and stops. A non-null script
 * is posted to contestLiveData, then a background task starts on the IO dispatcher in the view
 * model's scope. Any thrown exception posts the same fixed message to progressLiveData and is
 * logged.
 */
package norneria

import androidx.lifecycle.viewModelScope
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.data.model.request.CreateComicRequest
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import app.util.exceptionHandler
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import kotlinx.coroutines.launch
import app.util.LogUtils
import retrofit2.HttpException
import app.tasks.BackgroundTaskCoroutine

suspend fun MainActivityViewModel.create(
        prompt: String, platform: String, type: Int, joinOngoingEvent: Boolean, isFreeComic: Boolean, textToVideo: Boolean) {
    try {
        val response = apiRepository.generateComic(joinOngoingEvent, sharedPreferences.templateCode, AppApplication.isPremium, CreateComicRequest(prompt, platform, type, isFreeComic, textToVideo))
        if (response.code == 400) {
            progressLiveData.postValue(response.message)
            return
        }
        // A missing payload on a non-400 response ends the call silently, posting nothing and
        // starting no task.
        val data: ScriptModel = response.data ?: return

        contestLiveData.postValue(data)
        // Values are posted rather than set because postValue can be called from any thread, and
        // this suspend function is not bound to the main thread.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) { BackgroundTaskCoroutine(9, this@create).invoke(this) }
    } catch (http: HttpException) {
        progressLiveData.postValue("The video still creating, please check the collection")
        LogUtils.logError("createScript: ", http.message, "MainActivityViewModel")
    } catch (io: IOException) {
        progressLiveData.postValue("The video still creating, please check the collection")
        LogUtils.logError("createScript: ", io.message, "MainActivityViewModel")
    } catch (e: Exception) {
        progressLiveData.postValue("The video still creating, please check the collection")
        LogUtils.logError("createScript: ", e.message, "MainActivityViewModel")
    }

}
