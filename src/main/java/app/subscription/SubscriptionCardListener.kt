/*
 * Handles a tap on one of three subscription plan cards. The index fixed at construction picks
 * which card gets the highlight background, and the other two are cleared. It then looks up that
 * plan's ProductDetails through productIds and productDetailsById. The result is stored on the
 * fragment as selectedProduct, and the subscribe button is enabled. Each card is expected to get
 * its own instance, so the fragment's selection follows the last card tapped.
 */
package app.subscription

import com.android.billingclient.api.ProductDetails

import android.util.Log
import android.view.View
import com.ralledor.comiforge.R

class SubscriptionCardListener(
    val fragment: SubscriptionFragment2,
    val productDetailsById: Map<String, ProductDetails>,
    val productIds: ArrayList<String>,
    cardToCheck: Int
) : View.OnClickListener {

        /**
         * Fixed for the listener's lifetime: 0 and 1 select the first two cards, and any other
         * value, including negatives, falls through to the third.
         */
        val cardIndex: Int = cardToCheck
        override fun onClick(v: View?) {
            when (cardIndex) {
                0 -> {
                    Log.d("BILLING", "popularCard.onClick: Selected 1 month subscription")
                    fragment.binding.popularCard.setBackgroundResource(R.drawable.ic_plan_price_background)
                    // Passing 0 removes the background, so only one card shows as highlighted.
                    fragment.binding.bestValueCard.setBackgroundResource(0)
                    fragment.binding.offCard.setBackgroundResource(0)
                    // Precondition: productIds must hold an id at this position and the map must
                    // have details for it, or the list access or the !! below throws and nothing
                    // is selected.
                    val productId = productIds[0]
                    val productDetail = productDetailsById[productId]
                    val nonNullProduct = productDetail!!
                    fragment.selectedProduct = nonNullProduct
                    fragment.binding.subscribeButton.isEnabled = true
                    Log.d(
                        "BILLING",
                        "popularCard.onClick: Updated productDetailsLocal with monthly product"
                    )
                }

                1 -> {
                    Log.d("BILLING", "bestValueCard.onClick: Selected 3 months subscription")
                    fragment.binding.bestValueCard.setBackgroundResource(R.drawable.ic_plan_price_background)
                    fragment.binding.popularCard.setBackgroundResource(0)
                    fragment.binding.offCard.setBackgroundResource(0)
                    val productId = productIds[1]
                    val productDetail = productDetailsById[productId]
                    val nonNullProduct = productDetail!!
                    fragment.selectedProduct = nonNullProduct
                    fragment.binding.subscribeButton.isEnabled = true
                    Log.d(
                        "BILLING",
                        "bestValueCard.onClick: Updated productDetailsLocal with quarterly product"
                    )
                }

                else -> {
                    Log.d("BILLING", "offCard.onClick: Selected 12 months subscription")
                    fragment.binding.offCard.setBackgroundResource(R.drawable.ic_plan_price_background)
                    fragment.binding.popularCard.setBackgroundResource(0)
                    fragment.binding.bestValueCard.setBackgroundResource(0)
                    // The else branch reads the third id, so productIds needs at least three
                    // entries whenever an index other than 0 or 1 is used.
                    val productId = productIds[2]
                    val productDetail = productDetailsById[productId]
                    val nonNullProduct = productDetail!!
                    fragment.selectedProduct = nonNullProduct
                    fragment.binding.subscribeButton.isEnabled = true
                    Log.d(
                        "BILLING",
                        "offCard.onClick: Updated productDetailsLocal with yearly product"
                    )
                }
            }
        }


}
