package purchase

import android.view.View
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseActivity

/**
 * The clicks of InAppPurchaseActivity: 0 (close) leaves the store, 1 (footer) turns to its last
 * page, the lightning packs.
 */
class PurchaseClickListener(private val activity: InAppPurchaseActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val pager = activity.binding.viewPager
                pager.setCurrentItem((pager.adapter?.itemCount ?: 1) - 1)
            }
        }
    }
}
