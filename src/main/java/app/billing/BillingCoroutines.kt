package app.billing

import android.util.Log
import app.subscription.SubscriptionFragment2
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body BillingLifecycle launches for each purchase with a Google order id: kind 0
 * consumes and acknowledges the purchase (handlePurchase).
 */
class PurchaseBillingCoroutine(
    val billing: BillingLifecycle,
    val purchase: Purchase,
    completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> billing.handlePurchase(purchase)
        }
    }
}

/**
 * The coroutine body BillingLifecycle launches once billing is set up: kind 0 queries the
 * one-time and subscription purchases (runBillingTask).
 */
class BillingTaskCoroutine(
    val billing: BillingLifecycle,
    completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> billing.runBillingTask()
        }
    }
}

/**
 * The block ComicTaskCoroutine kind 6 runs under its ten-second timeout: kind 2 shows the plan
 * cards of SubscriptionFragment2 from the product-details map (updateCardDetails).
 */
class BillingTimeoutCoroutine(
    val productDetailsMap: Map<*, *>,
    val fragment: SubscriptionFragment2,
    completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST")
                fragment.updateCardDetails(productDetailsMap as MutableMap<String, ProductDetails>)
            }
        }
    }
}

/**
 * Receives the result of consumeAsync in handlePurchase; the result is only logged.
 */
class ConsumeListenerImpl : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        Log.d("BillingLifecycle", "onConsumeResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
    }
}

/**
 * Receives the result of acknowledgePurchase in handlePurchase; the result is only logged.
 */
class AcknowledgePurchaseListenerImpl : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        Log.d("BillingLifecycle", "onAcknowledgePurchaseResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
    }
}
