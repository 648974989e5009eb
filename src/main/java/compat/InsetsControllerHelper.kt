package compat

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/** The API 30 form of the immersive-sticky system bars that BaseActivity keeps. */
@RequiresApi(Build.VERSION_CODES.R)
object InsetsControllerHelper {
    fun applySystemBarsBehavior(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
