package app.subscription

import analytics.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import app.ui.listener.ComicTaskCoroutine
import com.ralledor.comiforge.AppApplication
import kotlinx.coroutines.launch

/**
 * The billing observers of SubscriptionFragment2: kind 0 receives the purchase state (premium is
 * stored, and a purchase closes the screen), kind 1 the product-details map, whose plan cards are
 * filled by ComicTaskCoroutine kind 6 within its timeout.
 */
class BillingCallback(private val fragment: SubscriptionFragment2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val bought = value as Boolean
                AppApplication.isPremium = bought
                fragment.sharedPreferences.boughtPremium = bought
                if (bought) {
                    AnalyticsTracker.post(13, "")
                    fragment.requireActivity().finish()
                }
            }
            else -> fragment.viewLifecycleOwner.lifecycleScope.launch(
                block = ComicTaskCoroutine(fragment, value, null, 6)
            )
        }
        return Unit
    }
}
