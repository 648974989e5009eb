/*
 * Applies billing LiveData values to SubscriptionFragment, reading the untyped value according to
 * kind. Kind 0 handles the purchase state as PremiumFragment does, finishing the activity when
 * premium. Other kinds copy a product map into the shared ProductCache.cache, but only while that
 * cache is empty, so a later map is ignored once products are cached. The cached products are
 * rebuilt into the companion selectedProducts list, ordered, and pushed to the plan adapter and
 * planView.
 */
package app.subscription2

import analytics.AnalyticsTracker
import app.store.ProductCache
import app.subs.ProductComparator
import com.android.billingclient.api.ProductDetails
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import java.util.Collections

// kind 0 receives the purchase state, any other kind the product details map
class SubsResultObserver(private val owner: SubscriptionFragment, private val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val it = value as Boolean
                AppApplication.isPremium = it
                owner.sharedPreferences.boughtPremium = it
                if (AppApplication.isPremium) {
                    AnalyticsTracker.post(13, "")
                    owner.requireActivity().finish()
                }

                return Unit
            }

            else -> {
                val it = value as Map<String, ProductDetails>
                // Both conditions are needed: an empty incoming map leaves the cache empty, so a
                // later non-empty map can still fill it.
                if (ProductCache.cache.isEmpty() && it.isNotEmpty()) {
                    val elements = SubscriptionFragment.selectedProducts
                    // The shared list is cleared so that entries left by initViews or an earlier
                    // fragment are replaced by the cached set.
                    elements.clear()
                    val iterator = it.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry1 = iterator.next()
                        ViewExt.gone(owner.binding.loadingView)
                        ProductCache.cache.put(entry1.key, entry1.value)
                    }
                    if (ProductCache.cache.isNotEmpty()) {
                        if (elements.isEmpty()) {
                            for (key in ProductCache.cache.keys) {
                                ProductCache.cache[key]?.let {
                                    elements.add(it)
                                }
                            }
                        }
                    }

                    if (elements.isNotEmpty()) {
                        if (elements.size > 1) elements.sortWith(ProductComparator(3))
                        // Sorting with ProductComparator(3) and then reversing yields descending
                        // comparator order; for example, a sorted A, B, C becomes C, B, A.
                        // productDetailsLocal is not changed on this path.
                        Collections.reverse(elements)
                        owner.subsAdapter.items.run {
                            clear()
                            addAll(elements)
                            owner.subsAdapter.notifyDataSetChanged()
                            owner.binding.planView.bindProducts(
                                elements, owner
                            )
                        }
                    }
                }

                return Unit
            }
        }
    }
}
