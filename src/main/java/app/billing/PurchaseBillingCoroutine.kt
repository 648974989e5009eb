/*
 * Handles completed purchases, bridges coroutine code to blocking callers, fills the subscription
 * screen's price cards and shows toasts. handlePurchase passes a purchase's token to the billing
 * client for consuming and then acknowledging. Both requests go out asynchronously, and their
 * results arrive in the listener objects. updateCardDetails reads the first offer of the monthly,
 * quarterly and yearly products from the map and writes the cheapest phase price into each card,
 * along with a click listener that carries the card's index. showToast drops the message when the
 * activity is finishing or destroyed.
 */
package app.billing

import app.R
import products.ProductCatalog
import app.subscription.SubscriptionCardListener
import app.subscription.SubscriptionFragment2
import app.subscription.*
import app.util.runLayoutAnimation
import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import app.util.ViewExt
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Two independent checks: a purchase with products is consumed, and an unacknowledged one is
 * acknowledged, so one purchase can trigger both requests.
 */
internal fun BillingLifecycle.handlePurchase(purchase: Purchase) {
    // Consume the purchase when it has products
    if (purchase.products.isNotEmpty()) {
        // A null token throws before any request is sent, so neither consume nor acknowledge
        // happens for that purchase.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
            .build()
        // consumeAsync returns at once, so the acknowledge request below is issued without waiting
        // for the consume result.
        billingClient.consumeAsync(consumeParams, ConsumeListenerImpl())
    }
    // Acknowledge the purchase if it hasn't been acknowledged yet
    if (!purchase.isAcknowledged) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
            .build()
        // The outcome is reported only to AcknowledgePurchaseListenerImpl; nothing here waits for
        // it or checks it.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, AcknowledgePurchaseListenerImpl())
    }
}

/**
 * Starts [block] on this scope's dispatcher and blocks until it has finished,
 * waiting again whenever the blocking wait is interrupted.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal fun <T> CoroutineScope.runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    // Throws if the scope's context has no interceptor; block and the blocking wait both run on
    // this same dispatcher.
    val dispatcher = coroutineContext[ContinuationInterceptor]!!
    // Carries either the block's value or its exception from the launched coroutine to the waiting
    // loop below.
    val result = CompletableDeferred<T>()

    // UNDISPATCHED runs block on the calling thread until its first suspension; GlobalScope keeps
    // it from being a child of this scope, so cancelling the scope does not cancel it.
    GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
        try {
            // Every Throwable is caught and stored, so a failure is rethrown to the caller by
            // await or getCompleted instead of going to GlobalScope's handler.
            result.complete(block())
        } catch (e: Throwable) {
            result.completeExceptionally(e)
        }
    }

    // runBlocking throws InterruptedException when the thread is interrupted; the loop then calls
    // it again while the deferred is still pending.
    while (!result.isCompleted) {
        try {
            return runBlocking(dispatcher) { result.await() }
        } catch (e: InterruptedException) {
            // Interrupted while waiting, wait again
        }
    }
    // Reached when block finished before its first suspension; getCompleted rethrows the stored
    // exception if block failed.
    return result.getCompleted()
}

/**
 * Indexes 0, 1 and 2 of ProductCatalog.subscriptionIds() are the monthly, quarterly and yearly ids, so
 * at least three ids are needed. A null map throws at the check below.
 */
internal fun SubscriptionFragment2.updateCardDetails(
    productDetailsMap: MutableMap<String, ProductDetails>?) {

    var basicPrice: String
    // Index 0 is monthly, 1 quarterly and 2 yearly; these same indexes are passed to each
    // SubscriptionCardListener.
    val consumableProducts = ProductCatalog.subscriptionIds()

    if (productDetailsMap!!.isNotEmpty()) {
        // Stays disabled until the monthly product has been set up
        binding.loadingOverlay.isEnabled = false

        // Process monthly product
        if (productDetailsMap[consumableProducts[0]] != null) {
            // selectedProduct is set only when the monthly product exists; otherwise it keeps its
            // earlier value.
            selectedProduct = productDetailsMap[consumableProducts[0]]!!
            if(!selectedProduct!!.subscriptionOfferDetails.isNullOrEmpty()) {
                // Only the first offer's phases are read; any other offers are ignored.
                val pricingPhaseList = selectedProduct!!.subscriptionOfferDetails!![0]
                    .pricingPhases.pricingPhaseList
                if (pricingPhaseList.isNotEmpty()) {
                    // Sort from lowest price to highest price
                    pricingPhaseList.sortBy { it1 -> it1.priceAmountMicros }
                    val formattedPrice = pricingPhaseList[0].formattedPrice
                    binding.monthlyPrice.text = HtmlCompat.fromHtml("<strong>$formattedPrice</strong>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // The listener gets the whole map and id list plus index 0 to pick the product
                    // for this card.
                    binding.monthlyButton.setOnClickListener(SubscriptionCardListener(this@updateCardDetails, productDetailsMap, consumableProducts, 0))
                    binding.monthlyButton.setBackgroundResource(R.drawable.button1)
                    // The overlay is enabled again only on this fully priced monthly path.
                    binding.loadingOverlay.isEnabled = true
                } else {
                    Log.w("BILLING", "productsWithProductDetails.observe: No pricing phases for monthly product")
                    binding.monthlyPrice.text = "N/A"
                }
            } else {
                Log.w("BILLING", "productsWithProductDetails.observe: No subscription offer details for monthly product")
                binding.monthlyPrice.text = "N/A"
            }
        } else {
            Log.w("BILLING", "productsWithProductDetails.observe: Monthly product (" + consumableProducts[0] + ") is null")
            binding.monthlyPrice.text = "N/A"
        }

        // Process quarterly product
        if (productDetailsMap[consumableProducts[1]] != null) {
            Log.d("BILLING", "productsWithProductDetails.observe: Processing product 1 (quarterly) - " + consumableProducts[1])
            if(!productDetailsMap[consumableProducts[1]]!!.subscriptionOfferDetails.isNullOrEmpty()) {
                val pricingPhases = productDetailsMap[consumableProducts[1]]!!.subscriptionOfferDetails!![0].pricingPhases
                pricingPhases.let {
                    val list = it.pricingPhaseList
                    // Sort from lowest price to highest price
                    list.sortBy { it2 -> it2.priceAmountMicros }
                    // With an empty list the quarterly text is left as it was, with no "N/A" set.
                    if (list.isNotEmpty()) {
                        basicPrice = list[0].formattedPrice
                        // Integer division in micros: 29990000 / 3000000 logs 9 per month,
                        // dropping the fraction; only the log uses these numbers.
                        Log.d("BILLING", "productsWithProductDetails.observe: Quarterly price = " + basicPrice + ", basic = " + list[0].priceAmountMicros.div(900000L) + ", per month = " + list[0].priceAmountMicros.div(3000000L))
                        binding.quarterlyPrice.text = HtmlCompat.fromHtml("<strong>$basicPrice</strong>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                        binding.quarterlyButton.setOnClickListener(SubscriptionCardListener(this@updateCardDetails, productDetailsMap, consumableProducts, 1))
                    }
                }
            } else {
                Log.w("BILLING", "productsWithProductDetails.observe: No pricing phases for quarterly product")
                binding.quarterlyPrice.text = "N/A"
            }
        } else {
            Log.w("BILLING", "productsWithProductDetails.observe: Quarterly product (" + consumableProducts[1] + ") is null")
            binding.quarterlyPrice.text = "N/A"
        }

        // Process yearly product
        if (productDetailsMap[consumableProducts[2]] != null) {
            Log.d("BILLING", "productsWithProductDetails.observe: Processing product 2 (yearly) - " + consumableProducts[2])
            if(!productDetailsMap[consumableProducts[2]]!!.subscriptionOfferDetails.isNullOrEmpty()) {
                val pricingPhases = productDetailsMap[consumableProducts[2]]!!.subscriptionOfferDetails!![0].pricingPhases
                pricingPhases.let {
                    val list = it.pricingPhaseList
                    // Sort from lowest price to highest price
                    list.sortBy { it3 -> it3.priceAmountMicros }
                    if (list.isNotEmpty()) {
                        basicPrice = list[0].formattedPrice
                        // Likewise 59990000 / 12000000 logs 4 per month.
                        Log.d("BILLING", "productsWithProductDetails.observe: Yearly price = " + basicPrice + ", basic = " + list[0].priceAmountMicros.div(800000L) + ", per month = " + list[0].priceAmountMicros.div(12000000L))
                        binding.yearlyPrice.text = HtmlCompat.fromHtml("<strong>$basicPrice</strong>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                        binding.yearlyButton.setOnClickListener(SubscriptionCardListener(this@updateCardDetails, productDetailsMap, consumableProducts, 2))
                    } else {
                        Log.w("BILLING", "productsWithProductDetails.observe: No pricing phases for yearly product")
                        binding.yearlyPrice.text = "N/A"
                    }
                }
            } else {
                Log.w("BILLING", "productsWithProductDetails.observe: No subscription offer details for yearly product")
                binding.yearlyPrice.text = "N/A"
            }
        } else {
            Log.w("BILLING", "productsWithProductDetails.observe: Yearly product (" + consumableProducts[2] + ") is null")
            binding.yearlyPrice.text = "N/A"
        }
        
        Log.d("BILLING", "productsWithProductDetails.observe: Finished processing all products")
    } else {
        // No products available
        Log.w("BILLING", "productsWithProductDetails.observe: No products available")
        // With an empty map both the loading view and the subscription list are hidden, and a
        // toast reports it.
        ViewExt.gone(binding.loadingView)
        ViewExt.gone(binding.viewSubs)
        ViewExt.toast(requireContext(), "These are no products available")
    }

    // Hide loading view and show subscription view
    ViewExt.gone(binding.loadingView)
    // requireContext throws if the fragment is no longer attached; the animation also runs when
    // viewSubs was just hidden.
    binding.viewSubs.runLayoutAnimation(requireContext())
}

/**
 * For an activity the toast is skipped while it is finishing or destroyed; any other context
 * always shows it.
 */
internal fun showToast(context: Context, message: String) {
    // Check if the context is an activity
    if (context is Activity) {
        // Ensure the activity is not in the process of being destroyed
        if (!context.isDestroyed && !context.isFinishing) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    } else {
        // For non-activity contexts, show the toast directly
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
