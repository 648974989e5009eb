package app.store

import android.util.Log
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * Subscription product details kept for the whole process, so the plan screens opened later show
 * their prices at once. The popups fill `products`, the subscription screen reads it as `cache`.
 */
object ProductCache {
    val products = HashMap<String, ProductDetails>()

    val cache: HashMap<String, ProductDetails>
        get() = products

    /**
     * Added to the scope that collects purchases for the subscription screen; a failure there is
     * logged instead of crashing the app.
     */
    val scopeContext: CoroutineContext = CoroutineExceptionHandler { _, throwable ->
        Log.e("ProductCache", "purchase collection failed", throwable)
    }
}
