/*
 * Subscription info panel. It gives the title and subtitle the standard title colors for light and
 * dark, and fills the price line from the weekly subscription product's generationNumber through a
 * format string.
 */
package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import color.ViewColors
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences
import databinding.PremiumInfoLayoutBinding

class WidgetPremiumForVer1(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = PremiumInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val sharedPreferences = SharedPreferences(context)

        // Each text gets a light and a dark color, both read with a null theme.
        ViewColors.setColors(binding.title, context.resources.getColor(R.color.colorStandardTextTitle, null), context.resources.getColor(R.color.colorStandardTextTitleDark, null))

        ViewColors.setColors(binding.subtitle, context.resources.getColor(R.color.colorStandardTextTitle, null), context.resources.getColor(R.color.colorStandardTextTitleDark, null))

        val subscriptionFormat = context.getString(R.string.v2_subscription_info_text)

        // Uses the first product whose periodType is WEEK; its generationNumber fills the format,
        // and 1500 is used when no such product exists.
        val priceText = AppApplication.subsProducts.find { it.periodType == "WEEK" }?.generationNumber ?: 1500

        binding.priceText.text = String.format(subscriptionFormat, priceText)

    }

}
