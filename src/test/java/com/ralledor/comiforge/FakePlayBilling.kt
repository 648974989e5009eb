package com.ralledor.comiforge

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.common.GoogleApiAvailability
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test-only: the Google Play side of billing, for the tests that need a store. Robolectric has no
 * Play services and no Play Store, so the served billing library connects unavailable there; the
 * shadows below (named in a test's @Config) make BillingClient.Builder.build() return this store.
 * It sells the products listed in [catalog] and owns the purchases in [owned]: empty by default
 * (an unpaid user); a test alone may put a subscription there. Every purchase flow ends cancelled.
 */
object FakePlayBilling {
    /** Product id to (type, formatted price, price in micros). */
    val catalog = linkedMapOf(
        "comiforge.sub.monthly" to Triple("subs", "$4.99", 4_990_000L),
        "comiforge.sub.quarterly" to Triple("subs", "$11.99", 11_990_000L),
        "comiforge.sub.yearly" to Triple("subs", "$39.99", 39_990_000L),
        "comiforge.onetime.20" to Triple("inapp", "$2.99", 2_990_000L),
        "comiforge.onetime.100" to Triple("inapp", "$9.99", 9_990_000L),
    )
    val owned = mutableListOf<Purchase>()
    /** The product ids of every purchase flow the app launched. */
    val flowsLaunched = mutableListOf<String>()
    var purchasesListener: PurchasesUpdatedListener? = null
    /** How long binding Play's billing service takes. */
    const val CONNECT_MS = 3000L

    fun reset() {
        owned.clear()
        flowsLaunched.clear()
    }

    /** A subscription the user holds, as Play reports it. */
    fun ownSubscription(productId: String) {
        val json = JSONObject().put("orderId", "GPA.3300-0000-0000-00001").put("packageName", "com.ralledor.comiforge")
            .put("productId", productId).put("productIds", JSONArray().put(productId)).put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0).put("purchaseToken", "token-$productId").put("quantity", 1)
            .put("autoRenewing", true).put("acknowledged", true)
        owned.add(Purchase(json.toString(), "signature"))
    }

    fun details(productId: String): ProductDetails {
        val (type, price, micros) = catalog.getValue(productId)
        val json = JSONObject().put("productId", productId).put("type", type).put("title", productId)
            .put("name", productId).put("description", productId).put("skuDetailsToken", "details-$productId")
        val phase = JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", "USD").put("formattedPrice", price)
        if (type == "subs") {
            json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("offerIdToken", "offer-$productId")
                .put("basePlanId", "base").put("offerTags", JSONArray())
                .put("pricingPhases", JSONArray().put(phase.put("billingPeriod", "P1M").put("recurrenceMode", 1).put("billingCycleCount", 0)))))
        } else {
            json.put("oneTimePurchaseOfferDetails", phase)
        }
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(json.toString())
    }

    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    class Client : BillingClient() {
        private var ready = false
        override fun startConnection(listener: BillingClientStateListener) {
            // Play binds its billing service first: the setup answer comes later, on the main thread.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                ready = true
                listener.onBillingSetupFinished(ok())
            }, CONNECT_MS)
        }
        override fun isReady() = ready
        override fun getConnectionState() = if (ready) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
        override fun endConnection() { ready = false }
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
            // The params keep their products under obfuscated names: (id, type) of each product.
            val wanted = (params.zza() as List<*>).map { (it as QueryProductDetailsParams.Product).zza() }
            val found = wanted.filter { it in catalog }.map { details(it) }
            listener.onProductDetailsResponse(ok(), QueryProductDetailsResult.create(found, emptyList()))
        }
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
            val type = params.zza()
            listener.onQueryPurchasesResponse(ok(), owned.filter { catalog[it.products[0]]?.first == type })
        }
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            // The flow's products, under the library's obfuscated name.
            flowsLaunched.add((params.zzk().firstOrNull() as BillingFlowParams.ProductDetailsParams?)?.zza()?.productId ?: "")
            purchasesListener?.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null)
            return ok()
        }
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
            listener.onAcknowledgePurchaseResponse(ok())
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
            listener.onConsumeResponse(ok(), params.purchaseToken)
        override fun isFeatureSupported(feature: String) = ok()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener) = ok()
        override fun showExternalOfferInformationDialog(a: Activity, l: com.android.billingclient.api.ExternalOfferInformationDialogListener) = ok()
        override fun showInAppMessages(a: Activity, p: com.android.billingclient.api.InAppMessageParams, l: com.android.billingclient.api.InAppMessageResponseListener) = ok()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener) = Unit
        override fun createBillingProgramReportingDetailsAsync(p: com.android.billingclient.api.BillingProgramReportingDetailsParams, l: com.android.billingclient.api.BillingProgramReportingDetailsListener) = Unit
        override fun createExternalOfferReportingDetailsAsync(l: com.android.billingclient.api.ExternalOfferReportingDetailsListener) = Unit
        override fun getBillingConfigAsync(p: com.android.billingclient.api.GetBillingConfigParams, l: com.android.billingclient.api.BillingConfigResponseListener) = Unit
        override fun isAlternativeBillingOnlyAvailableAsync(l: com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener) = Unit
        override fun isBillingProgramAvailableAsync(p: Int, l: com.android.billingclient.api.BillingProgramAvailabilityListener) = Unit
        override fun isExternalOfferAvailableAsync(l: com.android.billingclient.api.ExternalOfferAvailabilityListener) = Unit
        override fun launchExternalLink(a: Activity, p: com.android.billingclient.api.LaunchExternalLinkParams, l: com.android.billingclient.api.LaunchExternalLinkResponseListener) = Unit
    }
}

/** Test-only: BillingClient.newBuilder(context)...build() gives the fake Play store. */
@Implements(BillingClient.Builder::class)
class ShadowBillingClientBuilder {
    @org.robolectric.annotation.RealObject
    lateinit var real: BillingClient.Builder

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        FakePlayBilling.purchasesListener = listener
        return real
    }

    @Implementation
    fun build(): BillingClient = FakePlayBilling.Client()
}

/** Test-only: Play services are present (Robolectric has none). */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int = 0
}
