package app.billing

import app.subs.SubscriptionFragment
import com.android.billingclient.api.Purchase
import com.ralledor.comiforge.AppApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects BillingLifecycle.purchases for the subscription popup (BackgroundTaskCoroutine kind 4):
 * a purchase of a known subscription product closes the popup, as SubscriptionStateCallback does
 * for the purchase state.
 */
class PurchaseCollector(val kind: Int, val fragment: SubscriptionFragment) : FlowCollector<List<Purchase>> {
    override suspend fun emit(value: List<Purchase>) {
        val subscribed = value.any { purchase ->
            AppApplication.subsProducts.any { it.storeProductId == purchase.products[0] }
        }
        if (subscribed) {
            withContext(Dispatchers.Main) { fragment.dismiss() }
        }
    }
}
