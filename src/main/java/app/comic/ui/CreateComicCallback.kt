/*
 * Handles the result of a comic creation request for CreateComicActivity as a function object.
 * callbackType 0 means success, and any other value means a message. The success path, when it
 * receives a ScriptModel, and the message path both hide the activity's main loading view, pause
 * its animation and clear contestLiveData.
 */
package app.comic.ui

import android.content.Intent
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity
import com.ralledor.comiforge.ui.widget.WidgetCreateComic
import com.ralledor.comiforge.ui.create.mainLoadingView

/**
 * callbackType is fixed for each instance. The value is cast to ScriptModel? for 0 and to String?
 * otherwise, so a value of another type throws ClassCastException.
 */
class CreateComicCallback(private val activity: CreateComicActivity, private val callbackType: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (callbackType) {
            0 -> {
                val scriptModel = value as ScriptModel?
                if (scriptModel != null) { //ready to jump to FreeComicCreateActivity
                    // A null ScriptModel does nothing, and the loading view stays shown.
                    val userInfo = AppApplication.userInfo
                    if (userInfo != null) {
                        // Copies today's generated count into the cached user info; this is
                        // skipped when no user info is loaded.
                        userInfo.comicGeneratedCountToday = scriptModel.comicGeneratedCountToday
                    }
                    val binding = activity.binding
                    ViewExt.gone(binding.mainLoadingView)
                    binding.animationView.pauseAnimation()
                    // getOrNull makes an out-of-range selectedModelIndex open
                    // FreeComicCreateActivity; only a style whose isPremium is true opens
                    // NorvaLorCreateActivity.
                    val intent = Intent(activity, if (AppApplication.comicStyles.getOrNull(WidgetCreateComic.selectedModelIndex)?.isPremium == true) NorvaLorCreateActivity::class.java else FreeComicCreateActivity::class.java)
                    intent.putExtra("joinOngoingEvent", activity.withCover)
                    intent.putExtra("script_model", scriptModel)
                    activity.startActivity(intent)
                    val viewModel = activity.viewModel as MainActivityViewModel
                    viewModel.contestLiveData.value = null
                }
            }
            else -> {
                // A non-null message is shown as a toast, and the loading UI is taken down whether
                // or not a message came.
                val message = value as String?
                if (message != null) {
                    ViewExt.toast(activity, message)
                }
                val binding = activity.binding
                ViewExt.gone(binding.mainLoadingView)
                binding.animationView.pauseAnimation()
                val viewModel = activity.viewModel as MainActivityViewModel
                viewModel.contestLiveData.value = null
            }
        }
    }
}
