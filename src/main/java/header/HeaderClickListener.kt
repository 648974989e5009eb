package header

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.uiv2.notification.NotificationActivity
import com.ralledor.comiforge.uiv2.widget.WidgetHomeHeader

/**
 * The icons of the home header. Kind 0 (settings) turns the main screen to its Settings tab, kind 1
 * (the bell) opens the news list. Both need the header to sit in an activity; kind 0 does nothing
 * outside MainActivity.
 */
class HeaderClickListener(
    val header: WidgetHomeHeader,
    private val context: Context,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = WidgetHomeHeader.findActivity(context) ?: return
        when (kind) {
            0 -> if (activity is MainActivity) {
                // Through the bar, so the Settings tab is also shown as the chosen one.
                activity.binding.navBinding.navBottom.navBar.selectTab(2)
            }

            else -> activity.startActivity(Intent(activity, NotificationActivity::class.java))
        }
    }
}
