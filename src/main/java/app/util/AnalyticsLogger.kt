package app.util

import android.app.Activity
import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.uiv2.contest.ContestActivity
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity

/** Screen openings shared by the app's click listeners. */
object AnalyticsLogger {
    /** Opens the lightning and premium shop. */
    fun openShop(activity: Activity) {
        activity.startActivity(Intent(activity, InAppPurchaseShopActivity::class.java))
    }

    /** Opens the contest screen on the given tab. */
    fun openContest(activity: Activity, tab: Int) {
        activity.startActivity(Intent(activity, ContestActivity::class.java).putExtra("pagerTab", tab))
    }

    /**
     * Logs a tap on "create scene" with the number of scenes made so far; on the first app open
     * the event name starts with "first_".
     */
    fun logCreateSceneClick(analytics: FirebaseAnalytics, preferences: SharedPreferences, sceneCount: Int) {
        val prefix = if (preferences.firstOpen) "first_" else ""
        analytics.logEvent("${prefix}click_create_scene_$sceneCount", null)
    }
}
