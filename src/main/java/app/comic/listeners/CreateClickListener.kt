/*
 * Handles clicks on the free comic creation screen with one listener class whose constructor kind
 * picks the action: show an interstitial, go to contests, jump to the last scene, start a scene
 * generation, or open the shop. Each branch works on the FreeComicCreateActivity it was built
 * with, using its binding, sceneCount, analytics and ad managers. Kinds 3 and 4 share one gating
 * path: log analytics, then generate, show a reward ad, or send the user to the shop, depending on
 * free mode, premium status and remaining generations.
 */
package app.comic.listeners

import android.content.Intent
import android.view.View
import androidx.cardview.widget.CardView
import app.util.ViewExt
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.UserInfo
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.create.freemodel.btnCreateSceneBottom
import com.ralledor.comiforge.ui.create.freemodel.btnNextScene
import com.ralledor.comiforge.ui.widget.WidgetComicView
import com.ralledor.comiforge.uiv2.contest.ContestActivity
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import ads2.InterstitialAdManager
import app.util.AnalyticsLogger

/**
 * kind is fixed per instance; 0 to 4 select the branches below, and any other value falls through
 * to opening the shop.
 */
class CreateClickListener(
    private val activity: FreeComicCreateActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val action = kind
        val host = activity
        when (action) {
            0 -> {
                // The action name is kept on the activity rather than passed to showAd, so the
                // activity field is the only record of which button started the ad.
                host.dialogAction = "createNewComic"
                val adManager: InterstitialAdManager =
                    host.interstitialAdManager
                adManager.showAd()
            }

            1 -> {
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                val intent: Intent =
                    Intent(host, ContestActivity::class.java)
                intent.putExtra("pagerTab", 0)
                host.startActivity(intent)
                // Finishing removes this screen from the back stack, so leaving the contest screen
                // does not return here.
                host.finish()
            }

            2 -> {
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                val comicView: WidgetComicView = host.binding.comicView
                // sceneCount must already hold a value, because !! throws if it is null; the
                // Number cast accepts any boxed numeric type.
                val count = host.sceneCount.value!!
                // Pager items count from zero, so a count of 4 selects item 3.
                val previousIndex = (count as Number).toInt() - 1
                comicView.binding.pager.currentItem = previousIndex
                val btnNextScene: CardView = host.binding.btnNextScene
                ViewExt.gone(btnNextScene)
                val btnCreateSceneBottom: CardView = host.binding.btnCreateSceneBottom
                ViewExt.visible(btnCreateSceneBottom)
            }

            3 -> {
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                val analytics: FirebaseAnalytics =
                    host.firebaseAnalytics
                // Only the first event depends on firstOpen; the event on the next line is logged
                // on every click.
                if (host.sharedPreferences.firstOpen) {
                    analytics.logEvent("GEMINI_click_create_scene", null)
                }
                analytics.logEvent("first_GEMINI_click_create_scene", null)
                val logAnalytics: FirebaseAnalytics =
                    host.firebaseAnalytics
                val preferences: SharedPreferences =
                    host.sharedPreferences
                val count = host.sceneCount.value!!
                AnalyticsLogger.logCreateSceneClick(logAnalytics, preferences, (count as Number).toInt())
                // In free mode the generation counters are not checked: premium users generate at
                // once, and others get a reward ad instead.
                if (host.freeComic) {
                    if (AppApplication.isPremium) host.generateSequentialScene()
                    else host.rewardAdManager.showRewardAd()
                } else {
                    val userInfo: UserInfo? = AppApplication.userInfo
                    // With no userInfo loaded, the click does nothing beyond the analytics above.
                    if (userInfo != null) {
                        // Out of generations: open the shop instead of generating
                        if (userInfo.remainingOnetimeGen <= 0) {
                            // Generation goes ahead if one-time generations remain, or else if the
                            // user is premium with subscription generations left. For example,
                            // onetime 0 with premium and sub 2 generates, while onetime 0 without
                            // premium opens the shop with lightning_tab false.
                            if (!AppApplication.isPremium || userInfo.remainingSubGen <= 0) {
                                val subscribed: Boolean = AppApplication.isPremium
                                val intent: Intent =
                                    Intent(host, InAppPurchaseShopActivity::class.java)
                                intent.putExtra("lightning_tab", subscribed)
                                host.startActivity(intent)
                                // Returning here skips generateSequentialScene below.
                                return
                            }
                        }
                        host.generateSequentialScene()
                    }
                }
            }

            // Repeats kind 3 step for step, so a change to one branch has to be made in the other
            // as well.
            4 -> {
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                val analytics: FirebaseAnalytics =
                    host.firebaseAnalytics
                if (host.sharedPreferences.firstOpen) {
                    analytics.logEvent("GEMINI_click_create_scene", null)
                }
                analytics.logEvent("first_GEMINI_click_create_scene", null)
                val logAnalytics: FirebaseAnalytics =
                    host.firebaseAnalytics
                val preferences: SharedPreferences =
                    host.sharedPreferences
                val count = host.sceneCount.value!!
                AnalyticsLogger.logCreateSceneClick(logAnalytics, preferences, (count as Number).toInt())
                if (host.freeComic) {
                    if (AppApplication.isPremium) host.generateSequentialScene()
                    else host.rewardAdManager.showRewardAd()
                } else {
                    val userInfo: UserInfo? = AppApplication.userInfo
                    if (userInfo != null) {
                        if (userInfo.remainingOnetimeGen <= 0) {
                            if (!AppApplication.isPremium || userInfo.remainingSubGen <= 0) {
                                val subscribed: Boolean = AppApplication.isPremium
                                val intent: Intent =
                                    Intent(host, InAppPurchaseShopActivity::class.java)
                                intent.putExtra("lightning_tab", subscribed)
                                host.startActivity(intent)
                                return
                            }
                        }
                        host.generateSequentialScene()
                    }
                }
            }

            else -> {
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                // Unlike the shop launch in kinds 3 and 4, no lightning_tab extra is set here.
                host.startActivity(
                    Intent(
                        host,
                        InAppPurchaseShopActivity::class.java
                    )
                )
            }
        }
    }
}
