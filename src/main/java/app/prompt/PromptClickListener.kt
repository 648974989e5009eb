/*
 * Handles clicks for `EditPromptDialog`. Kind 0 clears the prompt, kind 1 closes the sheet, and
 * any other kind sends it. Sending logs analytics, rejects a blank prompt with a toast, and
 * otherwise hands the text to the host activity. The activity either runs a rewarded ad or
 * regenerates the scene at once.
 */
package app.prompt

import android.view.View
import android.widget.Toast
import com.ralledor.comiforge.AppApplication

class PromptClickListener(
    val dialog: EditPromptDialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    // The counter is set to 0 directly instead of being recomputed from the field.
                    dialog.binding.edtPrompt.text?.clear()
                    dialog.updateCounter(0)
                }
                1 -> dialog.dismiss()
                else -> {
                    val sendPrompt = dialog.binding.edtPrompt.text
                    val analytics = dialog.firebaseAnalytics

                    // Log first-click & general click events
                    if (dialog.sharedPreferences.firstOpen) {
                        // On a first open, both events are logged, not only the first-click one.
                        analytics.logEvent("first_click_sent_edit_prompt", null)
                    }
                    analytics.logEvent("click_sent_edit_prompt", null)

                    // Proceed if prompt is not empty
                    if (!sendPrompt.isNullOrBlank()) {
                        dialog.dismiss()

                        // The sheet is already dismissed here. Premium users skip the ad even when
                        // `showAds` is true.
                        if (dialog.showAds && !AppApplication.isPremium) {
                            // Remember the pending edit, then show the rewarded ad
                            dialog.ioEditPromptEvent.nextAction = "edit-prompt"
                            dialog.ioEditPromptEvent.editSceneIndex = dialog.promptIndex
                            dialog.ioEditPromptEvent.editPrompt = sendPrompt.toString()
                            dialog.ioEditPromptEvent.rewardAdManager.showRewardAd()
                        } else {
                            // The prompt is converted to a `String` at this point, so later edits
                            // to the field do not change it.
                            dialog.ioEditPromptEvent.regenerateSceneWithPrompt(dialog.promptIndex, sendPrompt.toString())
                        }
                    } else {
                        Toast.makeText(dialog.requireContext(), "Your prompt must not be empty!", Toast.LENGTH_LONG).show()
                    }

                }
        }
    }
}
