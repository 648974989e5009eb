/*
 * Handles taps on one settings row, picking the behaviour from action and reaching the hosting
 * fragment through binding.viewModel. The rate-us, policy and feedback branches log a Firebase
 * Analytics event, plus a first-open variant when sharedPreferences.firstOpen is set. The branches
 * open the promotion or language screen, the rate-us popup, the policy page in a browser, or an
 * email composer for feedback.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding.ListItemActionsBinding
import app.rate.RateUsArgs
import app.state.AdShowState
import app.util.ViewExt
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.language.LanguageActivity
import com.ralledor.comiforge.ui.promotion.PromotionActivity

/**
 * action picks the item: 0 promotion code, 1 language, 2 rate us, 3 policy, 4 feedback.
 */
class SettingsClickListener(
    val binding: ListItemActionsBinding,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A binding without its fragment set makes the tap a no-op.
        val fragment = binding.viewModel ?: return

        // Any action outside 0 to 4 matches no branch and does nothing.
        when (action) {
            0 -> fragment.startActivity(Intent(fragment.requireContext(), PromotionActivity::class.java))
            1 -> {
                val intent = Intent(fragment.requireContext(), LanguageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.putExtra("fromSetting", 1)
                fragment.startActivity(intent)
            }
            2 -> {
                val analytics: FirebaseAnalytics = fragment.firebaseAnalytics
                // On a first open both the first_ event and the general event are logged, so one
                // tap yields two events here.
                if (fragment.sharedPreferences.firstOpen) analytics.logEvent("first_settings_click_rate_us", null)
                analytics.logEvent("settings_click_rate_us", null)

                fragment.popupRateUs.show(fragment.childFragmentManager, RateUsArgs().dialogTag)
                // A third, separately named event follows the popup, so a first-open rate-us tap
                // logs three events.
                fragment.firebaseAnalytics.logEvent("setting_click_rate", null)

            }
            3 -> {

                val analytics: FirebaseAnalytics = fragment.firebaseAnalytics
                if (fragment.sharedPreferences.firstOpen) analytics.logEvent("first_settings_click_policy", null)
                analytics.logEvent("settings_click_policy", null)
                // The page opens only if some app resolves the browsable view intent; otherwise
                // the tap silently does nothing.
                try {
                    val whatsappIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/AI_PHOTO/PrivacyPolicy.html"))
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    whatsappIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    if (whatsappIntent.resolveActivity(fragment.requireContext().packageManager) != null) fragment.startActivity(whatsappIntent)
                } catch (_: Exception) {
                    val whatsappIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/AI_PHOTO/PrivacyPolicy.html"))
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    whatsappIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    if (whatsappIntent.resolveActivity(fragment.requireContext().packageManager) != null) fragment.startActivity(whatsappIntent)
                }

            }
            4 -> {

                val analytics: FirebaseAnalytics = fragment.firebaseAnalytics
                if (fragment.sharedPreferences.firstOpen) analytics.logEvent("first_settings_click_feedback", null)
                analytics.logEvent("settings_click_feedback", null)

                // SENDTO with a bare mailto: URI matches email apps only. The extras prefill the
                // recipient from sharedPreferences.mailToFeedback and a subject of the app name
                // plus " feedback".
                var emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(fragment.sharedPreferences.mailToFeedback))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.requireContext().getString(R.string.app_name)+" feedback")

                // Fallback SEND intent typed message/rfc822, which can match apps that do not
                // handle mailto:.
                var emailIntent2 = Intent(Intent.ACTION_SEND)
                emailIntent2.type = "message/rfc822"
                emailIntent2.putExtra(Intent.EXTRA_EMAIL, arrayOf(fragment.sharedPreferences.mailToFeedback))
                emailIntent2.putExtra(Intent.EXTRA_SUBJECT, fragment.requireContext().getString(R.string.app_name)+" feedback")

                // The mailto: intent is preferred, the fallback is tried only when it resolves to
                // nothing, and a toast covers the case where neither resolves.
                if (emailIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(emailIntent)
                } else if (emailIntent2.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(emailIntent2)
                } else {
                    ViewExt.toast(fragment.requireContext(), "No email client is available on the device")
                }

                // On every feedback path, including when no client was found: no app-open ad on return.
                AdShowState.canShowOpenAd = false
            }
        }
    }
}
