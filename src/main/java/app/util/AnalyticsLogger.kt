package app.util

import android.app.Activity
import android.content.Intent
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
}
