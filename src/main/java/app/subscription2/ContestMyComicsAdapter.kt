package app.subscription2

import android.view.View

/**
 * The clicks of PremiumFragment: 0 buys the shown plan, 1 opens the privacy policy, any other
 * kind the terms of use.
 */
class ContestMyComicsAdapter(private val fragment: PremiumFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.startPurchase()
            1 -> fragment.openUrl(
                "https://app.example/AI_PHOTO/PrivacyPolicy.html",
                "https://app.example/AI_PHOTO/PrivacyPolicy.html"
            )
            else -> fragment.openUrl(
                "https://app.example/AI_PHOTO/TermsOfUse.html",
                "https://app.example/AI_PHOTO/TermsOfUse.html"
            )
        }
    }
}
