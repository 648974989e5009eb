package download

import android.view.View
import com.ralledor.comiforge.ui.download.DownloadResourceActivity

/**
 * kind 0 is the screen's back button: while files are still being saved it asks first (the
 * leave-download popup), otherwise it closes the screen.
 */
class DownloadClickListener(
    private val activity: DownloadResourceActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val leavePopup = activity.downloadHelper
                if (activity.isDownloading && leavePopup != null) {
                    leavePopup.show(activity.supportFragmentManager, "")
                } else {
                    activity.finish()
                }
            }
        }
    }
}
