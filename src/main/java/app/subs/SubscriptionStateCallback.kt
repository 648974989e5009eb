/*
 * Handles the dialog's billing updates by type. Type 0 dismisses the dialog when the purchase flag
 * is true, and any other type copies received product details into ProductCache.
 */
package app.subs

import com.android.billingclient.api.ProductDetails as SubscriptionProduct
import callback.AdCallback
import app.util.ViewExt
import app.store.ProductCache

class SubscriptionStateCallback(
    val target: SubscriptionFragment,
    val type: Int
) : AdCallback {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                if (p1 as Boolean) {
                    target.dismiss()
                }
                return Unit
            }
            else -> {
                val productDetailsList = p1 as Map<String, SubscriptionProduct>
                // Products are cached only for a subscription-type lifecycle and only while the
                // cache is empty, so the first non-empty map wins. An empty map leaves the loading
                // view showing.
                if (target.billingClientLifecycle.productType == "SUBS" && ProductCache.products.isEmpty()) {
                    for (entry in productDetailsList.entries) {
                        ViewExt.gone(target.binding.loading)
                        ProductCache.products[entry.key] = entry.value
                    }
                }
                return Unit
            }
        }
    }
}
