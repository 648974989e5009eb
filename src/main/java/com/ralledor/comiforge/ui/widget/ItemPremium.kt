/*
 * Renders one subscription plan card from Play Billing ProductDetails. applyData splits the
 * product name into two title lines, shows the formatted price, and picks a badge, a discount
 * percentage and a selected or unselected look from the plan type d. From the whole-unit price it
 * computes a higher struck-through compare-at price. Select and deselect swap the three card
 * backgrounds and, for plan type 2 only, the star image, so planType must be set before they run.
 */
package com.ralledor.comiforge.ui.widget

import com.android.billingclient.api.ProductDetails
import app.databinding.BaseRedCrossBinding
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.ViewExt
import com.ralledor.comiforge.R
import java.text.DecimalFormat
import text.Strings
import app.util.LogUtils

class ItemPremium(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var binding: BaseRedCrossBinding
    /**
     * Defaults to 1 until applyData stores the caller's plan type.
     */
    var planType: Int = 1

    init {
        val inflate = DataBindingUtil.inflate<BaseRedCrossBinding>(
            LayoutInflater.from(context),
            2131558538,
            this,
            true,
        ) as BaseRedCrossBinding
        binding = inflate
    }

    /**
     * Shows the bgSelected overlay, which select hides.
     */
    fun deselect() {

        ViewExt.visible(binding.bgSelected)
        binding.primaryCard.setBackgroundResource(R.drawable.btn_basic)
        binding.secondaryCard.setBackgroundResource(R.drawable.bg_border_basic)
        binding.tertiaryCard.setBackgroundResource(R.drawable.bg_item_premium)
        if (planType == 2) {
            binding.starUnselect.setImageResource(R.drawable.star_basic)
        }
    }

    fun select() {
        ViewExt.gone(binding.bgSelected)
        binding.primaryCard.setBackgroundResource(R.drawable.btn_border)
        binding.secondaryCard.setBackgroundResource(R.drawable.bg_border_normal)
        binding.tertiaryCard.setBackgroundResource(R.drawable.bg_basic)
        if (planType == 2) {
            binding.starUnselect.setImageResource(R.drawable.star_normal)
        }
    }

    /**
     * Instance form that delegates to the static version, which Java callers can also reach
     * through JvmStatic.
     */
    fun applyData(detail: ProductDetails, d: Int) = applyData(this, detail, d)

    companion object {

        @JvmStatic
        fun applyData(item: ItemPremium, detail: ProductDetails, d: Int) {
            // Splitting on "-" turns "Pro-Monthly" into titleOne "Pro" and titleTwo "Monthly".
            // Each later part overwrites titleTwo, so with three parts the last one wins, and with
            // no dash titleTwo keeps its layout text.
            val productName = detail.getName().split("-")
            // Set before select or deselect run below, so their star swap checks the new plan
            // type.
            item.planType = d

            productName.forEachIndexed { index, _ ->
                if (index == 0) {
                    item.binding.titleOne.setText(productName[0])
                } else {
                    item.binding.titleTwo.setText(productName[index])
                }
            }
            try {
                // The !! and the [0] lookups throw when there is no offer or pricing phase. The
                // catch below then logs it, leaving the titles set but price, badge and discount
                // untouched.
                val priceData = detail.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                // Integer division drops the fraction: 4,990,000 micros becomes 4.
                val priceNum = (priceData[0].priceAmountMicros / 1000000).toInt()
                val priceCurrent = priceData[0].formattedPrice
                item.binding.priceText.setText(priceCurrent)

                val percentage: Int
                // Plan 2 is drawn selected with a visible star and 75%, plan 0 deselected with its
                // sale and base-price views hidden and 20%, and any other plan selected with 25%.
                when (d){
                    2 -> {
                        item.binding.badgeText.text = "Best deal"
                        item.select()
                        val percentageNum = 75
                        percentage = percentageNum
                        ViewExt.visible(item.binding.starUnselect)
                    }

                    0 -> {
                        item.binding.badgeText.text = "Most Popular"
                        item.deselect()
                        val percentageNum = 20
                        percentage = percentageNum
                        ViewExt.gone(item.binding.tvSales)
                        ViewExt.gone(item.binding.priceBase)
                    }

                    else -> {
                        item.binding.badgeText.text = "Reasonable"
                        item.select()
                        val percentageNum = 25
                        percentage = percentageNum
                    }
                }
                val decimalFormat = DecimalFormat("###,###")
                // price before the discount
                val compareAt = priceNum.toLong() * 100 / (100 - percentage)
                item.binding.priceBase.text = decimalFormat.format(compareAt)
                // Filled for every plan, even plan 0, whose tvSales view was hidden above.
                item.binding.tvSales.text = "-$percentage %"

                // OR-ing keeps the view's existing paint flags and adds strike-through.
                item.binding.priceBase.paintFlags =
                    item.binding.priceBase.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            }catch (e: Exception){
                LogUtils.logError("applyData: ", e.message, "Error format")
            }

        }
    }

}
