/*
 * Inflates the premium title layout into this frame; no logic is added beyond the layout itself.
 */
package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.PremiumTitleLayoutBinding

class WidgetPremiumTitle(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = PremiumTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true)

}
