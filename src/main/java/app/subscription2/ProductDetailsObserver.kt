/*
 * Applies billing LiveData values to PremiumFragment, reading the untyped value according to tag.
 * A purchase state is copied into AppApplication.isPremium and the fragment's preferences. A true
 * state also posts an AnalyticsTracker event and finishes the host activity. A product map
 * supplies the details for the first subscription id, which become the fragment's purchase target
 * and set the buy button's price text.
 */
package app.subscription2

import analytics.AnalyticsTracker
import products.ProductCatalog
import app.subs.ProductComparator
import com.android.billingclient.api.ProductDetails
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R

// tag 0 receives the purchase state, any other tag the product details map
class ProductDetailsObserver(private val owner: PremiumFragment, private val tag: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (tag) {
            0 -> {
                // A null or non-Boolean value makes this cast throw.
                val it = value as Boolean
                AppApplication.isPremium = it
                owner.sharedPreferences.boughtPremium = it
                if (AppApplication.isPremium) {
                    AnalyticsTracker.post(13, "")
                    owner.requireActivity().finish()
                }
                return Unit
            }

            else -> {
                // Unchecked cast; its keys are looked up with product ids from ProductCatalog.
                val it = value as Map<String, ProductDetails>
                if (it.isNotEmpty()) {
                    // Only the first id from ProductCatalog.subscriptionIds() is used. If the
                    // map lacks it, the price and the purchase target stay unchanged.
                    if (it[ProductCatalog.subscriptionIds().get(0)] != null) {
                        val productDetails = it[ProductCatalog.subscriptionIds().get(0)]!!
                        owner.productDetailsLocal = productDetails
                        owner.binding.premiumView.showPrice(productDetails)
                        val pricingPhaseList =
                            productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                        pricingPhaseList.sortedWith(ProductComparator(4))

                        ViewExt.gone(owner.binding.textSubsLater)
                        owner.binding.premiumView.showPrice(productDetails)
                        // The first pricing phase's formatted price fills the price_per_month
                        // format string.
                        owner.binding.btnBuy.text =
                            owner.requireContext().getString(R.string.price_per_month).format(pricingPhaseList[0].formattedPrice)
                    }
                }
                return Unit
            }
        }

    }
}
