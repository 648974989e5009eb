/*
 * Compound view that inflates the premium layout into itself and fills its three subscription rows
 * from a list of billing products. bindProducts puts product 0 in row sub2, product 1 in sub3 and
 * product 2 in sub1, makes each row visible, and then gives every row a PremiumClickListener built
 * from this view, the callback, a copy of the product list and a row index.
 */
package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.billingclient.api.ProductDetails
import app.util.ViewExt
import app.databinding.PremiumItemsBinding
import androidx.databinding.DataBindingUtil
import com.ralledor.comiforge.R
import app.ui.listener.ComicInfoCallback
import app.ui.listener.PremiumClickListener

class WidgetPremiumVer3(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var binding: PremiumItemsBinding

    init {
        // Passing this with attachToRoot true makes the inflated layout a child of this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_premium, this, true)
    }

    fun bindProducts(productDetails: ArrayList<ProductDetails>, callback: ComicInfoCallback?) {
        try {
            binding.apply {
                val second = sub2
                val third = sub3
                val first = sub1
                // Rows are filled out of their visual order, so the row-to-product mapping lives
                // in these three calls.
                second.applyData(productDetails[0], 0)
                ViewExt.visible(second)
                third.applyData(productDetails[1], 1)
                ViewExt.visible(third)
                first.applyData(productDetails[2], 2)
                ViewExt.visible(first)

                // The listener indexes follow the row names: sub1 gets 0, sub2 gets 1 and sub3
                // gets 2.
                binding.sub1.setOnClickListener(PremiumClickListener(this@WidgetPremiumVer3, callback!!, ArrayList<Any?>(productDetails), 0))
                binding.sub2.setOnClickListener(PremiumClickListener(this@WidgetPremiumVer3, callback!!, ArrayList<Any?>(productDetails), 1))
                binding.sub3.setOnClickListener(PremiumClickListener(this@WidgetPremiumVer3, callback!!, ArrayList<Any?>(productDetails), 2))
            }
        } catch (e: Exception) {
            // If the list has fewer than three products, indexing throws here; rows bound before
            // that point stay bound and the rest stay as inflated.
            e.printStackTrace()
        }
    }
}
