/*
 * Routes clicks in the subscription dialog by type. Type 0 starts the billing flow for the
 * selected product, 1 dismisses the dialog, 2 opens the privacy page and any other value opens the
 * terms page, both through openUrl.
 */
package app.subs

import android.view.View

class SubscriptionClickListener(
    val target: SubscriptionFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // With no product chosen, a buy tap does nothing and logs no event.
                if (target.selectedProduct != null) {
                    target.firebaseAnalytics.logEvent("click_buy_subs_popup_IN_", null)
                    target.billingClientLifecycle.launchBillingFlow2(target.requireActivity(), target.selectedProduct!!)
                }
            }
            1 -> {
                target.dismiss()
            }
            2 -> {
                target.openUrl(
                    "https://legal.example/privacy-policy.html",
                    "https://legal.example/privacy-policy.html"
                )
            }
            else -> {
                target.openUrl(
                    "https://legal.example/terms-of-use.html",
                    "https://legal.example/terms-of-use.html"
                )
            }
        }
    }
}
