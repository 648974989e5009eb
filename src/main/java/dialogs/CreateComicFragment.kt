package dialogs

import ads2.NativeAdViews
import app.ui.base.BaseDialogFragment
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralledor.comiforge.AppApplication
import databinding.LeaveCreateComicBinding
import app.binding.NativeAdBinding

class CreateComicFragment :
    BaseDialogFragment<LeaveCreateComicBinding, ContestMyComicsAdapter>() {

    override fun initViews() {
        val commandback = getFirebaseAnalytics()
        // Separate event names distinguish the first app open from later ones.
        if (getSharedPreferences().getFirstOpen()) {
            commandback.logEvent("first_open_leave_create_comic", null)
        } else {
            commandback.logEvent("open_leave_create_comic", null)
        }
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(7)
        getBinding().confirmButton.setOnClickListener(CreateComicClickListener(this, 0))
        getBinding().cancelButton.setOnClickListener(CreateComicClickListener(this, 1))

        // Shows the preloaded native ad unless ads are disabled.
        if (!AppApplication.isPremium) {
            // No ad view is added for premium users or when no ad is loaded.
            AppApplication.nativeAd?.let {
            // The inflater is created once, kept in J and reused on later openings.
            var inflaterRef = J
            if (inflaterRef == null) {
                inflaterRef = N(null)
                J = inflaterRef
            }
            val renderBinding = NativeAdBinding.inflate(inflaterRef)
            NativeAdViews.bindVideoAdView(it, renderBinding)
            // The inflated root must be a NativeAdView for the cast to hold.
            getBinding().adContainer.addView(renderBinding.rootView as NativeAdView)
        }
        }
    }

    override fun getLayoutId(): Int = 2131558612

    override fun getViewModelClass(): Class<ContestMyComicsAdapter> =
        ContestMyComicsAdapter::class.java
}
