/*
 * Handles the billing LiveData for SubscriptionFragment, and kind picks the handler: 0 for a
 * product-details map and any other value for a purchase list. Kind 0 acts only when the map is
 * complete. It then writes prices into AppApplication.oneTimeProducts, sorts that list, gives the
 * first four items descriptions, refreshes the adapter and keeps the map for taps. The other kind
 * checks whether any purchase belongs to a one-time product and, if so, asks the view model to
 * send the stored transactions.
 */
package app.subscription3

import com.android.billingclient.api.ProductDetails
import app.billing.BillingLifecycle
import app.subs.ProductSubsComparator
import app.util.runLayoutAnimation
import com.android.billingclient.api.Purchase
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.ProductSubs

class SubscriptionListener(val owner: SubscriptionFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val map = value as Map<String, ProductDetails>
                // If no ids were set, the default id list is used as the expected count.
                val oneTime = BillingLifecycle.oneTimeProductIds.ifEmpty {BillingLifecycle.defaultOneTimeProductIds}
                // With 4 expected ids and a map of 3, nothing is updated and productDetailsMap
                // keeps its old value.
                if (map.size == oneTime.size) {
                    for (sub in AppApplication.oneTimeProducts) {
                        if (map.containsKey(sub.storeProductId)) {
                            if (map[sub.storeProductId]?.oneTimePurchaseOfferDetails != null) {
                                sub.pricePerCreation = map[sub.storeProductId]?.oneTimePurchaseOfferDetails?.formattedPrice.toString()
                                // Integer division cuts off the cents, so 4,990,000 micros becomes
                                // 4.
                                val price = map[sub.storeProductId]?.oneTimePurchaseOfferDetails?.priceAmountMicros!!/1000000
                                // Shows the price per unit, where a unit is generationNumber
                                // divided by generationDivisor (10 if that is null). For example,
                                // price 4 with 50 generations and divisor 10 gives 4 / 5, shown as
                                // the currency code followed by 0.80.
                                sub.textHighlight = "${map[sub.storeProductId]?.oneTimePurchaseOfferDetails?.priceCurrencyCode} ${"%.2f".format(price.toFloat() / (sub.generationNumber/(AppApplication.generationDivisor?.toInt() ?: 10)))}"

                            }
                        }
                    }
                    // Items are sorted before descriptions are given by position, so each
                    // description follows the sort order.
                    if (AppApplication.oneTimeProducts.size > 1) AppApplication.oneTimeProducts.sortWith(ProductSubsComparator(5))
                    // Only positions 0 to 3 get a description, and a fifth product keeps its old
                    // one.
                    for (index in AppApplication.oneTimeProducts.indices) {
                        when (index) {
                            0 -> (AppApplication.oneTimeProducts[0] as ProductSubs).descriptions = owner.resources.getString(2131952201)
                            1 -> (AppApplication.oneTimeProducts[1] as ProductSubs).descriptions = owner.resources.getString(2131952203)
                            2 -> (AppApplication.oneTimeProducts[2] as ProductSubs).descriptions = owner.resources.getString(2131952204)
                            3 -> (AppApplication.oneTimeProducts[3] as ProductSubs).descriptions = owner.resources.getString(2131952202)
                        }
                    }
                    val adapter = owner.mAdapter
                    // Clearing and then adding replaces the adapter's contents instead of
                    // appending.
                    adapter.items.clear()
                    adapter.items.addAll(AppApplication.oneTimeProducts)
                    adapter.notifyDataSetChanged()
                    owner.binding.rcvSubs.runLayoutAnimation(owner.requireContext())
                    // The map is stored last, so taps find details only after a full refresh.
                    owner.productDetailsMap = map
                }
            }
            else -> {
                // The list may be null, and null or empty does nothing.
                @Suppress("UNCHECKED_CAST") val list = value as List<Purchase>?
                var sub: Purchase? = null

                if (!list.isNullOrEmpty()) {
                    for (purchase in list) {
                        val product = purchase
                        for (prod in AppApplication.oneTimeProducts) {
                            // Only the first product id of each purchase is compared, and sub ends
                            // up as the last purchase that matched.
                            if (product.products.get(0) == prod.storeProductId) sub = product
                        }
                    }
                    if (sub != null && !list.isNullOrEmpty()) {
                        // Sends the transaction list from sharedPreferences, not the purchases
                        // found above.
                        owner.viewModel.requestTransaction(owner.sharedPreferences.listTransaction)
                    }
                }
            }
        }
    }
}
