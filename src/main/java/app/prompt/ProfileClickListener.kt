/*
 * Drives the profile bottom sheet's buttons and works with AvatarPickerCallback and
 * ProfileUpdateHandler. Saving checks the typed name, shows the loading view and locks dragging.
 * It then either uploads a picked photo through StateViewModel or updates the user info directly;
 * ProfileUpdateHandler later hides the loading view and unlocks the sheet. The image-access branch
 * checks the media permission for the running Android version, then either opens the picker or
 * launches the permission request whose answer AvatarPickerCallback receives.
 */
package app.prompt

import android.os.Build
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import app.util.ViewExt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.UserInfo
import androidx.core.content.ContextCompat
import app.state.AdShowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * kind picks the action: 0 dismisses the sheet, 1 saves the profile, 2 starts name editing, and any other
 * value requests image access.
 */
class ProfileClickListener(
    private val profileFragment: ProfileFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> profileFragment.dismiss()
            1 -> {
                ViewExt.hideKeyboard(profileFragment)
                // This is set before the name check, so it stays true even when a blank name
                // returns early. ProfileUpdateHandler kind 0 shows its success toast only while it
                // is true, then clears it.
                profileFragment.imagePending = true
                val text: Editable? = profileFragment.binding.edtUserName.text
                // A name of only whitespace, such as "   ", counts as blank and is rejected with
                // no server call.
                if (text == null || text.isBlank()) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                        profileFragment.context,
                        "Username must be not empty!",
                        0
                    ).show()
                    return
                }
                val viewLoading: ConstraintLayout = profileFragment.binding.viewLoading
                ViewExt.visible(viewLoading)
                // The sheet stops being draggable here, and ProfileUpdateHandler kind 0 makes it
                // draggable again.
                val dialog = profileFragment.dialog as? BottomSheetDialog
                if (dialog != null) {
                    val behavior: BottomSheetBehavior<*>? = dialog.behavior
                    if (behavior != null) {
                        behavior.isDraggable = false
                    }
                }
                // Throws if no user is loaded. The shared user object gets the new name before any
                // request starts, and the coroutines below send that object.
                val userInfo: UserInfo = AppApplication.userInfo!!
                userInfo.username = text.toString()
                // With a picked photo, only the upload is started here and the name views stay in
                // edit mode.
                if (profileFragment.photoFile != null) {
                    val viewModel = profileFragment.viewModel as StateViewModel
                    val photoFile = profileFragment.photoFile!!
                    // Runs on the main dispatcher with the shared exception handler, so a failure
                    // in uploadAvatar goes to that handler.
                    viewModel.viewModelScope.launch(Dispatchers.Main + AppUtils.exceptionHandler) {
                        viewModel.uploadAvatar(photoFile)
                    }
                    return
                } else {
                    val viewModel = profileFragment.viewModel as StateViewModel
                    viewModel.viewModelScope.launch(Dispatchers.Main + AppUtils.exceptionHandler) {
                        viewModel.updateUserInfo()
                    }
                    // The displayed name switches back right away, before updateUserInfo finishes.
                    profileFragment.binding.userName.text = text
                    val icEditUserName: AppCompatImageView = profileFragment.binding.icEditUserName
                    ViewExt.visible(icEditUserName)
                    val userName: AppCompatTextView = profileFragment.binding.userName
                    ViewExt.visible(userName)
                    val edtUserName: AppCompatEditText = profileFragment.binding.edtUserName
                    ViewExt.gone(edtUserName)
                }
            }
            // Switches to edit mode by hiding the label and edit icon and showing the text field.
            2 -> {
                val icEditUserName: AppCompatImageView = profileFragment.binding.icEditUserName
                ViewExt.gone(icEditUserName)
                val userName: AppCompatTextView = profileFragment.binding.userName
                ViewExt.gone(userName)
                val edtUserName: AppCompatEditText = profileFragment.binding.edtUserName
                ViewExt.visible(edtUserName)
                profileFragment.binding.edtUserName.requestFocus()
                // Places the cursor after the last character; for example, a 5-letter name puts it
                // at index 5.
                profileFragment.binding.edtUserName.setSelection(profileFragment.binding.edtUserName.length())
                // "input_method" is Context.INPUT_METHOD_SERVICE, and flag 1 is SHOW_IMPLICIT.
                val imm = profileFragment.requireContext().getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(profileFragment.binding.edtUserName, 1)
            }
            else -> {
                // A null view throws here.
                val clickedView: View = view!!
                val launcher = this.profileFragment.permissionLauncher
                // This is cleared before the picker or permission dialog opens.
                AdShowState.canShowOpenAd = false
                // API 33 and above checks READ_MEDIA_IMAGES; older versions check
                // WRITE_EXTERNAL_STORAGE. A result of 0 is PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(profileFragment.requireContext(), "android.permission.READ_MEDIA_IMAGES") == 0) {
                        profileFragment.openImagePicker()
                    } else {
                        launcher.launch("android.permission.READ_MEDIA_IMAGES")
                    }
                } else if (ContextCompat.checkSelfPermission(profileFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    profileFragment.openImagePicker()
                } else {
                    launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
                // The view is disabled for 600 ms, so a second tap in that window does nothing.
                clickedView.isEnabled = false
                clickedView.postDelayed({
                    clickedView.isEnabled = true
                }, 600L)
            }
        }
    }
}
