package app.collectors

import com.android.billingclient.api.Purchase
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects BillingLifecycle.purchases for the splash screen (ComicTaskCoroutine kind 9): a
 * purchase of a known subscription product makes the user premium.
 */
class SplashCollector(val kind: Int, val activity: SplashActivityNewUI) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val purchases = value as List<*>
        val subscribed = purchases.any { purchase ->
            AppApplication.subsProducts.any { it.storeProductId == (purchase as Purchase).products[0] }
        }
        if (subscribed) {
            AppApplication.isPremium = true
        }
    }
}
