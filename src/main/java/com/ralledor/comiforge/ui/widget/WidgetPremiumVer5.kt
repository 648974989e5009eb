/*
 * Compound view whose title shows the formatted price of one pricing phase from a subscription's
 * first offer. The phases are sorted with SortComparator(0) first, and the phase at the front
 * after sorting is the one shown.
 */
package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.billingclient.api.ProductDetails
import com.ralledor.comiforge.R
import app.databinding.BaseTitleBinding
import androidx.databinding.DataBindingUtil
import app.ui.listener.SortComparator

class WidgetPremiumVer5(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var binding: BaseTitleBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_premium_ver5, this, true)
    }

    fun showPrice(productDetails: ProductDetails) {
        try {
            binding.apply {
                // Only the first offer is used. A product with no subscription offers throws here,
                // and the catch leaves the title unchanged.
                val offerDetails = productDetails.subscriptionOfferDetails!!
                val pricingPhases = offerDetails[0].pricingPhases.pricingPhaseList
                pricingPhases.sortWith(SortComparator(0))
                // The price string fills the placeholder in continue_with_unlimited.
                titleView.text =
                    String.format(getContext().getString(R.string.continue_with_unlimited), pricingPhases[0].formattedPrice)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
