/*
 * Dialog fragment that shows subscription offers and wires its buttons and a billing helper in
 * initViews. For users who are not premium, it creates a BillingLifecycle tied to the fragment's
 * lifecycle and passes purchase and product-detail updates to PricingCallback instances. Purchases
 * go through startPurchase using the productDetails field, and legal links go through openUrl. The
 * close button appears only after a one-second delay, and the analytics registration made in
 * initViews is removed in onDestroy.
 */
package app.subs

import com.android.billingclient.api.ProductDetails
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import app.ui.base.BaseDialogFragment
import app.billing.BillingLifecycle
import app.tasks2.MultiCallback
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import app.databinding.LoadingDetailBase as SubsPopupBinding
import app.subscription.ClickListener
import app.prompt.FunctionObserver
import color.ViewColors
import analytics.AnalyticsTracker
import app.util.runLayoutAnimation
import viewmodel.CollectionViewModel

/**
 * Handles monetization popups.
 */
class SubsPopupFragment : BaseDialogFragment<SubsPopupBinding, CollectionViewModel>() {

    /**
     * Assigned only in the non-premium branch of initViews; startPurchase needs it, or the
     * lateinit access throws.
     */
    lateinit var billingClientLifecycle: BillingLifecycle
    /**
     * Read by startPurchase, which throws UninitializedPropertyAccessException if this was never
     * set.
     */
    lateinit var productDetails: ProductDetails

    override fun getLayoutId(): Int
        = R.layout.popup_subs_v2

    override fun getViewModelClass(): Class<CollectionViewModel>
        = CollectionViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the end of initViews.
        AnalyticsTracker.unregister(this)
    }

    override fun initViews() {
        this.setDialogCancelable(true)
        this.setupWindowAnimations()
        this.setWidthFraction(10)

        if (!AppApplication.isPremium) {
            ViewExt.visible(binding!!.loadingView)
            ViewExt.gone(binding!!.viewSubs)

            // Temporary listener: the call at the end of this branch replaces it, since a view
            // holds one click listener.
            binding!!.btnContinue.setOnClickListener(ClickListener(3))


            AppApplication.isSubsPopupShown = true

            billingClientLifecycle = BillingLifecycle(requireContext())

            billingClientLifecycle.productType = "SUBS"
            // Registering it as an observer lets the billing helper follow this fragment's
            // lifecycle events.
            lifecycle.addObserver(billingClientLifecycle)

            billingClientLifecycle.purchasesLiveData.observe(
                this,
                FunctionObserver(PricingCallback(this, 0), 10)
            )


            billingClientLifecycle.productDetailsLiveData.observe(
                this,
                FunctionObserver(PricingCallback(this, 1), 10)
            )

            // The loading view is hidden in the same pass, without waiting for product details to
            // arrive.
            ViewExt.gone(binding!!.loadingView)
            binding!!.viewSubs.runLayoutAnimation(requireContext())

            binding!!.btnContinue.setOnClickListener(SubsPopupClickListener(this, 3))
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

        binding!!.btnClose.setOnClickListener(SubsPopupClickListener(this, 0))
        // Hidden now, then shown with a fade-in 1000 ms later on the main thread.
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

        binding!!.tvPrivacyPolicy.setOnClickListener(SubsPopupClickListener(this, 1))
        binding!!.tvTermsOfUse.setOnClickListener(SubsPopupClickListener(this, 2))

        AnalyticsTracker.register(
            48, this, MultiCallback(
                3,
                this
            )
        )
    }

    fun startPurchase() {

        firebaseAnalytics.logEvent("click_buy_subs_popup_IN_", null)


        val currentActivity = requireActivity()

        // Launches the billing flow from the host activity with the stored product details.
        billingClientLifecycle.launchBillingFlow2(currentActivity, productDetails)
    }


    fun openUrl(url: String, url2: String) {
        // url2 is tried only when building or starting the first intent throws; if no activity
        // resolves url, the method returns without opening anything.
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
                    // A failure of the fallback launch is reported by a toast and a stack trace
                    // instead of propagating.
                    ViewExt.toast(
                        requireContext(), "Something went wrong!!"
                    )
                    e.printStackTrace()
                }
            }
        }
    }

}
