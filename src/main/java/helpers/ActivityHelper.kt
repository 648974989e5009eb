package helpers

import android.app.Activity

/** What follows when a screen closes itself. */
object ActivityHelper {
    /** Closes every screen of the activity's task below it too, so the app is left. */
    @JvmStatic
    fun onActivityFinished(activity: Activity) {
        activity.finishAffinity()
    }
}
