/*
 * Handles clicks on the comic repository screen by choosing among three behaviours with a fixed
 * action code: close the screen, show a toast, or record a request for more episodes.
 */
package repository.clicks

import android.view.View
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.uiv2.comic_repository.ComicRepositoryActivity

class RepositoryClickListener(
    val activity: ComicRepositoryActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                ViewExt.toast(activity, "Your request has been received")
            }
            else -> {
                ViewExt.toast(activity, "Thank you! Your request has been received")

                AppApplication.comicConfigs.forEach {
                    // Entries are matched by order rather than identity, so every global config
                    // sharing the selected order is flagged.
                    if (it.order == activity.selectedConfig.order) it.isRequestMore = true
                }

                activity.selectedConfig.isRequestMore = true

                activity.updateRequestButton()

                // A tag named "Sci Fi" becomes "sci_fi" in the event names.
                val language = activity.selectedConfig.tag.name.replace(" ", "_").lowercase()
                with(activity.firebaseAnalytics) {
                    // The first-open event is extra; the general event below is logged on every
                    // such click.
                    if (activity.sharedPreferences.firstOpen) logEvent("first_request_more_episode_$language", null)
                    logEvent("request_more_episode_$language", null)
                }
            }
        }
    }
}
