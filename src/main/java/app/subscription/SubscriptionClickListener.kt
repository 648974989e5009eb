package app.subscription

import android.view.View

/**
 * The clicks of SubscriptionFragment2: 0 and 1 are the privacy and terms links (the two gradient
 * texts), 2 is the subscribe button before billing is set up and does nothing, and any other kind
 * buys the plan chosen on the cards.
 */
class SubscriptionClickListener(private val fragment: SubscriptionFragment2, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.moveToLink(
                "https://legal.example/privacy-policy.html",
                "https://legal.example/privacy-policy.html"
            )
            1 -> fragment.moveToLink(
                "https://legal.example/terms-of-use.html",
                "https://legal.example/terms-of-use.html"
            )
            2 -> Unit
            else -> fragment.selectedProduct?.let {
                fragment.firebaseAnalytics.logEvent("click_buy_subs_activity_IN_", null)
                fragment.billingClientLifecycle.launchBillingFlow2(fragment.requireActivity(), it)
            }
        }
    }
}
