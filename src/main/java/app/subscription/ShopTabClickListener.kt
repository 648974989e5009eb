package app.subscription

import android.view.View
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import com.ralledor.comiforge.uiv2.shop.viewPager

/**
 * The page buttons of the shop: kinds 0 and 2 (normal, subscription) show the subscription page,
 * kinds 1 and 3 (one-time, lightning) the lightning packs page.
 */
class ShopTabClickListener(private val activity: InAppPurchaseShopActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0, 2 -> activity.binding.viewPager.setCurrentItem(0)
            else -> activity.binding.viewPager.setCurrentItem(1)
        }
    }
}
