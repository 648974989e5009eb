/*
 * Routes clicks on SubscriptionFragment views by kind: 0 finishes the activity and 1 buys
 * owner.productDetailsLocal when it is set. Kind 2 opens the privacy policy page and any other
 * kind the terms page, each passing the same link as both openUrl arguments.
 */
package app.subscription2

import android.view.View

class SubsClickListener(private val owner: SubscriptionFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                owner.requireActivity().finish()
            }

            1 -> {
                owner.productDetailsLocal?.let { owner.billingClientLifecycle.launchBillingFlow2(owner.requireActivity(), it) }
            }

            2 -> {
                owner.openUrl(
                    "https://app.example/AI_PHOTO/PrivacyPolicy.html",
                    "https://app.example/AI_PHOTO/PrivacyPolicy.html"
                )
            }

            else -> {
                owner.openUrl(
                    "https://app.example/AI_PHOTO/TermsOfUse.html",
                    "https://app.example/AI_PHOTO/TermsOfUse.html"
                )
            }
        }
    }
}
