/*
 * Receives events registered with AnalyticsTracker in HomeFragment and acts through the fragment's
 * shared state, with kind picking the branch. Kind 1 handles a showcase tap carried as a Pair of
 * id and showcase. Kind 2 opens a sheet for a SocialNews item. Every other kind refreshes the
 * first comic config row when it receives true. Data of any other type is ignored.
 */
package app.comic.contest

import android.os.Bundle
import app.report.ui.NewsDetailSheet
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.data.model.remote.SocialNews
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeEventConsumer(val fragment: HomeFragment, private val kind: Int) : Consumer<Any?> {
    override fun accept(data: Any?) {
        when (kind) {
            1 -> {
                if (data is Pair<*, *>) {
                    // The counter starts at 1, so the first tap makes it 2 and may show an ad. The
                    // second tap makes it 3 and opens the showcase directly, and so on.
                    fragment.showcaseClickCount++
                    val analytics = fragment.firebaseAnalytics
                    if (fragment.sharedPreferences.firstOpen) {
                        analytics.logEvent("first_click_showcase", null)
                    }
                    analytics.logEvent("click_showcase", null)

                    // Stored on the fragment so ShowcaseAdCallback can open the same showcase
                    // after the ad closes or fails.
                    fragment.selectedShowcaseId = data.first as Int
                    fragment.selectedShowcaseResponse = data.second as MasterData.ComicShowcase
                    if (AppApplication.isPremium) {
                        ComicShowCaseActivity.Companion.start(
                            fragment.requireActivity(),
                            fragment.selectedShowcaseId,
                            fragment.selectedShowcaseResponse
                        )
                    } else {
                        val ad = fragment.interstitialAd
                        // An ad shows only when all three hold: the count is even, the session
                        // count is at or below the maximum, and an ad is loaded. With a maximum of
                        // 2, ads can show at session counts 0, 1 and 2. Otherwise the showcase
                        // opens at once.
                        if (fragment.showcaseClickCount % 2 == 0 && fragment.sharedPreferences.numberInterAdsOnSession <= fragment.sharedPreferences.maxnumInterAdsOnSession && ad != null) {
                            ad.show(fragment.requireActivity())
                        } else {
                            ComicShowCaseActivity.Companion.start(
                                fragment.requireActivity(),
                                fragment.selectedShowcaseId,
                                fragment.selectedShowcaseResponse
                            )
                        }
                    }
                }
            }
            2 -> {
                if (data is SocialNews) {
                    val popup = NewsDetailSheet(data)
                    popup.arguments = Bundle()
                    popup.show(fragment.requireActivity().supportFragmentManager, "")
                }
            }
            else -> {
                if (data is Boolean && data) {
                    // Starts on IO but does its work back on Main, because the adapter notify must
                    // run on the UI thread.
                    GlobalScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            TagAdapterRefreshJob(fragment)(this)
                        }
                    }
                }
            }
        }
    }
}
