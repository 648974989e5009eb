package handlers

import app.store.ProductCache
import com.android.billingclient.api.ProductDetails

/** Kind 6: keeps the subscription products that billing returns at start, for the plan screens. */
class ObserverAction(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind == 6) (value as Map<String, ProductDetails>?)?.let { ProductCache.products.putAll(it) }
        return Unit
    }
}
