/*
 * Routes clicks from the variant popup's controls to the fragment by item code: 0 dismisses it, 1
 * and 2 open the privacy and terms pages, and any code not listed starts the purchase.
 */
package app.subs

import android.view.View

class PopupClickListener(private val fragment: SubsPopupVariantFragment, private val itemId: Int):
    View.OnClickListener {
    override fun onClick(v: View) {
        when (itemId) {
            0 -> fragment.dismiss()
            1 -> {
                // Both arguments are the same address, so the fallback in openUrl would reopen the
                // same page.
                fragment.openUrl(
                    "https://legal.example/AI_PHOTO/PrivacyPolicy.html",
                    "https://legal.example/AI_PHOTO/PrivacyPolicy.html"
                )
            }
            2 -> {
                fragment.openUrl(
                    "https://legal.example/AI_PHOTO/TermsofUse.html",
                    "https://legal.example/AI_PHOTO/TermsofUse.html"
                )
            }
            3 -> {
                // The suggest-subs event is never assigned, so this always fails
                throw UninitializedPropertyAccessException(
                    "lateinit property popupSuggestSubsEvent has not been initialized"
                )
            }
            else -> fragment.startPurchase()
        }
    }
}
