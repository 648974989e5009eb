/*
 * Handles taps on the comic options sheet and acts on the WidgetComicView held in the fragment's
 * ioComicOptionsEvent. The download path sends the user to the shop, opens the showcase unlock
 * sheet, or runs a storage-permission and scene-completeness check before a confirm dialog or a
 * direct downloadComic call. It logs Firebase Analytics events along the way, with an extra
 * first-open event when firstOpen is set.
 */
package app.report.ui

import android.view.View
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.widget.WidgetComicView
import app.util.AnalyticsLogger
import storage.StorageUtils

/**
 * action 0 only calls dismiss. action 1 calls dismiss and then branches on layoutMode. Any other value logs
 * the report click, calls dismiss and reports the scene.
 */
class ComicOptionsClickListener(
    private val fragment: ComicOptionsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.dismiss()
            1 -> {
                // Dismissal happens first on every path of this action, including the ones that
                // only open the shop or ask for permission.
                fragment.dismiss()
                fragment.ioComicOptionsEvent.run {
                    val layoutMode = fragment.layoutMode
                    val list = scenes
                    when (layoutMode) {
                        1 -> {
                            // When findActivity gives null, ?.let skips the branch and the tap
                            // only dismisses.
                            WidgetComicView.findActivity(context)?.let { activity ->
                                AnalyticsLogger.openShop(activity)
                            }
                        }

                        2 -> {
                            WidgetComicView.findActivity(context)?.let { activity ->
                                firebaseAnalytics.run {
                                    if (sharedPreferences.firstOpen) {
                                        logEvent("first_open_click_download_showcase", null)
                                    }
                                    logEvent("click_download_showcase", null)
                                }
                                // For non-premium users, the lightning balance is compared with
                                // downloadLightningCost. For example, 2 remaining against a cost
                                // of 3 opens the shop. The !! throws when userInfo or its count is
                                // null.
                                if (!AppApplication.isPremium) {
                                    val userInfo = AppApplication.userInfo
                                    val downloadCost = downloadLightningCost
                                    val currentLightnings = userInfo?.remainingOnetimeGen!!
                                    if (currentLightnings < downloadCost) {
                                        AnalyticsLogger.openShop(activity)
                                        // let and run are inline, so this return leaves onClick
                                        // itself and the unlock sheet is not shown.
                                        return
                                    }
                                }

                                bottomSheetUnlockShowcase.show(fragmentManager, "")
                            }
                        }

                        else -> {
                            firebaseAnalytics.run {
                                if (sharedPreferences.firstOpen) {
                                    logEvent("first_open_click_download_scene_view", null)
                                }
                                logEvent("click_download_scene_view", null)
                            }
                            WidgetComicView.findActivity(context)?.let { activity ->
                                if (StorageUtils.hasStoragePermission(activity)) {
                                    // Ad entries are removed first, so sceneCount is compared only
                                    // with real scenes. With sceneCount 4, either three non-ad
                                    // scenes or four where one has null or empty sceneImageUrls
                                    // leads to adController being shown instead of a download.
                                    var fullImages = list.filter { !it.isAds }
                                    // Every non-ad scene needs its images before the comic can be downloaded
                                    if (!(fullImages.size != sceneCount || fullImages.any {
                                            it.sceneImageUrls?.isEmpty() ?: true
                                        })
                                    ) {
                                        // When ads are visible, the download waits behind the
                                        // confirmDownLoadDialog from comicViewController.
                                        // Otherwise it starts at once. A null controller means
                                        // nothing is shown.
                                        if (isAdsVisible) {
                                            comicViewController?.show(
                                                fragmentManager,
                                                "confirmDownLoadDialog"
                                            )
                                        } else {
                                            downloadComic()
                                        }
                                    } else {
                                        adController?.show(
                                            fragmentManager,
                                            ""
                                        )
                                    }
                                } else {
                                    // Without storage permission, the scene checks are skipped and
                                    // only the permission request is made.
                                    StorageUtils.requestStoragePermission(activity)
                                }
                            }
                        }
                    }
                }

            }

            else -> {
                fragment.firebaseAnalytics.run {
                    if (fragment.sharedPreferences.firstOpen) {
                        logEvent("first_click_report_scene", null)
                    }
                    logEvent("click_report_scene", null)
                }
                fragment.dismiss()
                // Analytics events are logged before dismiss, and the report is sent through the
                // widget after it.
                fragment.ioComicOptionsEvent.sendReport()

            }


        }

    }
}
