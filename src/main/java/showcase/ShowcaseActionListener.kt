/*
 * Handles taps on the showcase screen, choosing by the action code fixed at construction. Actions
 * 0 and 1 run the same steps. Each logs the creation event, stops voice playback, opens
 * CreateComicActivity with the showcase prompt as a TRY_COMIC request, and then closes the
 * showcase. Action 2 moves the comic pager using the progress value in statusLiveData.
 */
package showcase

import android.content.Intent
import android.view.View
import app.databinding.ShowCaseBinding
import constant.ComicTryType
import app.util.ViewExt
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity

class ShowcaseActionListener(
    private val activity: ComicShowCaseActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.firebaseAnalytics.apply {
                    if (activity.sharedPreferences.firstOpen)
                        this.logEvent("first_comic_click_showcase_creation", null)
                    this.logEvent("comic_click_showcase_creation", null)
                }
                // With no showcase loaded, no creation screen opens, but the activity still
                // finishes below.
                if (activity.showcase != null) {
                    (activity.binding as ShowCaseBinding).comicView.binding.voiceWidget.stopPlayback()
                    val intent = Intent(activity, CreateComicActivity::class.java)
                    intent.putExtra("type", ComicTryType.TRY_COMIC)
                    intent.putExtra("content", activity.showcase!!.prompt)
                    activity.startActivity(intent)
                }
                // Runs whether or not a showcase was present, so the showcase screen closes on
                // every tap of this button.
                activity.finish()
            }
            1 -> {
                activity.firebaseAnalytics.apply {
                    if (activity.sharedPreferences.firstOpen)
                        this.logEvent("first_comic_click_showcase_creation", null)
                    this.logEvent("comic_click_showcase_creation", null)
                }
                if (activity.showcase != null) {
                    (activity.binding as ShowCaseBinding).comicView.binding.voiceWidget.stopPlayback()
                    val intent = Intent(activity, CreateComicActivity::class.java)
                    intent.putExtra("type", ComicTryType.TRY_COMIC)
                    intent.putExtra("content", activity.showcase!!.prompt)
                    activity.startActivity(intent)
                }
                activity.finish()
            }
            // ShowcasePageListener action 0 stores the furthest position + 2. After page 1 is
            // reached the value is 3, and this sets the pager to index 2, the page after it. A
            // null value throws here.
            2 -> {
                (activity.binding as ShowCaseBinding).comicView.binding.pager.currentItem =
                    (activity.statusLiveData.getValue()!! - 1)
            }
            else -> {
                // Any other action passes only the acknowledgment text to ViewExt.toast.
                ViewExt.toast(activity, "Your request has been received")
            }
        }
    }
}
