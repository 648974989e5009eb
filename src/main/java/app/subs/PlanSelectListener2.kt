/*
 * Click handler for the three plan rows of the variant popup. It marks one row as selected and
 * stores that plan's product details on the fragment, where startPurchase reads them. Type 0
 * selects the second row and product id 1, type 1 selects the third row and id 2, and any other
 * type selects the first row and id 0.
 */
package app.subs

import com.android.billingclient.api.ProductDetails
import android.view.View
import app.billing.BillingLifecycle
import com.ralledor.comiforge.R

class PlanSelectListener2(
    private val fragment: SubsPopupVariantFragment,
    private val productDetailsExa1: Map<String?, ProductDetails?>,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.binding!!.layoutPlanSecond.setBackgroundResource(R.drawable.bg_compat_selected)
                // Resource id 0 clears a background, so only the tapped row keeps the highlight.
                fragment.binding!!.layoutPlanFirst.setBackgroundResource(0)
                fragment.binding!!.layoutPlanThird.setBackgroundResource(0)
                // Throws NullPointerException if the map has no entry for this id.
                fragment.productDetailsLocal = productDetailsExa1[BillingLifecycle.subsProductIds[1]]!!

            }
            1 -> {
                fragment.binding!!.layoutPlanThird.setBackgroundResource(R.drawable.bg_compat_selected)
                fragment.binding!!.layoutPlanFirst.setBackgroundResource(0)
                fragment.binding!!.layoutPlanSecond.setBackgroundResource(0)
                fragment.productDetailsLocal = productDetailsExa1[BillingLifecycle.subsProductIds[2]]!!

            }
            else -> {
                fragment.binding!!.layoutPlanFirst.setBackgroundResource(R.drawable.bg_compat_selected)
                fragment.binding!!.layoutPlanSecond.setBackgroundResource(0)
                fragment.binding!!.layoutPlanThird.setBackgroundResource(0)
                fragment.productDetailsLocal = productDetailsExa1[BillingLifecycle
                    .subsProductIds[0]]!!

            }
        }
    }
}
