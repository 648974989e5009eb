/*
 * Popup variant of the subscription info panel. It colors the title for light and dark, shrinks
 * every text line when appTheme is 0, and fills the price line from the weekly product's
 * generationNumber.
 */
package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import color.ViewColors
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences
import databinding.PremiumInfoLayoutBinding

class WidgetPremiumPopup(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = PremiumInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val sharedPreferences = SharedPreferences(context)
        // Only the title is tinted here; the subtitle keeps its layout color.
        ViewColors.setColors(binding.title, context.resources.getColor(2131099801, null), context.resources.getColor(2131099780, null))

        if (sharedPreferences.appTheme == 0) {
            binding.heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            binding.detailOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            binding.detailTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            binding.detailThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            binding.detailFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        }

        val subscriptionFormat = context.getString(R.string.v2_subscription_info_text)

        // The first product with periodType WEEK supplies the number; with none, 1500 goes into
        // the format instead.
        val priceText = AppApplication.subsProducts.find { it.periodType == "WEEK" }?.generationNumber ?: 1500

        binding.priceText.text = String.format(subscriptionFormat, priceText)
    }

}
