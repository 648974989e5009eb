/*
 * Callback that the home screen hands to list and LiveData observers, with kind choosing its job.
 * Kind 0 takes a tapped contest comic, moves it to the front of the app-wide recent list and opens
 * the contest screen. Any other kind takes a notice string, logs analytics event 51 and shows the
 * text in a message popup.
 */
package app.comic.contest

import android.os.Bundle
import app.ui.fragment.MessageFragment
import analytics.AnalyticsTracker
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.uiv2.contest.ContestActivity

class ContestActionHandler(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val it = data as ContestMasterData.ContestComic
                val recentList = AppApplication.contestNewComics
                // A comic that is not already in the list is not added, and the contest screen
                // opens either way.
                if (recentList.contains(it)) {
                    recentList.remove(it)
                    recentList.add(0, it)
                }
                ContestActivity.Companion.start(fragment.requireActivity(), 1)
            }
            else -> {
                // data must be a String here, or the cast throws.
                val message = data as String
                AnalyticsTracker.post(51, false)
                val popup = MessageFragment()
                val b = Bundle()
                b.putString("message", message)
                popup.arguments = b
                // Stored on the fragment before show, so the tag passed to show is read from this
                // new popup.
                fragment.popupCommonNotice = popup
                popup.show(fragment.parentFragmentManager, fragment.popupCommonNotice.tag)
            }
        }
    }
}
