package app.subscription

import android.view.View
import app.billing.BillingLifecycle
import products.ProductCatalog

/**
 * The clicks of SubscriptionFragment2: kinds 0 and 1 (the two gradient plan cards) choose the
 * first or second plan once its details are loaded and enable the subscribe button; kind 2 is the
 * subscribe button before billing is set up and does nothing; any other kind buys the chosen plan.
 */
class SubscriptionClickListener(private val fragment: SubscriptionFragment2, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0, 1 -> {
                val details = fragment.billingClientLifecycle.productDetailsLiveData.value ?: return
                val product = details[ProductCatalog.subscriptionIds()[kind]] ?: return
                fragment.selectedProduct = product
                fragment.binding.subscribeButton.isEnabled = true
            }
            2 -> Unit
            else -> fragment.selectedProduct?.let {
                fragment.firebaseAnalytics.logEvent("click_buy_subs_activity_IN_", null)
                fragment.billingClientLifecycle.launchBillingFlow2(fragment.requireActivity(), it)
            }
        }
    }
}
