/*
 * A function object that receives results from the profile view model, chosen by kind. Kind 0 ends
 * a save started in ProfileClickListener: it tracks event 36, hides the loading view, makes the
 * sheet draggable again and shows a success toast once. Any other kind takes a String, stores it
 * as the current user's profileImage and then launches updateUserInfo so the stored user info
 * includes it.
 */
package app.prompt

import analytics.AnalyticsTracker
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import app.util.ViewExt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialog

class ProfileUpdateHandler(
    private val profileFragment: ProfileFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val userInfo = obj as UserInfo?
                val currentUser: UserInfo = AppApplication.userInfo!!
                // The event uses AppApplication.userInfo rather than the received object, and !!
                // throws if that is null.
                AnalyticsTracker.track(36, currentUser)
                val viewLoading: ConstraintLayout = profileFragment.binding.viewLoading
                ViewExt.gone(viewLoading)
                val dialog = profileFragment.dialog as? BottomSheetDialog
                if (dialog != null) {
                    val behavior: BottomSheetBehavior<*>? = dialog.behavior
                    if (behavior != null) {
                        behavior.isDraggable = true
                    }
                }
                // Clearing the flag after the toast means it shows at most once per save click.
                if (profileFragment.imagePending) {
                    val context: Context? = profileFragment.context
                    if (context != null) {
                        ViewExt.toast(context, "Your profile is updated successfully!")
                    }
                    profileFragment.imagePending = false
                }
            }
            else -> {
                val str = obj as String?
                val currentUser: UserInfo = AppApplication.userInfo!!
                // A null String clears profileImage, and updateUserInfo still runs.
                currentUser.profileImage = str
                val viewModel = profileFragment.viewModel as StateViewModel
                viewModel.viewModelScope.launch(Dispatchers.Main + AppUtils.exceptionHandler) {
                    viewModel.updateUserInfo()
                }
            }
        }
    }
}
