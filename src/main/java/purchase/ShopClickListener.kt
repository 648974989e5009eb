package purchase

import android.content.Intent
import android.view.View
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseActivity
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseVer3Activity

/**
 * The clicks of InAppPurchaseVer3Activity: 0 (close) leaves the screen, 1 (footer) opens the store
 * with its premium and lightning pages, InAppPurchaseActivity.
 */
class ShopClickListener(private val activity: InAppPurchaseVer3Activity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.startActivity(Intent(activity, InAppPurchaseActivity::class.java))
        }
    }
}
