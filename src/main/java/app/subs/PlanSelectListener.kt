/*
 * Handles taps on the three plan buttons of the subscription popup. Each listener is built with a
 * type that decides which button gets the highlight background, clears the other two, and picks
 * the product from the plans map that becomes the fragment's productDetails.
 */
package app.subs

import android.view.View
import com.android.billingclient.api.ProductDetails as SubscriptionProduct
import products.ProductCatalog

class PlanSelectListener(
    val fragment: SubsPopupFragment,
    val plans: Map<String, SubscriptionProduct>,
    val type: Int
) : View.OnClickListener {

    /**
     * Type 0 maps to the second button and id index 1, and type 1 to the third button and index 2.
     * Any other value maps to the first button and index 0. The !! throws if that id is missing
     * from plans.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.binding.btnSecondPlan.setBackgroundResource(2131231023)
                fragment.binding.btnFirstPlan.setBackgroundResource(0)
                fragment.binding.btnThirdPlan.setBackgroundResource(0)
                fragment.productDetails = plans[ProductCatalog.subscriptionIds()[1]]!!
            }
            1 -> {
                fragment.binding.btnThirdPlan.setBackgroundResource(2131231023)
                fragment.binding.btnFirstPlan.setBackgroundResource(0)
                fragment.binding.btnSecondPlan.setBackgroundResource(0)
                fragment.productDetails = plans[ProductCatalog.subscriptionIds()[2]]!!
            }
            else -> {
                fragment.binding.btnFirstPlan.setBackgroundResource(2131231023)
                fragment.binding.btnSecondPlan.setBackgroundResource(0)
                fragment.binding.btnThirdPlan.setBackgroundResource(0)
                fragment.productDetails = plans[ProductCatalog.subscriptionIds()[0]]!!
            }
        }
    }
}
