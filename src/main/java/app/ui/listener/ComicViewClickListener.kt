/*
 * Handles the clicks of one WidgetComicView, with mode choosing the action. The actions are:
 * logging analytics events and calling AnalyticsLogger.openShop, sending a report, showing the
 * unlock sheet, downloading scenes, cancelling or confirming through the view's ActionCallback,
 * showing the ads helper, and toggling the scroll position. Every branch reads state from the same
 * view and calls back into it, so the fields it touches (firebaseAnalytics, fragmentManager,
 * scenes and the flags) must be ready before a click arrives. The clicked View argument is not
 * used.
 */
package app.ui.listener

import app.util.AnalyticsLogger
import android.view.View
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.ui.widget.WidgetComicView
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import androidx.fragment.app.FragmentManager
import storage.StorageUtils

class ComicViewClickListener(
    private val mode: Int,
    private val view: WidgetComicView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val widgetComicView = this.view
        when (mode) {
            0 -> {
                val position = WidgetComicView.DEFAULT_POSITION
                // If the context chain holds no Activity, nothing happens, not even the logging.
                val activity = WidgetComicView.findActivity(widgetComicView.context)
                if (activity != null) {
                    // firebaseAnalytics must be non-null here. The first-open event is sent only
                    // while sharedPreferences.firstOpen is set, and the general event is always
                    // sent after it.
                    val firebaseAnalytics = widgetComicView.firebaseAnalytics!!
                    if (widgetComicView.sharedPreferences.firstOpen) firebaseAnalytics.logEvent(
                        "first_open_click_download_showcase",
                        null
                    )
                    firebaseAnalytics.logEvent("click_download_showcase", null)
                    val tab = InAppPurchaseShopActivity.DEFAULT_TAB
                    AnalyticsLogger.openShop(activity)
                }
            }

            1 -> {
                val position = WidgetComicView.DEFAULT_POSITION
                widgetComicView.sendReport()
            }

            2 -> {
                val position = WidgetComicView.DEFAULT_POSITION
                val activity = WidgetComicView.findActivity(widgetComicView.context)
                if (activity != null) {
                    val firebaseAnalytics = widgetComicView.firebaseAnalytics!!
                    if (widgetComicView.sharedPreferences.firstOpen) firebaseAnalytics.logEvent(
                        "first_open_click_download_showcase",
                        null
                    )
                    firebaseAnalytics.logEvent("click_download_showcase", null)
                    // Because of short-circuit ||, premium users skip the balance check. For
                    // everyone else, userInfo must be non-null or the !! throws. Example: with a
                    // cost of 3, a balance of 3 shows the unlock sheet and a balance of 2 goes to
                    // openShop.
                    if (AppApplication.isPremium || AppApplication.userInfo?.remainingOnetimeGen!! >=
                        widgetComicView.downloadLightningCost
                    ) {
                        val bottomSheet = widgetComicView.bottomSheetUnlockShowcase
                        val supportFragmentManager: FragmentManager =
                            widgetComicView.fragmentManager
                        bottomSheet.show(
                            supportFragmentManager,
                            ""
                        )
                    } else {
                        val tab = InAppPurchaseShopActivity.DEFAULT_TAB
                        AnalyticsLogger.openShop(activity)
                    }
                }
            }

            3 -> {
                // Unlike modes 0 and 2, the events are logged before the Activity lookup, so they
                // are sent even when no Activity is found.
                val firebaseAnalytics2 = widgetComicView.firebaseAnalytics!!
                if (widgetComicView.sharedPreferences.firstOpen) firebaseAnalytics2.logEvent(
                    "first_open_click_download_scene_view",
                    null
                )
                firebaseAnalytics2.logEvent("click_download_scene_view", null)
                val activity2 = WidgetComicView.findActivity(widgetComicView.context)
                if (activity2 != null) {
                    // Without storage permission, this click only requests it and downloads
                    // nothing.
                    if (StorageUtils.hasStoragePermission(activity2)) {
                        val list = widgetComicView.scenes
                        // Scenes flagged isAds are dropped before the image check.
                        val arrayList = ArrayList<ScriptModelScene>()
                        for (obj in list) {
                            if (!obj.isAds) arrayList.add(obj)
                        }
                        if (arrayList.isNotEmpty()) {
                            // Stops at the first scene whose sceneImageUrls is null or empty.
                            // Example: for [ad, A with one URL, B with none], the ad is dropped, A
                            // passes and the code acts on B.
                            for (scene in arrayList) {
                                val strList = scene.sceneImageUrls
                                if (strList == null || strList.isEmpty()) {
                                    // When this setting allows it, an incomplete comic can still
                                    // be downloaded, through the confirm dialog while ads are
                                    // visible. Otherwise only adController's dialog is shown, and
                                    // only if adController exists.
                                    if (widgetComicView.sharedPreferences.allowDownloadIncompletedScene) {
                                        if (widgetComicView.isAdsVisible) {
                                            widgetComicView.comicViewController?.show(
                                                widgetComicView.fragmentManager,
                                                "confirmDownLoadDialog",
                                            )
                                        } else {
                                            widgetComicView.downloadComic()
                                        }
                                    } else {
                                        val adController = widgetComicView.adController
                                        if (adController != null) {
                                            adController.show(
                                                widgetComicView.fragmentManager,
                                                ""
                                            )
                                        }
                                    }
                                    // Returning here stops the complete-comic path below from
                                    // opening a second dialog or starting a second download.
                                    return
                                }
                            }
                        }
                        // Reached when every non-ad scene has images, or when no non-ad scenes
                        // remain. The dialog-or-download choice is the same as in the incomplete
                        // case.
                        if (widgetComicView.isAdsVisible) {
                            widgetComicView.comicViewController?.show(
                                widgetComicView.fragmentManager,
                                "confirmDownLoadDialog",
                            )
                        } else {
                            widgetComicView.downloadComic()
                        }
                    } else StorageUtils.requestStoragePermission(activity2)
                }
            }

            // ioComicViewEvent must be an ActionCallback or the cast throws. The else branch
            // relies on the same cast.
            4 -> (widgetComicView.ioComicViewEvent as ActionCallback).onCancel()
            5 -> widgetComicView.adsHelper.show(
                widgetComicView.fragmentManager,
                ""
            )

            6 -> {
                // Alternates between top and bottom. With isVoiceLoaded false it scrolls to the
                // bottom of the first child and sets the flag, so the next click scrolls back to
                // 0. contentScroll needs at least one child.
                val binding = widgetComicView.binding
                if (widgetComicView.isVoiceLoaded) {
                    binding.contentScroll.smoothScrollTo(0, 0)
                } else {
                    val contentScroll = binding.contentScroll
                    contentScroll.smoothScrollTo(0, contentScroll.getChildAt(0).bottom)
                }
                widgetComicView.isVoiceLoaded = !widgetComicView.isVoiceLoaded
            }

            else -> {
                // Every mode not listed above lands here, not only 7.
                val position = WidgetComicView.DEFAULT_POSITION
                widgetComicView.hideNativeAds()
                (widgetComicView.ioComicViewEvent as ActionCallback).onConfirm()
            }
        }
    }
}
