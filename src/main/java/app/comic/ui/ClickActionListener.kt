/*
 * Routes one click to one of four actions chosen by mode, casting pInstance and extra to the types
 * that mode expects, so a wrong pairing throws ClassCastException only when clicked. Mode 0
 * reports the position to a ComicViewActivityEvent and swaps the holder's regenerate view for the
 * loading view. Mode 1 records a language choice. Mode 2 queues the next showcase episode, behind
 * an interstitial ad unless skipped. Any other mode stores the chosen subscription product.
 */
package app.comic.ui

import com.android.billingclient.api.ProductDetails
import android.view.View
import app.subscription2.SubscriptionFragment
import app.ui.adapter.PlanListAdapter
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.ComicMasterData
import com.ralledor.comiforge.data.model.general.Language
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity
import settings.LanguageAdapter

/**
 * Mode fixes the casts. 0 expects ComicViewActivityEvent and ComicViewHolder, 1 LanguageAdapter
 * and Language, 2 ComicShowCaseActivity and ComicConfig, and others PlanListAdapter and ProductDetails.
 */
class ClickActionListener(private val mode: Int, private val pInstance: Any, private val position: Int, private val extra: Any): View.OnClickListener {
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                (pInstance as ComicViewActivityEvent).onSelect(position)
                val holder = (extra as ComicViewHolder)
                ViewExt.visible(holder.binding.lavLoadPrompt)
                ViewExt.gone(holder.binding.viewRequestRegenerate)
            }
            1 -> {
                val langData = (extra as Language)
                with((pInstance as LanguageAdapter).activity) {
                    selectedLanguageCode = langData.code
                    // A null language code disables Next and greys it until a real
                    // language is picked.
                    if (langData.code == null) {
                        binding.btnNext.isEnabled = false
                        binding.btnNext.setBackgroundResource(R.color.disabled_button_background)
                    }
                    else {
                        binding.btnNext.isEnabled = true
                        binding.btnNext.setBackgroundResource(R.drawable.rounded_button_background)
                    }

                    // The selection is stored before notifyDataSetChanged so every row re-binds
                    // against the new selectedPosition, not only the clicked one.
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val data = extra as ComicMasterData.ComicConfig
                with(pInstance as ComicShowCaseActivity) {
                    if (sharedPreferences.firstOpen)
                        firebaseAnalytics.logEvent("first_click_next_episode", null)

                    firebaseAnalytics.logEvent("click_next_episode", null)


                    // Takes the showcase after the clicked one, so clicking position 2 queues
                    // comicShowcases[3]; a null serialComicConfig or a click on the last index
                    // throws here. pendingShowcase is set before either branch below runs.
                    pendingShowcase = data.serialComicConfig!!.comicShowcases[position + 1]

                    // Premium users skip the ad, as do sessions whose ad count is strictly above
                    // the maximum: with a maximum of 3, a count of 3 still shows an ad and 4 skips
                    // it.
                    if (AppApplication.isPremium || sharedPreferences.numberInterAdsOnSession > sharedPreferences.maxnumInterAdsOnSession) {
                        proceedToNextEpisode()
                    }
                    else {
                        interstitialAdManager.showAd()
                    }
                }
            }
            else -> {
                with(((pInstance as PlanListAdapter).extras as SubscriptionFragment)) {
                    productDetailsLocal = extra as ProductDetails
                    // Same pattern as the language list: update selectedPosition, then redraw the
                    // whole list.
                    subsAdapter.selectedPosition = position
                    subsAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
