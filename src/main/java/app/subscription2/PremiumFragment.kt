/*
 * Presents a single subscription offer and starts its purchase. initViews hooks up the buy,
 * privacy and terms views and creates a BillingLifecycle for "SUBS" products, tied to this
 * fragment's lifecycle. It observes that object's purchase LiveData through ProductDetailsObserver
 * tag 0 and its product-detail LiveData through tag 1. Tag 1 stores the matching product in
 * productDetailsLocal, which startPurchase hands to launchBillingFlow2; tag 0 finishes the
 * activity once a purchase is reported. The AnalyticsTracker registration made in initViews is
 * undone in onDestroy.
 */
package app.subscription2

import android.content.Intent
import android.net.Uri
import analytics.AnalyticsTracker
import app.billing.BillingLifecycle
import app.databinding.PremiumBaseBinding
import app.prompt.FunctionObserver
import app.tasks2.MultiCallback
import app.ui.base.BaseFragment
import com.android.billingclient.api.ProductDetails
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R

class PremiumFragment : BaseFragment<PremiumBaseBinding, SubscriptionPopup>() {


    /**
     * Assigned in initViews. startPurchase only reaches it once productDetailsLocal is non-null,
     * and that field is filled by an observer registered after this assignment.
     */
    lateinit var billingClientLifecycle: BillingLifecycle
    /**
     * Purchase target filled by ProductDetailsObserver tag 1; while it is null, startPurchase only
     * logs the click.
     */
    var productDetailsLocal: ProductDetails? = null
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews, which is keyed by this fragment.
        AnalyticsTracker.unregister(this)
    }

    override fun setupDefaultLayout() {
        binding.btnBuy.setBackgroundResource(R.drawable.btn_active_bg)
        ViewExt.setTextColorRes(binding.btnBuy, R.color.mainGreen)
    }

    override fun setupDarkLayout() {
    }


    override fun getViewModelClass(): Class<SubscriptionPopup> {
        return SubscriptionPopup::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_premium_ver3
    }



    public fun startPurchase() {
        firebaseAnalytics.logEvent("click_buy_subs_activity_IN_", null)
        productDetailsLocal?.let { billingClientLifecycle.launchBillingFlow2(requireActivity(), it) }
    }

    override fun initViews() {
        binding.btnBuy.setOnClickListener(ContestMyComicsAdapter(this, 0))
        binding.textPrivacy.setOnClickListener(ContestMyComicsAdapter(this, 1))
        binding.textTerms.setOnClickListener(ContestMyComicsAdapter(this, 2))
        AnalyticsTracker.register(48, this, MultiCallback(22, this))

        ViewExt.visible(binding.loadingView)
        AppApplication.isSubsScreenOpened = true
        billingClientLifecycle = BillingLifecycle(requireContext())

        billingClientLifecycle.productType = "SUBS"
        // Added as an observer so that BillingLifecycle receives this fragment's lifecycle events.
        lifecycle.addObserver(billingClientLifecycle)
        // Tag 0 reads each emitted value as a Boolean purchase state.
        billingClientLifecycle.purchasesLiveData.observe(this/* LifecycleOwner */,
            FunctionObserver(ProductDetailsObserver(this, 0), 14)
        )

        billingClientLifecycle.productDetailsLiveData.observe(this/* LifecycleOwner */,
            FunctionObserver(ProductDetailsObserver(this, 1), 14)
        )
        ViewExt.gone(binding.loadingView)
    }


    // Opens the first link; only if that throws, the second one is tried.
    fun openUrl(string: String, string2: String) {
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(string))
            intent.addFlags(1)
            intent.addCategory("android.intent.category.BROWSABLE")
            // If no app resolves the first link and nothing throws, the method returns without
            // opening anything and without trying the second link.
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                this.startActivity(intent)
                return
            }
        } catch (exception: Exception) {
            val intent2 = Intent("android.intent.action.VIEW", Uri.parse(string2))
            intent2.addFlags(1)
            intent2.addCategory("android.intent.category.BROWSABLE")
            if (intent2.resolveActivity(requireActivity().getPackageManager()) != null) {
                try {
                    this.startActivity(intent2)
                } catch (exception: Exception) {
                    ViewExt.toast(requireContext(), "Something went wrong!!")

                    exception.printStackTrace()
                }
            }
        }
    }

}
