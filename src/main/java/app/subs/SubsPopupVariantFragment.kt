/*
 * Variant of the subscription popup with three selectable plans. For users who are not premium,
 * initViews creates a BillingLifecycle bound to the fragment's lifecycle and feeds purchase
 * updates and the product-details map to PurchaseResultCallback, which fills the plan rows.
 * PlanSelectListener2 then replaces productDetailsLocal, which startPurchase passes to the billing
 * flow. Buttons route through PopupClickListener item codes, which call back into dismiss, openUrl
 * or startPurchase. The close button appears after a one-second delay, and the analytics
 * registration made in initViews is removed in onDestroy.
 */
package app.subs

import com.android.billingclient.api.ProductDetails
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import app.ui.base.BaseDialogFragment
import app.billing.BillingLifecycle
import app.tasks2.MultiCallback
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import app.databinding.LoadingDetailBase as SubsPopupVariantBinding
import app.subscription.ClickListener
import app.prompt.FunctionObserver
import color.ViewColors
import analytics.AnalyticsTracker
import app.util.runLayoutAnimation
import viewmodel.CollectionViewModel

/**
 * Handles monetization popups.
 */
class SubsPopupVariantFragment : BaseDialogFragment<SubsPopupVariantBinding, CollectionViewModel>() {

    /**
     * Set only in the non-premium branch of initViews; startPurchase throws if it is unset.
     */
    lateinit var billingClientLifecycle: BillingLifecycle
    /**
     * The plan the next purchase uses: preset to product id 0, then replaced when the user taps a
     * plan row.
     */
    lateinit var productDetailsLocal: ProductDetails

    override fun getLayoutId(): Int
        = R.layout.popup_subs_v2

    override fun getViewModelClass(): Class<CollectionViewModel>
        = CollectionViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.unregister(this)
    }

    @Suppress("DEPRECATION")
    override fun initViews() {
        // Immersive sticky mode hides the navigation bar; these flags are deprecated, hence the
        // suppression.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        this.setDialogCancelable(true)
        this.setupWindowAnimations()
        this.setWidthFraction(10)

        if (!AppApplication.isPremium) {
            ViewExt.visible(binding!!.loadingView)
            ViewExt.gone(binding!!.viewSubs)

            // Replaced by the PopupClickListener set at the end of this branch.
            binding!!.btnContinue.setOnClickListener(ClickListener(3))


            AppApplication.isSubsPopupShown = true

            billingClientLifecycle = BillingLifecycle(requireContext())

            billingClientLifecycle.productType = "SUBS"
            lifecycle.addObserver(billingClientLifecycle)


            billingClientLifecycle.purchasesLiveData.observe(
                this,
                FunctionObserver(PurchaseResultCallback(this, 0), 11)
            )


            // Presets the first plan from any map the helper already holds, so startPurchase has a
            // product before a new value arrives; LiveData also delivers its current value to the
            // observer added below once this fragment is active.
            val productDetailsMap = billingClientLifecycle.productDetailsLiveData.value
            if (productDetailsMap != null &&
                productDetailsMap.isNotEmpty() &&
                productDetailsMap[BillingLifecycle.subsProductIds[0]] != null
            ) {
                productDetailsLocal =
                    productDetailsMap[BillingLifecycle.subsProductIds[0]]!!
            }


            billingClientLifecycle.productDetailsLiveData.observe(
                this,
                FunctionObserver(PurchaseResultCallback(this, 1), 11)
            )


            // Shown at once, without waiting for product details.
            ViewExt.gone(binding!!.loadingView)
            binding!!.viewSubs.runLayoutAnimation(requireContext())

            // Code 4 reaches the default branch of PopupClickListener, which calls startPurchase.
            binding!!.btnContinue.setOnClickListener(PopupClickListener(this, 4))
        }


        ViewColors.applyColors(
            binding!!.tvPrivacyPolicy,
            resources.getColor(2131099766, null),
            resources.getColor(2131099803, null)
        )

        ViewColors.applyColors(
            binding!!.tvTermsOfUse,
            resources.getColor(2131099751, null),
            resources.getColor(2131099766, null)
        )


        binding!!.btnClose.setOnClickListener(PopupClickListener(this, 0))
        ViewExt.gone(binding!!.btnClose)
        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.simple_fade_in_complete)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                ViewExt.visible(binding!!.btnClose)
                binding!!.btnClose.startAnimation(animation)
            },
            1000
        )

        binding!!.tvPrivacyPolicy.setOnClickListener(PopupClickListener(this, 1))
        binding!!.tvTermsOfUse.setOnClickListener(PopupClickListener(this, 2))

        AnalyticsTracker.register(
            48, this, MultiCallback(
                4,
                this
            )
        )


        binding!!.btnSuggestSubs.setOnClickListener(PopupClickListener(this, 3))
    }


    fun startPurchase() {

        firebaseAnalytics.logEvent("click_buy_subs_popup_IN_", null)


        val currentActivity = requireActivity()

        // Buys whichever plan productDetailsLocal holds; throws if no plan has been preset or
        // tapped yet.
        billingClientLifecycle.launchBillingFlow2(currentActivity, productDetailsLocal)
    }


    fun openUrl(url: String, url2: String) {
        // url2 is tried only when building or starting the first intent throws; if nothing
        // resolves url, nothing opens.
        try {
            var urlResource = Intent(android.content.Intent.ACTION_VIEW)
            urlResource.data = Uri.parse(url)
            urlResource.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            urlResource.addCategory(Intent.CATEGORY_BROWSABLE)

            if (urlResource.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(urlResource)
                return
            }
        } catch (e: Exception) {
            var urlResource = Intent(android.content.Intent.ACTION_VIEW)
            urlResource.data = Uri.parse(url2)
            urlResource.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            urlResource.addCategory(Intent.CATEGORY_BROWSABLE)

            if (urlResource.resolveActivity(requireActivity().packageManager) != null) {
                try {
                    startActivity(urlResource)
                } catch (e: Exception) {
                    // Errors from the fallback launch end in a toast and a stack trace.
                    ViewExt.toast(
                        requireContext(), "Something went wrong!!"
                    )
                    e.printStackTrace()
                }
            }
        }
    }
}
