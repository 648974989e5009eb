package app.subs

import android.view.View

/**
 * The clicks of SubsPopupFragment: 0 closes the popup, 1 and 2 open the privacy policy and the
 * terms of use, and any other id (3, from Continue) starts the purchase of the chosen plan.
 */
class SubsPopupClickListener(private val fragment: SubsPopupFragment, private val itemId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (itemId) {
            0 -> fragment.dismiss()
            1 -> fragment.openUrl(
                "https://legal.example/AI_PHOTO/PrivacyPolicy.html",
                "https://legal.example/AI_PHOTO/PrivacyPolicy.html"
            )
            2 -> fragment.openUrl(
                "https://legal.example/AI_PHOTO/TermsofUse.html",
                "https://legal.example/AI_PHOTO/TermsofUse.html"
            )
            else -> fragment.startPurchase()
        }
    }
}
