/*
 * Follows page changes in the showcase pager, choosing by the action code. Action 0 keeps
 * statusLiveData as a progress marker; any other action logs a read event for each page shown.
 */
package showcase

import androidx.viewpager2.widget.ViewPager2
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity

class ShowcasePageListener(
    private val activity: ComicShowCaseActivity,
    private val action: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (action) {
            0 -> {
                // The value only moves forward. With status 4, selecting position 1 (1 + 2 = 3)
                // leaves it at 4, while selecting position 3 sets it to 5.
                if (position + 2 >= activity.statusLiveData.getValue()!!) {
                    activity.statusLiveData.setValue(position + 2)
                }
            }
            else -> {
                activity.firebaseAnalytics.apply {
                    if (activity.sharedPreferences.firstOpen)
                        // Page numbers in event names are 1-based: position 0 logs ..._1.
                        this.logEvent("first_open_read_showcase_comic_${(position + 1)}", null)
                    this.logEvent("open_read_showcase_comic_${(position + 1)}", null)
                }
            }
        }
    }
}
