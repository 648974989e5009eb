package app.rate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.databinding.ButtonCardBaseBinding
import app.ui.base.BaseDialogFragment
import app.ui.listener.SwitchClickListener
import com.ralledor.comiforge.R
import viewmodel.CollectionViewModel

/**
 * The popup that sends the user to the app's store page (popup_outdated): shown when the server
 * asks for a newer version. Its button opens the store (SwitchClickListener 18).
 */
class RateAppHolder : BaseDialogFragment<ButtonCardBaseBinding, CollectionViewModel>() {

    override fun getLayoutId(): Int = R.layout.popup_outdated

    override fun getViewModelClass(): Class<CollectionViewModel> = CollectionViewModel::class.java

    override fun initViews() {
        // The update is required, so the popup only closes through its button.
        setDialogCancelable(false)
        setupWindowAnimations()
        setWidthFraction(7)
        binding.button.setOnClickListener(SwitchClickListener(18, this))
    }

    companion object {
        /**
         * Opens this app's page in the store app, or on the store's web site when no store app is
         * installed.
         */
        @JvmStatic
        fun openStore(context: Context) {
            val id = context.packageName
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
            }
        }
    }
}
