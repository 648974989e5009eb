package app.ui.listener

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.ralledor.comiforge.data.broadcast.NotificationReceiver
import settings.SettingsFragment

/**
 * Checked-change listener; kind picks the switch. Kind 2 is the notification switch of the
 * settings screen: on stores has_notification_fun = 1 and schedules the reminder, asking first
 * for the notification permission on Android 13+ (request 1003, answered in the fragment's
 * onRequestPermissionsResult); off stores 0.
 */
class CreateComicCheckedListener(
    private val kind: Int,
    private val target: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            2 -> {
                val fragment = target as SettingsFragment
                if (!isChecked) {
                    fragment.sharedPreferences.hasNotification = 0
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The switch stays off until the permission is granted.
                    buttonView.isChecked = false
                    fragment.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1003)
                    return
                }
                fragment.sharedPreferences.hasNotification = 1
                NotificationReceiver.schedule(fragment.requireContext())
            }
        }
    }
}
