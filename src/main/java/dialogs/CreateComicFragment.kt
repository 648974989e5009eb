/*
 * Shows a cancelable, animated dialog and logs one of two analytics events, chosen by whether this
 * is the first open. The confirm and cancel buttons get listeners of mode 0 and mode 1. For
 * non-premium users, the preloaded native ad is inflated and bound into the ad container.
 */
package dialogs

import ads2.NativeAdViews
import app.ui.base.BaseDialogFragment
import viewmodel.CollectionViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralledor.comiforge.AppApplication
import databinding.LeaveCreateComicBinding
import app.databinding.AdNativeVideoBinding as NativeAdBinding

class CreateComicFragment :
    BaseDialogFragment<LeaveCreateComicBinding, CollectionViewModel>() {

    override fun initViews() {
        val commandback = firebaseAnalytics
        // firstOpen decides which event name is logged; neither event carries a parameter bundle.
        if (sharedPreferences.firstOpen) {
            commandback.logEvent("first_open_leave_create_comic", null)
        } else {
            commandback.logEvent("open_leave_create_comic", null)
        }
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(7)
        binding.confirmButton.setOnClickListener(CreateComicClickListener(this, 0))
        binding.cancelButton.setOnClickListener(CreateComicClickListener(this, 1))

        // Shows the preloaded native ad unless ads are disabled.
        if (!AppApplication.isPremium) {
            // When no ad is preloaded, nativeAd is null and the container stays empty. Otherwise
            // each run of initViews inflates a new view for the same ad.
            AppApplication.nativeAd?.let {
            // The fragment creates its inflater once and reuses it on later calls.
            val inflaterRef = layoutInflater
            val renderBinding = NativeAdBinding.inflate(inflaterRef)
            NativeAdViews.bindVideoAdView(it, renderBinding)
            // The cast needs the inflated root to be a NativeAdView, or it throws
            // ClassCastException.
            binding.adContainer.addView(renderBinding.rootView as NativeAdView)
        }
        }
    }

    override fun getLayoutId(): Int = 2131558612

    override fun getViewModelClass(): Class<CollectionViewModel> =
        CollectionViewModel::class.java
}
