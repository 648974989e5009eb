package download

import android.widget.Toast
import callback.AdCallback
import com.ralledor.comiforge.ui.download.DownloadResourceActivity

/**
 * Observer bodies of the download screen. kind 0 takes the number of saved files, 1 the status
 * text of the file being fetched, 2 an error message.
 */
class DownloadCallback(
    private val activity: DownloadResourceActivity,
    private val kind: Int
) : AdCallback {

    override fun invoke(param: Any?): Any? {
        val binding = activity.binding
        when (kind) {
            0 -> {
                // totalItems counts the images, the voices and the scripts file; with 6 items,
                // 3 saved show 50%.
                val saved = (param as Int?) ?: 0
                activity.progress = saved
                val percent = if (activity.totalItems > 0) saved * 100 / activity.totalItems else 0
                binding.progressBar.progress = percent
                binding.tvPercent.text = "$percent%"
                activity.isDownloading = saved < activity.totalItems
                if (!activity.isDownloading) {
                    binding.tvStatus.text = "Download completed"
                }
            }
            1 -> {
                val status = param as String?
                if (status != null) {
                    activity.isDownloading = true
                    binding.tvStatus.text = status
                }
            }
            else -> {
                val message = param as String?
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
        }
        return Unit
    }
}
