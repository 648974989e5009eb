/*
 * Two view bindings for the premium layouts, each built by its inflate method and each holding the
 * layout's root LinearLayout and its text and image views. Unlike the other view bindings, inflate
 * passes attachToParent straight to the inflater and then picks out the root to wrap. The fields
 * are looked up when the binding is constructed.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralledor.comiforge.R

/**
 * View binding of premium_info_layout, the premium benefits block of WidgetPremiumForVer1 and
 * WidgetPremiumPopup.
 */
class PremiumInfoLayoutBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each lookup uses !!, so a layout missing any of these eight ids throws NullPointerException
     * while the binding is built.
     */
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!
    val subtitle: TextView = rootView.findViewById<TextView>(R.id.subtitle)!!
    val priceText: TextView = rootView.findViewById<TextView>(R.id.price_text)!!
    val heading: TextView = rootView.findViewById<TextView>(R.id.heading)!!
    val detailOne: TextView = rootView.findViewById<TextView>(R.id.detail_one)!!
    val detailTwo: TextView = rootView.findViewById<TextView>(R.id.detail_two)!!
    val detailThree: TextView = rootView.findViewById<TextView>(R.id.detail_three)!!
    val detailFour: TextView = rootView.findViewById<TextView>(R.id.detail_four)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * With attachToParent true the inflater returns parent rather than the layout, so the new
         * layout is taken as parent's last child. For example, a parent with two children
         * beforehand gets the layout at index 2, which is childCount 3 minus 1.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PremiumInfoLayoutBinding =
            PremiumInfoLayoutBinding(inflater.inflate(R.layout.premium_info_layout, parent, attachToParent).let { view ->
                (if (attachToParent) (view as ViewGroup).getChildAt(view.childCount - 1) else view) as LinearLayout
            })
    }
}

/**
 * View binding of premium_title_layout, the crown and title of WidgetPremiumTitle.
 */
class PremiumTitleLayoutBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val premiumTitleIcon: ImageView = rootView.findViewById<ImageView>(R.id.premium_title_icon)!!
    val premiumTitleText: TextView = rootView.findViewById<TextView>(R.id.premium_title_text)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PremiumTitleLayoutBinding =
            PremiumTitleLayoutBinding(inflater.inflate(R.layout.premium_title_layout, parent, attachToParent).let { view ->
                (if (attachToParent) (view as ViewGroup).getChildAt(view.childCount - 1) else view) as LinearLayout
            })
    }
}
