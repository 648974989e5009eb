package app.prompt

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.util.ViewExt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import app.databinding.ProfileBinding
import app.ui.base.BaseBottomSheetFragment
import com.squareup.picasso.Picasso
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.state.AdShowState
import java.io.File

class ProfileFragment : BaseBottomSheetFragment<ProfileBinding, StateViewModel>() {
    var photoFile: File? = null
    var imagePending = false

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_edit_profile
    }

    override fun getViewModelClass(): Class<StateViewModel> {
        return StateViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        if (AppApplication.isPremium) {
            ViewExt.gone(binding.icCrown)
        }
        val user = AppApplication.userInfo
        user?.let {
            // Falls back to "User Name" when the user has no username.
            binding.userName.text = it.username ?: "User Name"
            // The avatar is loaded only when a profile image exists; otherwise the layout's
            // default stays.
            if (it.profileImage != null) {
                Picasso
                    .get()
                    .load(it.profileImage)
                    .into(binding.imgAvatar, null)
                ViewExt.visible(binding.cvAvatar)
            }
            binding.edtUserName.setText(it.username ?: "User Name")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe cast: if the dialog is not a BottomSheetDialog, the sheet is not forced to expanded.
        val sheet = dialog as? BottomSheetDialog
        sheet?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss, and clears the pending-image flag.
        imagePending = false
    }

    override fun initViews() {
        binding.btnSignOut.setOnClickListener(ProfileClickListener(this, 0))
        binding.btnDeleteAccount.setOnClickListener(ProfileClickListener(this, 1))
        // These observers are bound to the fragment's view lifecycle, so they stop receiving
        // updates once the sheet's view is destroyed.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, FunctionObserver(ProfileUpdateHandler(this, 0), 0))
        viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(ProfileUpdateHandler(this, 1), 0))
        binding.icEditUserName.setOnClickListener(ProfileClickListener(this, 2))
        binding.btnBack.setOnClickListener(ProfileClickListener(this, 3))
    }

        /**
         * Registered in a property initializer because result launchers must be registered before
         * the fragment is created; launching later delivers to AvatarPickerCallback kind 0.
         */
        val pickImageLauncher: ActivityResultLauncher<Intent> =  registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AvatarPickerCallback(this, 0)::onResult)


    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), AvatarPickerCallback(this, 1)::onResult)

    fun openImagePicker() {
        AdShowState.canShowOpenAd = false
                // ACTION_GET_CONTENT limited to image types.
                val pickIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
                pickImageLauncher.launch(pickIntent)
    }
}
