package app.billing

import D2.c_2
import D2.d_2
import D2.g_2
import D2.h_2
import D2.m_2
import D2.n_2
import D2.o_2
import D2.p_2
import V4.Z_2
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.A_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.ui.listener.ComicTaskCoroutine
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.h1
import com.google.android.gms.internal.play_billing.q_2
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.request.TransactionRequest
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import d8.F_2
import d8.l0_2
import d8.x_2
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class BillingLifecycle(private val context: Context) : DefaultLifecycleObserver,
    d_2, n_2,
    o_2 {

    private var reconnectAttempts = 0
    private lateinit var preferences: SharedPreferences
    private lateinit var billingClient: c_2
    private var ready = false

    private val coroutineScope =
        x_2.a(Z_2.r(l0_2(null), F_2.a))
    private val pendingQueue = f8.c_2(emptyList<Purchase>())
    private var productType = "SUBS"

    private val purchasesLiveData = A_2<Boolean>()
    private val backoffConfig = l2.f_2(26, pendingQueue)
    private val purchaseStateLiveData = A_2<Boolean>()
    private val productDetailsLiveData = A_2<Map<String, m_2>>()

    companion object {

        var initialized = false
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

    fun queryPurchaseHistory() {
        if (!billingClient.y && !billingClient.s()) {
            Log.e("BillingLifecycle", "queryPurchaseHistory: BillingClient is not ready")
            return
        }

        val inAppParamsBuilder = h_2()
        inAppParamsBuilder.a = "inapp"
        val inAppParams = inAppParamsBuilder.a()
        billingClient.f(inAppParams) { billingResult, purchases ->
            d(billingResult, purchases)
        }
        val subsParamsBuilder = h_2()
        subsParamsBuilder.a = "subs"
        val subsParams = subsParamsBuilder.a()
        billingClient.f(subsParams) { _, _ ->
        }
    }

    override fun b(owner: LifecycleOwner) {
        preferences = SharedPreferences(context)

        // Check if Google Play Services is available and supported
        val googleApiAvailability = z3.e_2.d
        val status = googleApiAvailability.c(context, z3.f_2.a)
        if (status != 0) {
            Log.e(
                "BillingLifecycle",
                "Google Play Services is not available or not supported on this device"
            )
            purchasesLiveData.f(false)
            return
        }
        Log.e(
            "BillingLifecycle",
            "Google Play Services is available and supported on this device"
        )
        val pendingpurchaseparams = j5.e_2()
        val billingClientBuilder = D2.b_2(context)
        billingClientBuilder.c = this
        billingClientBuilder.a = pendingpurchaseparams
        billingClientBuilder.d = true
        // Validate the builder and create the matching client implementation
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (billingClientBuilder.c == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (billingClientBuilder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val billingClient: c_2
        if (billingClientBuilder.c != null) {
            val pendingParams = billingClientBuilder.a
            val listener = billingClientBuilder.c
            billingClient = if (billingClientBuilder.a()) {
                D2.F_2(pendingParams, context, listener, billingClientBuilder)
            } else {
                c_2(pendingParams, context, listener, billingClientBuilder)
            }
        } else {
            val pendingParams = billingClientBuilder.a
            billingClient = if (billingClientBuilder.a()) {
                D2.F_2(pendingParams, context, billingClientBuilder)
            } else {
                c_2(pendingParams, context, billingClientBuilder)
            }
        }
        this.billingClient = billingClient

        val isReady = if (!billingClient.y) {
            val isReadyNow = billingClient.s()
            isReadyNow
        } else {
            true
        }

        Log.d("BillingLifecycle", "billingClient.isReady: $isReady")

        Log.d("BillingLifecycle", "billingClient startConnection")
        this.billingClient.g(object : d_2 {
            override fun g(billingResult: g_2?) {
                if (billingResult != null) {
                    this@BillingLifecycle.g(billingResult)
                }
            }

            override fun l() {
                this@BillingLifecycle.l()
            }
        })
    }

    override fun d(
        billingResult: g_2,
        purchases: List<Purchase?>
    ) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.c
        if (responseCode == 0) {
            val filteredPurchases = purchases.filterNotNull()
            handlePurchases(filteredPurchases)
            return
        }
        Log.e(
            "BillingLifecycle",
            "onQueryPurchasesResponse: Failed with code $responseCode, message: $debugMessage"
        )
        handlePurchases(null)
    }

    fun launchBillingFlow2(activity: FragmentActivity, product: m_2): Int {
        val selectedOffer = product.i?.takeIf { it.isNotEmpty() }?.get(0)
        val offerToken: String = selectedOffer?.a ?: ""
        val builder1 = h1(12, false)
        builder1.b = product
        if (product.a() != null) {
            val productOfferToken = product.a().d
            if (productOfferToken != null) {
                builder1.c = productOfferToken
            }
        }
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        builder1.c = offerToken
        if (builder1.b == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        val productDetailsParamsCollection =
            C4.H_2.p(D2.e_2(builder1))

        val productDetailsParamsList1 = ArrayList(productDetailsParamsCollection)
        if (productDetailsParamsList1.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        } else {
            val iterator = productDetailsParamsList1.iterator()

            while (true) {
                if (iterator.hasNext()) {
                    val params = iterator.next() as D2.e_2?
                    if (params != null) {
                        continue
                    }
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }

                val billingflowparams = B1.m_2(2, 0.toByte())
                val updateSkuDetails = !productDetailsParamsList1.isEmpty() &&
                        !(productDetailsParamsList1.get(0) as D2.e_2).a.b.optString("packageName")
                        .isEmpty()
                val updateProductDetails1 = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                val updateProductDetails = TextUtils.isEmpty(null)
                if (updateProductDetails1 && !updateProductDetails) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                } else {
                    billingflowparams.b = updateSkuDetails
                    billingflowparams.c = P4.d_2(4)
                    billingflowparams.e = ArrayList<String?>()
                    billingflowparams.d = q_2.l(productDetailsParamsList1)
                    if (!this.billingClient.y && !this.billingClient.s()) {
                        Log.w(
                            "BillingLifecycle",
                            "launchBillingFlow: BillingClient is not ready, attempting to reconnect"
                        )
                        this.billingClient.g(this)
                        return -1
                    } else {
                        val br = this.billingClient.d(activity, billingflowparams)
                        val responseCode = br.a
                        val debugMessage = br.c
                        Log.d(
                            "BillingLifecycle",
                            "launchBillingFlow: BillingResponse $responseCode $debugMessage"
                        )
                        return responseCode
                    }
                }
            }
        }
    }

    override fun g(billingResult: g_2) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.c
        Log.d(
            "BillingLifecycle",
            "onBillingSetupFinished: $responseCode $debugMessage"
        )
        when (responseCode) {
            0 -> {
                queryProductDetails()
                queryPurchases()
                val d = F_2.b
                val emptyEntries = O6.c_2.g
                x_2.l(
                    x_2.a(Z_2.r(d, emptyEntries)),
                    null,
                    BillingTaskCoroutine(this, null, 0),
                    3
                )
            }

            else -> purchasesLiveData.f(false)
        }
    }

    override fun h(billingResult: g_2, result: y2.c_2) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.c
        var productDetailsList = (result.b as List<m_2>?) ?: emptyList()

        when (responseCode) {
            0 -> {
                var expectedCount = subsProductIds.size
                if (productType == "ONETIME") {
                    expectedCount = oneTimeProductIds.size
                }
                if (productDetailsList.isEmpty()) {
                    Log.w(
                        "BillingLifecycle",
                        "onProductDetailsResponse: ProductDetails list is empty. Check product IDs and publishing status in Google Play Console."
                    )
                    productDetailsLiveData.f(emptyMap())
                    Log.e(
                        "BillingLifecycle",
                        "onProductDetailsResponse: Expected $expectedCount, Found null ProductDetails. " +
                                "Check to see if the products you requested are correctly published " +
                                "in the Google Play Console."
                    )
                } else {
                    val productsWithProductDetails = HashMap<String, m_2>()
                    for (productDetails in productDetailsList) {
                        val productId = productDetails.c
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
                    productDetailsLiveData.f(productsWithProductDetails)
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
                    "onProductDetailsResponse: Graceful failure with code $responseCode, message: ${billingResult.c}"
                )
            }

            else -> {
                Log.e(
                    "BillingLifecycle",
                    "onProductDetailsResponse: Failed with code $responseCode, message: ${billingResult.c}"
                )
            }
        }
    }

    override fun i(billingResult: g_2, purchases: List<Purchase>?) {
        when (billingResult.a) {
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
                    "onPurchasesUpdated: Network error occurred - ${billingResult.c}"
                )
            }

            else -> {
                Log.e(
                    "BillingLifecycle",
                    "onPurchasesUpdated: Error ${billingResult.a} - ${billingResult.c}"
                )
            }
        }
    }

    private fun handlePurchases(purchases: List<Purchase>?) {
        if (purchases == null) {
            purchasesLiveData.f(false)
        } else {
            var acknowledgedCount = 0
            var purchaseCount = 0
            var unacknowledgedCount = 0
            var entitlementFound = 0
            val coroutine = coroutineScope
            for (purchase in purchases) {
                val jsonObject = purchase.c
                val purchaseState = jsonObject.optInt("purchaseState", 1)
                val isAcknowledged = jsonObject.optBoolean("acknowledged", true)

                if (purchaseState == 4 || !isAcknowledged && purchaseState == 4) {
                } else {
                    val orderId = purchase.a()
                    if (orderId != null && orderId.startsWith("GPA.")) {
                        x_2.l(
                            coroutine,
                            null,
                            PurchaseBillingCoroutine(this, purchase, null, 0),
                            3
                        )
                        val listTransaction = preferences.getListTransaction()
                        if (listTransaction.isEmpty()) {
                            val orderId = purchase.a()
                            val productId = purchase.b()[0] as String
                            val purchaseTime = jsonObject.optLong("purchaseTime")
                            val purchaseToken = purchase.c()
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
                            val orderId = purchase.a()
                            val productId = purchase.b()[0] as String
                            val purchaseTime = jsonObject.optLong("purchaseTime")
                            val purchaseToken = purchase.c()
                            val quantity = jsonObject.optInt("quantity", 1)
                            val transactionRequest = TransactionRequest(
                                orderId,
                                productId,
                                purchaseTime,
                                purchaseToken,
                                quantity
                            )
                            if (transactionRequest !in listTransaction) {
                                listTransaction.add(transactionRequest)
                            }
                        }
                        preferences.setListTransaction(listTransaction)
                        acknowledgedCount++
                    }
                }
            }
            for (purchase in purchases) {
                for (productSubs in AppApplication.productSubsList) {
                    if (purchase.b()[0] == productSubs.getStoreProductId()) {
                        entitlementFound++
                    }
                }
            }
            if (acknowledgedCount == 0 || purchases[0].a() == null || !purchases[0].a()?.startsWith(
                    "GPA."
                )!!
            ) {
                if (entitlementFound == 0) {
                    AppApplication.isPurchased = false
                    purchasesLiveData.f(false)
                }
            } else {
                if (entitlementFound == 0) {
                    AnalyticsTracker.track(14, true)
                    AppApplication.isPurchased = true
                    purchasesLiveData.f(true)
                }
            }
            val purchaseLiveData = AppApplication.isPurchased
            val iterator = coroutine

            purchases.let {
                x_2.l(
                    iterator,
                    null,
                    ComicTaskCoroutine(it, this, null, 3),
                    3
                )
                for (purchase in purchases) {
                    val jsonObject = purchase.c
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

    private fun queryProductDetails() {
        val params = l2.f_2(3, false)
        val productList = mutableListOf<D2.q_2>()

        when (productType) {
            "SUBS" -> {
                // Fall back to the default subscription IDs when none were provided
                if (subsProductIds.isEmpty()) {
                    subsProductIds = defaultSubsProductIds
                }
                for (productId in subsProductIds) {
                    val productBuilder = p_2(0)
                    productBuilder.b = productId
                    productBuilder.c = "subs"
                    productList.add(productBuilder.a())
                }
            }
            else -> {
                for (productId in oneTimeProductIds) {
                    val productBuilder = p_2(0)
                    productBuilder.b = productId
                    productBuilder.c = "inapp"
                    productList.add(productBuilder.a())
                }
            }
        }

        if (productList.isNotEmpty()) {
            if (productList.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            val productTypes = HashSet<String>()

                for (productParam in productList) {
                    if ("play_pass_subs" != productParam.b) {
                        productTypes.add(productParam.b)
                    }
                }
                if (productTypes.size > 1) {
                    throw IllegalArgumentException("All products should be of the same product type.")
                }

            val productsList = q_2.l(productList)
            params.b = productsList
            val client = billingClient
            if (productsList == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            client.e(t5.c_2(params), this)
        }
    }

    override fun l() {
        val maxReconnectAttempts = 50
        if (reconnectAttempts < maxReconnectAttempts) {
            billingClient.g(this)
            reconnectAttempts += 1
            Log.w(
                "BillingLifecycle",
                "onBillingServiceDisconnected: Reconnection attempt $reconnectAttempts"
            )
        }
    }

    private fun queryPurchases() {
        // Check if billing client is ready before querying purchases
        if (!billingClient.y && !billingClient.s()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready")
            // Try to reconnect
            billingClient.g(this)
            return
        }

        // Query SUBS purchases
        val subsParamsBuilder = h_2()
        subsParamsBuilder.a = "subs"
        billingClient.f(subsParamsBuilder.a(), this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (billingClient.y || billingClient.s()) {
            Log.d(
                "BillingLifecycle",
                "BillingClient can only be used once -- closing connection"
            )
            if (owner !is SplashActivityNewUI) {
                billingClient.c()
            }
        }
    }
}
