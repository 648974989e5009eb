/*
 * Routes one callback value to one of several MainActivity reactions, chosen once by the caseIndex
 * given at construction. Case 0 closes the activity when the value is true. Cases 1 and 2 show or
 * hide the navigation container. Case 3 inspects purchases. Cases 4 and 5 both jump to the first
 * tab, and any other index treats an Int value as the tab to select. The view pager and the bottom
 * bar are set together so they stay in step.
 */
package norneria

import callback.EventConsumer
import com.android.billingclient.api.Purchase
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import app.util.exceptionHandler
import kotlinx.coroutines.Dispatchers
import app.databinding.BaseNavBinding
import helpers.ActivityHelper
import app.ui.listener.ComicTaskCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// caseIndex selects which of the activity's callbacks this instance handles.
class MainActivityEventHandler(private val activity: MainActivity, private val caseIndex: Int) : EventConsumer {
    override fun accept(it: Any?) {
        when (caseIndex) {
            0 -> {
                // Comparing with true means null or non-Boolean values do nothing.
                if (it == true) {
                    activity.finish()
                    ActivityHelper.onActivityFinished(activity)
                }
            }

            1 -> ViewExt.visible((activity.binding as BaseNavBinding).navBinding.constraintLayout)
            2 -> ViewExt.gone((activity.binding as BaseNavBinding).navBinding.constraintLayout)
            3 -> {
                // Each purchase is matched only by its first product id, and the last matching
                // purchase wins. One-time products are scanned after subscriptions, so a one-time
                // match overrides a subscription match.
                val purchases = it as List<Purchase>
                var productSubs: Purchase? = null

                for (ele in purchases) {
                    for (item in AppApplication.subsProducts) {
                        if (ele.products[0] == item.storeProductId) {
                            productSubs = ele
                        }
                    }
                }
                for (ele in purchases) {
                    for (item in AppApplication.oneTimeProducts) {
                        if (ele.products[0] == item.storeProductId) {
                            productSubs = ele
                        }
                    }
                }
                if (productSubs != null && purchases.isNotEmpty()) {
                    val viewModel = activity.viewModel as MainActivityViewModel
                    val user = activity.sharedPreferences

                    val transactions = user.listTransaction
                    // When any known product matched, the stored transaction list goes to a task
                    // launched in a new IO coroutine scope that is not tied to the view model's
                    // lifecycle.
                    CoroutineScope(Dispatchers.IO + exceptionHandler).launch(block = ComicTaskCoroutine(viewModel, transactions, null, 8))
                }
            }

            4 -> {
                (activity.binding as BaseNavBinding).navBinding.viewPager.setCurrentItem(0)
                (activity.binding as BaseNavBinding).navBinding.navBottom.navBar.selectTab(0)
            }

            5 -> {
                (activity.binding as BaseNavBinding).navBinding.viewPager.setCurrentItem(0)
                (activity.binding as BaseNavBinding).navBinding.navBottom.navBar.selectTab(0)
            }
            else -> {
                if (it is Int) {
                    (activity.binding as BaseNavBinding).navBinding.viewPager.setCurrentItem(it)
                    (activity.binding as BaseNavBinding).navBinding.navBottom.navBar.selectTab(it)
                }
            }
        }
    }
}
