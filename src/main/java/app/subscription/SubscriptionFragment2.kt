/*
 * Hosts the subscription screen. For non-premium users it shows a loading state and creates a
 * BillingLifecycle for subscription products. It ties that object to the fragment lifecycle and
 * observes its purchase and product-details LiveData. Premium users just get the loading and
 * subscription views hidden. Card listeners write the chosen plan into selectedProduct, and
 * moveToLink opens a URL with a single fallback address.
 */
package app.subscription

import com.android.billingclient.api.ProductDetails
import color.ViewColors
import app.billing.BillingLifecycle
import app.prompt.FunctionObserver
import app.ui.base.BaseFragment
import app.databinding.ScrollBaseBinding
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.subscription3.SubscriptionViewModel

class SubscriptionFragment2 : BaseFragment<ScrollBaseBinding, SubscriptionViewModel>() {
    lateinit var billingClientLifecycle: BillingLifecycle
    /**
     * Null until a plan card is tapped; SubscriptionCardListener sets it at the same time as it
     * enables the subscribe button.
     */
    var selectedProduct: ProductDetails? = null

    init {
        val mockProducts = listOf(
            MockProductDetails(
                productId = "product_month_1_3usd_ver2",
                title = "1 Month",
                oneTimePurchasePrice = "$3"
            ),
            MockProductDetails(
                productId = "product_month_3_8usd",
                title = "3 Months",
                oneTimePurchasePrice = "$8.1"
            ),
            MockProductDetails(
                productId = "product_year_1_28usd",
                title = "12 Months",
                oneTimePurchasePrice = "$28.8"
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Order matters here. The subscribe button starts disabled with one listener. Only if billing
     * setup succeeds does it get a second listener, which replaces the first, since a view holds a
     * single click listener.
     */
    override fun initViews() {
        binding.firstGradientView.setOnClickListener(SubscriptionClickListener(this,0))
        binding.secondGradientView.setOnClickListener(SubscriptionClickListener(this,1))
        ViewColors.setColors(binding.firstGradientView, resources.getColor(R.color.blue_subcription_101,null), resources.getColor(
                    R.color.blue_subcription_33, null))
        ViewColors.setColors(binding.secondGradientView, resources.getColor(R.color.blue_subcription_0e, null), resources.getColor(
                    R.color.blue_subcription_101, null))
        if (!AppApplication.isPremium) {
            ViewExt.visible(binding.loadingView)
            ViewExt.gone(binding.viewSubs)
            binding.subscribeButton.isEnabled = false
            binding.subscribeButton.setOnClickListener(SubscriptionClickListener(this,2))
            // Set before the try, so it stays true even when creating the billing client fails.
            AppApplication.billingStarted = true
            try {


            val productIds = BillingLifecycle.Companion.subsProductIds
            // Step 1: Initialize the billing client
            billingClientLifecycle = BillingLifecycle(requireContext())
                billingClientLifecycle.productType = "SUBS"
            // Registers billingClientLifecycle to receive this fragment's lifecycle events from
            // here on.
            lifecycle.addObserver(billingClientLifecycle)
            }catch (e:Exception){
                Log.e("BILLING", "initBillingSource: Failed to initialize billing client", e)
                ViewExt.gone(binding.loadingView)
                ViewExt.gone(binding.viewSubs)
                ViewExt.toast(requireContext(),"Could not connect to the billing service")
                return
            }


            // Step 2: Observe purchases LiveData
            billingClientLifecycle.purchasesLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(BillingCallback(this,0), 2)
            )

            // Step 3: Observe product details LiveData
            billingClientLifecycle.productDetailsLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(BillingCallback(this,1), 2)
            )
            binding.subscribeButton.setOnClickListener(SubscriptionClickListener(this,3))
            Log.d("BILLING", "initBillingSource: Billing initialization completed")
        } else {
            ViewExt.gone(binding.loadingView)
            ViewExt.gone(binding.viewSubs)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_premium_shop
    }

    override fun setupDarkLayout() {
    }

    override fun setupDefaultLayout() {
    }

    override fun getViewModelClass(): Class<SubscriptionViewModel> {
        return SubscriptionViewModel::class.java
    }

    /**
     * Opens link in a browsable activity and tries finalLink only when opening the first throws.
     * If no activity resolves for link, nothing opens and the fallback is not tried.
     */
    fun moveToLink(link: String, finalLink: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(intent)
            }
        } catch (e: java.lang.Exception) {
            Log.e("BILLING", "moveToLink: Error opening first URL: " + link, e)
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalLink))
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                    startActivity(intent)
                }
            } catch (f: java.lang.Exception) {
                Log.e("BILLING", "moveToLink: Error opening second URL: " + finalLink, f)
                // Last resort: the user sees the exception message in a toast.
                ViewExt.toast(requireContext(), "Something went wrong " + f.message)
            }
        }
    }
}
