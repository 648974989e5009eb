package app.subscription

import android.view.View

/**
 * A click target that ignores the click: the Continue button of the subscription popups before
 * billing is set up (kind 3), and the shop's subscription and lightning tabs while the shop is held
 * on the one-time page (kind 0, InAppPurchaseShopActivity.DEFAULT_TAB).
 */
class ClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
