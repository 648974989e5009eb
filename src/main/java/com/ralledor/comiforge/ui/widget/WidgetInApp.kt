package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralledor.comiforge.R

/**
 * One subscription plan row of PlanListAdapter, built in code: a card holding the plan name, its
 * price, the price per period, a badge ("Most Popular", "Best deal") and a crown icon.
 */
class WidgetInApp @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val viewInApp: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = dp(12)
        setPadding(padding, padding, padding, padding)
    }
    val badgeView: TextView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f) }
    val iconView: ImageView = ImageView(context).apply { setImageResource(R.drawable.image_placeholder) }
    val titleView: TextView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
    val subtitleView: TextView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) }
    val priceView: TextView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f) }

    init {
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(iconView, LinearLayout.LayoutParams(dp(20), dp(20)))
            addView(badgeView)
        }
        viewInApp.addView(header)
        viewInApp.addView(titleView)
        viewInApp.addView(subtitleView)
        viewInApp.addView(priceView)
        addView(viewInApp, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /** The card that shows the selection and takes the clicks. */
    fun getViewInApp(): View = viewInApp

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
