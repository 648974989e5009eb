// Stand-in for the Google Play Store's side of billing, which Robolectric (the app's host here) does
// not have: with it the served billing library would connect unavailable. Registered for the app's
// start and every test (src/test/resources/robolectric.properties): BillingClient.Builder.build()
// gives this store, and Play services count as present. It sells the products the stub backend
// lists (stubs/server/data.json), owns nothing, and every purchase flow ends cancelled, so the user
// stays unpaid. Nothing in the start puts a purchase in; only test code may (see [owned]).
package host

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
import java.io.File
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

object FakePlayBilling {
    /** The backend's products (data.json's masterdata.iapProducts), by store product id. */
    val catalog: Map<String, JSONObject> by lazy {
        val data = File(System.getProperty("stubs.server.data", "stubs/server/data.json"))
        val products = JSONObject(data.readText()).getJSONObject("masterdata").getJSONArray("iapProducts")
        (0 until products.length()).map { products.getJSONObject(it) }.associateBy { it.getString("storeProductId") }
    }
    /** The purchases the user holds: none at each start of the app (ProviderStartShadow). Test code alone adds one. */
    val owned = mutableListOf<Purchase>()
    /** The product ids of every purchase flow the app launched. */
    val flowsLaunched = mutableListOf<String>()
    var purchasesListener: PurchasesUpdatedListener? = null
    /** How long binding Play's billing service takes. */
    const val CONNECT_MS = 3000L

    /** A new start of the app: Play holds no purchase of this user. */
    @JvmStatic
    fun reset() {
        owned.clear()
        flowsLaunched.clear()
    }

    private fun type(productId: String) = if (catalog.getValue(productId).getString("type") == "SUB") "subs" else "inapp"

    fun details(productId: String): ProductDetails {
        val product = catalog.getValue(productId)
        val price = product.getDouble("price")
        val json = JSONObject().put("productId", productId).put("type", type(productId)).put("title", productId)
            .put("name", productId).put("description", product.getString("descriptions")).put("skuDetailsToken", "details-$productId")
        val phase = JSONObject().put("priceAmountMicros", Math.round(price * 1_000_000)).put("priceCurrencyCode", "USD")
            .put("formattedPrice", String.format(Locale.US, "$%.2f", price))
        if (type(productId) == "subs") {
            json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("offerIdToken", "offer-$productId")
                .put("basePlanId", "base").put("offerTags", JSONArray())
                .put("pricingPhases", JSONArray().put(phase.put("billingPeriod", product.getString("periodType")).put("recurrenceMode", 1).put("billingCycleCount", 0)))))
        } else {
            json.put("oneTimePurchaseOfferDetails", phase.put("offerIdToken", "offer-$productId"))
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
            listener.onQueryPurchasesResponse(ok(), owned.filter { it.products[0] in catalog && type(it.products[0]) == type })
        }
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            // The flow's products, under the library's obfuscated name.
            flowsLaunched.add((params.zzk().firstOrNull() as BillingFlowParams.ProductDetailsParams?)?.zza()?.productId ?: "")
            println("Play store: the purchase of ${flowsLaunched.last()} is cancelled, nothing is paid")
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

/** BillingClient.newBuilder(context)...build() gives the Play store stand-in. */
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

/** Play services are present, as on a phone with the Play Store (Robolectric has none). */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int = 0
}
