/*
 * Builds the subscription dialog. It creates its own billing lifecycle for subscription products
 * and observes purchases and product details through SubscriptionStateCallback. When ProductCache
 * already holds entries, it fills the product list from that cache. selectedProduct holds the plan
 * the buy button will purchase: it is set from the cache at start and replaced whenever
 * onComicInfoLoaded is called. Clicks go through SubscriptionClickListener, which calls back into
 * openUrl and the billing lifecycle.
 */
package app.subs

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import androidx.core.net.toUri
import app.billing.BillingLifecycle
import app.databinding.PremiumPopupBase
import app.ui.base.BaseDialogFragment
import app.ui.listener.ComicInfoCallback
import app.ui.listener.SortComparator
import com.android.billingclient.api.ProductDetails as SubscriptionProduct
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import androidx.core.content.ContextCompat
import app.prompt.FunctionObserver
import products.ProductCatalog
import app.store.ProductCache
import viewmodel.CollectionViewModel

class SubscriptionFragment : BaseDialogFragment<PremiumPopupBase, CollectionViewModel>(), ComicInfoCallback {
    // The ad-keys holder the injection graph sets on this popup.
    lateinit var keyAdsManager: app.util.PrefsHolder


    /**
     * Null means there is nothing to buy, and the buy listener then ignores taps.
     */
    var selectedProduct: SubscriptionProduct? = null
    lateinit var billingClientLifecycle: BillingLifecycle

    override fun getLayoutId(): Int = 2131558620

    override fun getViewModelClass(): Class<CollectionViewModel> = CollectionViewModel::class.java

    override fun onComicInfoLoaded(details: SubscriptionProduct?) {
        // Accepts null, which turns the buy tap into a no-op until another product arrives.
        selectedProduct = details
    }

    override fun initViews() {
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(10)

        // billingClientLifecycle is lateinit and is only assigned here, so reading it before
        // initViews runs throws an uninitialized-property error.
        billingClientLifecycle = BillingLifecycle(requireContext()).apply {
            productType = "SUBS"
        }
        // Registering it as an observer ties the billing lifecycle to this dialog's lifecycle
        // events.
        lifecycle.addObserver(billingClientLifecycle)

        // Callback type 0 dismisses the dialog on a purchase; type 1 fills the cache and hides the
        // loading view.
        billingClientLifecycle.purchasesLiveData.observe(this, FunctionObserver(SubscriptionStateCallback(this, 0), 9))
        val productDetailsList = ArrayList<SubscriptionProduct>()
        billingClientLifecycle.productDetailsLiveData.observe(this, FunctionObserver(SubscriptionStateCallback(this, 1), 9))

        // Show cached products right away; otherwise keep the loading view until they arrive.
        if (ProductCache.products.isNotEmpty()) {
            // Keeps the order of AppApplication.subsProducts and skips any id the cache lacks.
            for (subs in AppApplication.subsProducts) {
                if (ProductCache.products.containsKey(subs.storeProductId)) {
                    productDetailsList.add(ProductCache.products[subs.storeProductId]!!)
                }
            }

            // If no listed id is cached, the default falls back to the first catalog id. That id
            // may also be absent, which leaves selectedProduct null while an empty list is bound.
            val product = if (productDetailsList.isEmpty()) {
                ProductCache.products[ProductCatalog.subscriptionIds()[0]]
            } else {
                if (productDetailsList.size > 1) {
                    // A single item skips the sort. With two or more, element 0 after the sort
                    // becomes the default selection.
                    productDetailsList.sortWith(SortComparator(25))
                }
                productDetailsList[0]
            }
            selectedProduct = product
            binding.contentSubs.bindProducts(productDetailsList, this)
            ViewExt.gone(binding.loading)

        } else {
            // Without cached products the content stays hidden, and the loading view shows until
            // SubscriptionStateCallback hides it.
            ViewExt.gone(binding.contentSubs)
            ViewExt.visible(binding.loading)
        }

        // Theme value 1 only swaps the button background. Any other value also recolors the button
        // text and the card.
        if (sharedPreferences.appTheme == 1) {
            binding.btnBuy.setBackgroundResource(2131230984)
        } else {
            binding.btnBuy.setBackgroundResource(2131230983)
            ViewExt.setTextColorRes(binding.btnBuy, 2131099742)
            binding.cardContent.setCardBackgroundColor(ContextCompat.getColor(requireContext(), 2131099742))
        }

        binding.btnBuy.setOnClickListener(SubscriptionClickListener(this, 0))
        binding.btnClose.setOnClickListener(SubscriptionClickListener(this, 1))
        // The close button starts hidden and is shown with a fade-in after 1000 ms, posted on the
        // main looper.
        ViewExt.gone(binding.btnClose)
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.close_button_fade_in)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ ViewExt.visible(binding.btnClose); binding.btnClose.startAnimation(animation) }, 1000L)

        binding.privacyPolicy.setOnClickListener(SubscriptionClickListener(this, 2))
        binding.termsOfUse.setOnClickListener(SubscriptionClickListener(this, 3))
    }

    /**
     * Tries url first and uses fallbackUrl only if building or starting the first intent throws.
     * If no activity resolves the first intent, nothing happens. Only a failed start of the
     * fallback shows a toast, and an exception while resolving the fallback escapes this method.
     */
    fun openUrl(url: String, fallbackUrl: String) {
        try {
            Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addCategory(Intent.CATEGORY_BROWSABLE)
            }.takeIf { it.resolveActivity(requireActivity().packageManager) != null }
                ?.also { startActivity(it) }
        } catch (e: Exception) {
            Intent(Intent.ACTION_VIEW, fallbackUrl.toUri()).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addCategory(Intent.CATEGORY_BROWSABLE)
            }.takeIf { it.resolveActivity(requireActivity().packageManager) != null }
                ?.also {
                    try {
                        startActivity(it)
                    } catch (e1: Exception) {
                        ViewExt.toast(requireContext(), "Something went wrong!!")
                        e1.printStackTrace()
                    }
                }
        }
    }
}
