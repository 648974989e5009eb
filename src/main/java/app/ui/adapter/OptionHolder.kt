package app.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.comiforge.R

/**
 * An option row of PlanListAdapter (rv_item_option): its label and the indicator shown on the
 * selected row.
 */
class OptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val label: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
    val indicator: ImageView = itemView.findViewById<ImageView>(R.id.iv_tier)!!
}

/**
 * The view that hosts an option list of PlanListAdapter; the adapter inflates its rows with this
 * view's context.
 */
class OptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
