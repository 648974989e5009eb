/*
 * Wraps the Play Billing client for one lifecycle owner. onCreate checks Google Play services,
 * builds the client and connects. A successful setup queries product details and subscription
 * purchases, and starts a background task. Product details are posted to productDetailsLiveData as
 * a map keyed by product id. Purchase answers from queries and from the purchase flow all go
 * through handlePurchases, which stores transactions in preferences, sets AppApplication.isPremium
 * and posts the premium result to purchasesLiveData. The companion object holds product id lists
 * shared by every instance, and onCreate must run before any method that uses billingClient or
 * preferences.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.PurchasesResponseListener
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsTracker
import app.ui.listener.ComicTaskCoroutine
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.request.TransactionRequest
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class BillingLifecycle(private val context: Context) : DefaultLifecycleObserver,
    BillingClientStateListener, PurchasesUpdatedListener,
    ProductDetailsResponseListener, PurchasesResponseListener {

    /**
     * Counts reconnects started by onBillingServiceDisconnected, which is the only code that
     * changes it.
     */
    private var reconnectAttempts = 0
    /**
     * Assigned in onCreate. handlePurchases reads and writes its transaction list, so purchase
     * handling needs onCreate to have run first.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * Assigned in onCreate only after the Play services check passes. Every method except
     * onDestroy uses it without checking initialization, so calling them earlier throws.
     */
    internal lateinit var billingClient: BillingClient
    private var ready = false

    /**
     * SupervisorJob keeps one failed child from cancelling the others. handlePurchases launches
     * its per-purchase and per-batch tasks here.
     */
    private val coroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * purchases exposes this as a read-only StateFlow that starts as an empty list.
     */
    val pendingQueue = MutableStateFlow(emptyList<Purchase>())
    /**
     * "SUBS" makes queryProductDetails use subscription ids, and any other value uses
     * oneTimeProductIds. Only "ONETIME" switches the expected count in onProductDetailsResponse.
     */
    var productType = "SUBS"

    /** Set by the first successful, non-empty purchase update; later updates are ignored. */
    var isPurchaseHandled = false

    /**
     * Receives false on missing Play services, failed setup, failed or null purchase answers, and
     * on no entitlement. It receives true only when handlePurchases grants premium.
     */
    val purchasesLiveData = MutableLiveData<Boolean>()
    val purchases = pendingQueue.asStateFlow()
    val purchaseStateLiveData = MutableLiveData<List<Purchase>>()
    /**
     * Posted with a map from product id to details, or with an empty map when Play returns no
     * details for a successful query.
     */
    val productDetailsLiveData = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * State here is shared by all instances. queryProductDetails may point subsProductIds at
     * defaultSubsProductIds itself, so after that a change to either list shows in both.
     */
    companion object {

        var initialized = false
        var transactionSent = false
        var subsProductIds: ArrayList<String> = ArrayList()
        val oneTimeProductIds: ArrayList<String> = ArrayList()

        // Subscription product IDs
        val defaultSubsProductIds = arrayListOf(
            "product_month_1_3usd_ver2",
            "product_month_3_8usd",
            "product_year_1_28usd"
        )

        // One-time purchase product IDs
        val defaultOneTimeProductIds = arrayListOf(
            "onetime_5_usd",
            "onetime_100_usd",
            "onetime_50_usd",
            "onetime_10_usd"
        )
    }

    /**
     * Collects the purchases flow for the splash screen (ComicTaskCoroutine kind 9); the collection
     * lasts as long as the calling coroutine.
     */
    suspend fun syncPurchases(activity: SplashActivityNewUI) {
        // coroutineScope suspends until its launched child finishes, so this call does not return
        // while the collection runs.
        coroutineScope {
            launch(block = ComicTaskCoroutine(this@BillingLifecycle, activity, null, 9))
        }
    }

    fun queryPurchaseHistory() {
        // Unlike queryPurchases, this returns without starting a reconnect when the client is not
        // ready.
        if (!billingClient.isReady) {
            Log.e("BillingLifecycle", "queryPurchaseHistory: BillingClient is not ready")
            return
        }

        val inAppParamsBuilder = QueryPurchasesParams.newBuilder()
        inAppParamsBuilder.setProductType("inapp")
        val inAppParams = inAppParamsBuilder.build()
        // The in-app and subscription answers arrive separately, and each goes through
        // handlePurchases on its own. The later one can overwrite what the earlier one posted; for
        // example, an empty list posts false and clears AppApplication.isPremium.
        billingClient.queryPurchasesAsync(inAppParams) { billingResult, purchases ->
            onQueryPurchasesResponse(billingResult, purchases)
        }
        val subsParamsBuilder = QueryPurchasesParams.newBuilder()
        subsParamsBuilder.setProductType("subs")
        val subsParams = subsParamsBuilder.build()
        billingClient.queryPurchasesAsync(subsParams) { subsResult, subsPurchases ->
            onQueryPurchasesResponse(subsResult, subsPurchases)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Set before the Play services check, so preferences exists even when the method returns
        // early.
        preferences = SharedPreferences(context)

        // Check if Google Play Services is available and supported
        val googleApiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // 0 is ConnectionResult.SUCCESS. On any other status the method returns before
        // billingClient is assigned, so later billing calls on this object fail on the
        // uninitialized property.
        if (status != 0) {
            Log.e(
                "BillingLifecycle",
                "Google Play Services is not available or not supported on this device"
            )
            purchasesLiveData.postValue(false)
            return
        }
        Log.e(
            "BillingLifecycle",
            "Google Play Services is available and supported on this device"
        )
        // The billing library requires pending purchases to be enabled before build().
        val pendingpurchaseparams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        val billingClientBuilder = BillingClient.newBuilder(context)
        billingClientBuilder.setListener(this)
        billingClientBuilder.enablePendingPurchases(pendingpurchaseparams)
        // Automatic reconnection runs alongside the manual reconnects in
        // onBillingServiceDisconnected, queryPurchases and launchBillingFlow2.
        billingClientBuilder.enableAutoServiceReconnection()
        // Validate the builder and create the matching client implementation
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        val billingClient: BillingClient = billingClientBuilder.build()
        this.billingClient = billingClient

        // The new client is not connected before startConnection, so this value is only logged.
        val isReady = if (!billingClient.isReady) {
            val isReadyNow = billingClient.isReady
            isReadyNow
        } else {
            true
        }

        Log.d("BillingLifecycle", "billingClient.isReady: $isReady")

        Log.d("BillingLifecycle", "billingClient startConnection")
        // The anonymous listener forwards both callbacks to this object's overrides. Setup and
        // disconnect handling therefore match the reconnects that pass this directly.
        this.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult != null) {
                    this@BillingLifecycle.onBillingSetupFinished(billingResult)
                }
            }

            override fun onBillingServiceDisconnected() {
                this@BillingLifecycle.onBillingServiceDisconnected()
            }
        })
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase?>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        // 0 is BillingResponseCode.OK. Null entries are dropped before handling.
        if (responseCode == 0) {
            val filteredPurchases = purchases.filterNotNull()
            handlePurchases(filteredPurchases)
            return
        }
        Log.e(
            "BillingLifecycle",
            "onQueryPurchasesResponse: Failed with code $responseCode, message: $debugMessage"
        )
        // A failed query posts false through handlePurchases and leaves AppApplication.isPremium
        // unchanged.
        handlePurchases(null)
    }

    fun launchBillingFlow2(activity: FragmentActivity, product: ProductDetails): Int {
        // Uses the first subscription offer when there is one, otherwise the one-time offer's
        // token. A product with neither gets an empty token, and the call throws before any flow
        // starts.
        val selectedOffer = product.subscriptionOfferDetails?.takeIf { it.isNotEmpty() }?.get(0)
        val offerToken: String = selectedOffer?.offerToken ?: product.oneTimePurchaseOfferDetails?.offerToken ?: ""
        val builder1 = BillingFlowParams.ProductDetailsParams.newBuilder()
        builder1.setProductDetails(product)
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        builder1.setOfferToken(offerToken)
        if (product == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        val productDetailsParamsCollection =
            listOf(builder1.build())

        val productDetailsParamsList1 = ArrayList(productDetailsParamsCollection)
        if (productDetailsParamsList1.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        } else {
            val iterator = productDetailsParamsList1.iterator()

            // Each non-null entry continues the loop. Once the iterator is exhausted the flow
            // parameters are built, so the loop always ends in a return or a throw.
            while (true) {
                if (iterator.hasNext()) {
                    val params = iterator.next() as BillingFlowParams.ProductDetailsParams?
                    if (params != null) {
                        continue
                    }
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }

                val billingflowparams = BillingFlowParams.newBuilder()
                val updateProductDetails1 = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                val updateProductDetails = TextUtils.isEmpty(null)
                if (updateProductDetails1 && !updateProductDetails) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                } else {
                    billingflowparams.setProductDetailsParamsList(productDetailsParamsList1)
                    // When the client is not ready, no flow is launched: a reconnect starts and
                    // the caller gets -1.
                    if (!this.billingClient.isReady) {
                        Log.w(
                            "BillingLifecycle",
                            "launchBillingFlow: BillingClient is not ready, attempting to reconnect"
                        )
                        this.billingClient.startConnection(this)
                        return -1
                    } else {
                        val br = this.billingClient.launchBillingFlow(activity, billingflowparams.build())
                        val responseCode = br.responseCode
                        val debugMessage = br.debugMessage
                        Log.d(
                            "BillingLifecycle",
                            "launchBillingFlow: BillingResponse $responseCode $debugMessage"
                        )
                        // This is the library's response to the launch. The purchase outcome
                        // itself arrives later in onPurchasesUpdated.
                        return responseCode
                    }
                }
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(
            "BillingLifecycle",
            "onBillingSetupFinished: $responseCode $debugMessage"
        )
        // Only 0 (OK) loads data. Any other setup result posts false to purchasesLiveData and
        // queries nothing.
        when (responseCode) {
            0 -> {
                queryProductDetails()
                queryPurchases()
                val d = Dispatchers.IO
                val emptyEntries = kotlin.coroutines.EmptyCoroutineContext
                // A new scope is created on each successful setup, separate from coroutineScope,
                // so this task is not a child of that SupervisorJob.
                CoroutineScope(d + emptyEntries).launch(
                    block = BillingTaskCoroutine(this, null, 0)
                )
            }

            else -> purchasesLiveData.postValue(false)
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, result: QueryProductDetailsResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        // A null list in the result is treated as empty.
        var productDetailsList = (result.productDetailsList as List<ProductDetails>?) ?: emptyList()

        when (responseCode) {
            0 -> {
                // The expected count follows productType. Example: three default subscription ids
                // with two returned details logs "Expected 3, Found 2", and the two-entry map is
                // still posted.
                var expectedCount = subsProductIds.size
                if (productType == "ONETIME") {
                    expectedCount = oneTimeProductIds.size
                }
                if (productDetailsList.isEmpty()) {
                    Log.w(
                        "BillingLifecycle",
                        "onProductDetailsResponse: ProductDetails list is empty. Check product IDs and publishing status in Google Play Console."
                    )
                    productDetailsLiveData.postValue(emptyMap())
                    Log.e(
                        "BillingLifecycle",
                        "onProductDetailsResponse: Expected $expectedCount, Found null ProductDetails. " +
                                "Check to see if the products you requested are correctly published " +
                                "in the Google Play Console."
                    )
                } else {
                    val productsWithProductDetails = HashMap<String, ProductDetails>()
                    // Keyed by productId, so repeated ids collapse into one entry and lower
                    // foundProductCount.
                    for (productDetails in productDetailsList) {
                        val productId = productDetails.productId
                        productsWithProductDetails[productId] = productDetails
                    }
                    val foundProductCount = productsWithProductDetails.size
                    if (foundProductCount == expectedCount) {
                        Log.i(
                            "BillingLifecycle",
                            "onProductDetailsResponse: Found $foundProductCount ProductDetails"
                        )
                    } else {
                        Log.e(
                            "BillingLifecycle",
                            "onProductDetailsResponse: Expected $expectedCount, Found $foundProductCount " +
                                    "ProductDetails. Check to see if the products you requested are correctly published " +
                                    "in the Google Play Console."
                        )
                    }
                    Log.wtf(
                        "BillingLifecycle",
                        "productsWithProductDetails: $productDetailsLiveData"
                    )
                    productDetailsLiveData.postValue(productsWithProductDetails)
                }
            }

            in listOf(4, -2, 8) -> {
                Log.wtf(
                    "BillingLifecycle",
                    "onProductDetailsResponse: $responseCode $debugMessage"
                )
            }

            in listOf(7, 1) -> {
                Log.w(
                    "BillingLifecycle",
                    "onProductDetailsResponse: Graceful failure with code $responseCode, message: ${billingResult.debugMessage}"
                )
            }

            else -> {
                Log.e(
                    "BillingLifecycle",
                    "onProductDetailsResponse: Failed with code $responseCode, message: ${billingResult.debugMessage}"
                )
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Only 0 reaches handlePurchases. Every other code only logs, so purchasesLiveData and
        // isPremium stay as they were, for example after a cancel (1).
        when (billingResult.responseCode) {
            0 -> {
                if (purchases != null) {
                    handlePurchases(purchases)
                } else {
                    Log.d(
                        "BillingLifecycle",
                        "onPurchasesUpdated: null purchase list"
                    )
                    handlePurchases(null)
                }
            }

            1 -> {
                Log.w(
                    "BillingLifecycle",
                    "onPurchasesUpdated: User canceled the purchase"
                )
            }

            7 -> {
                Log.w(
                    "BillingLifecycle",
                    "onPurchasesUpdated: The user already owns this item"
                )
            }

            5 -> {
                Log.e(
                    "BillingLifecycle",
                    "onPurchasesUpdated: Developer error - check Google Play Console configuration"
                )
            }

            12 -> {
                Log.e(
                    "BillingLifecycle",
                    "onPurchasesUpdated: Network error occurred - ${billingResult.debugMessage}"
                )
            }

            else -> {
                Log.e(
                    "BillingLifecycle",
                    "onPurchasesUpdated: Error ${billingResult.responseCode} - ${billingResult.debugMessage}"
                )
            }
        }
    }

    /**
     * Null input only posts false. Otherwise, each purchase with a JSON purchaseState other than 4
     * and an orderId starting with "GPA." is handled here: it starts a PurchaseBillingCoroutine,
     * is added to the stored transaction list and raises acknowledgedCount. That count ignores the
     * acknowledged flag.
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        if (purchases == null) {
            purchasesLiveData.postValue(false)
        } else {
            var acknowledgedCount = 0
            var purchaseCount = 0
            var unacknowledgedCount = 0
            var entitlementFound = 0
            val coroutine = coroutineScope
            for (purchase in purchases) {
                val jsonObject = JSONObject(purchase.originalJson)
                // Missing keys default to state 1 and acknowledged true, so JSON without these
                // fields counts as an acknowledged purchase not in state 4.
                val purchaseState = jsonObject.optInt("purchaseState", 1)
                val isAcknowledged = jsonObject.optBoolean("acknowledged", true)

                // Purchases in state 4 are skipped here entirely: no task, no stored transaction
                // and no count.
                if (purchaseState == 4 || !isAcknowledged && purchaseState == 4) {
                } else {
                    val orderId = purchase.orderId
                    // Only "GPA." order ids are recorded. A purchase with a null or other order id
                    // still counts toward entitlementFound below.
                    if (orderId != null && orderId.startsWith("GPA.")) {
                        coroutine.launch(
                            block = PurchaseBillingCoroutine(this, purchase, null, 0)
                        )
                        // The whole list is read, extended and written back. Only the first
                        // product id of each purchase is stored.
                        val listTransaction = preferences.listTransaction
                        if (listTransaction.isEmpty()) {
                            val orderId = purchase.orderId
                            val productId = purchase.products[0] as String
                            val purchaseTime = jsonObject.optLong("purchaseTime")
                            val purchaseToken = purchase.purchaseToken
                            val quantity = jsonObject.optInt("quantity", 1)
                            listTransaction.add(
                                TransactionRequest(
                                    orderId,
                                    productId,
                                    purchaseTime,
                                    purchaseToken,
                                    quantity
                                )
                            )
                        } else {
                            val orderId = purchase.orderId
                            val productId = purchase.products[0] as String
                            val purchaseTime = jsonObject.optLong("purchaseTime")
                            val purchaseToken = purchase.purchaseToken
                            val quantity = jsonObject.optInt("quantity", 1)
                            val transactionRequest = TransactionRequest(
                                orderId,
                                productId,
                                purchaseTime,
                                purchaseToken,
                                quantity
                            )
                            // Uses TransactionRequest's equals to decide whether this purchase is
                            // already stored.
                            if (transactionRequest !in listTransaction) {
                                listTransaction.add(transactionRequest)
                            }
                        }
                        preferences.listTransaction = listTransaction
                        acknowledgedCount++
                    }
                }
            }
            // For every purchase, counts each entry in AppApplication.subsProducts whose
            // storeProductId equals the purchase's first product id.
            for (purchase in purchases) {
                for (productSubs in AppApplication.subsProducts) {
                    if (purchase.products[0] == productSubs.storeProductId) {
                        entitlementFound++
                    }
                }
            }
            // Premium requires at least one recorded purchase, a "GPA." order id on the first
            // purchase, and one entitlement match. Example: one purchase with orderId "GPA.1"
            // whose product is in subsProducts gives counts 1 and 1, and posts true. An empty list
            // stops at acknowledgedCount == 0 before purchases[0] is read.
            if (acknowledgedCount == 0 || purchases[0].orderId == null || !purchases[0].orderId?.startsWith(
                    "GPA."
                )!!
            ) {
                // If the first check fails but an entitlement matched, nothing is posted and
                // isPremium keeps its old value.
                if (entitlementFound == 0) {
                    AppApplication.isPremium = false
                    purchasesLiveData.postValue(false)
                }
            } else {
                // A recorded purchase with no entitlement match also posts nothing.
                if (entitlementFound != 0) {
                    AnalyticsTracker.track(14, true)
                    AppApplication.isPremium = true
                    purchasesLiveData.postValue(true)
                }
            }
            val purchaseLiveData = AppApplication.isPremium
            val iterator = coroutine

            purchases.let {
                // This task receives the whole list, including purchases skipped above.
                iterator.launch(
                    block = ComicTaskCoroutine(it, this, null, 3)
                )
                // This tally is only logged. A missing acknowledged key counts as acknowledged.
                for (purchase in purchases) {
                    val jsonObject = JSONObject(purchase.originalJson)
                    val isAcknowledged = jsonObject.optBoolean("acknowledged", true)
                    if (isAcknowledged) {
                        purchaseCount++
                        continue
                    } else {
                        unacknowledgedCount++
                        continue
                    }
                }
                Log.d(
                    "BillingLifecycle",
                    "logAcknowledgementStatus: acknowledged=$purchaseCount unacknowledged=$unacknowledgedCount"
                )
            }
        }
    }

    /**
     * Builds one query for a single product type. An empty oneTimeProductIds list sends no query,
     * so productDetailsLiveData is not posted in that case.
     */
    private fun queryProductDetails() {
        val params = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()

        when (productType) {
            "SUBS" -> {
                // Fall back to the default subscription IDs when none were provided
                if (subsProductIds.isEmpty()) {
                    // Assigns the default list object itself, not a copy.
                    subsProductIds = defaultSubsProductIds
                }
                for (productId in subsProductIds) {
                    val productBuilder = QueryProductDetailsParams.Product.newBuilder()
                    productBuilder.setProductId(productId)
                    productBuilder.setProductType("subs")
                    productList.add(productBuilder.build())
                }
            }
            else -> {
                for (productId in oneTimeProductIds) {
                    val productBuilder = QueryProductDetailsParams.Product.newBuilder()
                    productBuilder.setProductId(productId)
                    productBuilder.setProductType("inapp")
                    productList.add(productBuilder.build())
                }
            }
        }

        if (productList.isNotEmpty()) {
            // setProductList checks that the list is not empty and of one product type.
            val productsList = productList
            params.setProductList(productsList)
            val client = billingClient
            // Results come back in onProductDetailsResponse.
            client.queryProductDetailsAsync(params.build(), this)
        }
    }

    override fun onBillingServiceDisconnected() {
        // Calls 1 through 50 each restart the connection. From the 51st disconnect on, nothing
        // happens because the counter stays at 50.
        val maxReconnectAttempts = 50
        if (reconnectAttempts < maxReconnectAttempts) {
            billingClient.startConnection(this)
            reconnectAttempts += 1
            Log.w(
                "BillingLifecycle",
                "onBillingServiceDisconnected: Reconnection attempt $reconnectAttempts"
            )
        }
    }

    /**
     * Queries only subscriptions. In-app purchases are queried only by queryPurchaseHistory.
     */
    private fun queryPurchases() {
        // Check if billing client is ready before querying purchases
        if (!billingClient.isReady) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready")
            // Try to reconnect
            billingClient.startConnection(this)
            return
        }

        // Query SUBS purchases
        val subsParamsBuilder = QueryPurchasesParams.newBuilder()
        subsParamsBuilder.setProductType("subs")
        // The answer comes back in onQueryPurchasesResponse.
        billingClient.queryPurchasesAsync(subsParamsBuilder.build(), this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Without Google Play services onCreate returns before the client is built.
        if (::billingClient.isInitialized && billingClient.isReady) {
            Log.d(
                "BillingLifecycle",
                "BillingClient can only be used once -- closing connection"
            )
            // When the owner is the splash screen, the connection stays open after that owner is
            // destroyed.
            if (owner !is SplashActivityNewUI) {
                billingClient.endConnection()
            }
        }
    }
}
