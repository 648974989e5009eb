package tasks

import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseVer3Activity

/**
 * Run a second after InAppPurchaseVer3Activity opens with EXTRA_TYPE_ENERGY_TO_CHANGE_SCREEN
 * (kind 11): selects the tab the extra names, 0 PREMIUM or 1 SHOP.
 */
class EnergyScreenTask(private val value: Any?, private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val activity = target as InAppPurchaseVer3Activity
                activity.binding.tabLayout.getTabAt(value as Int)?.select()
            }
        }
    }
}
