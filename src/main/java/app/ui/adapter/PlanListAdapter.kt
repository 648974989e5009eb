/*
 * A RecyclerView adapter that runs in one of two modes, fixed by which constructor is used: mode 0
 * lists text options with a selection indicator, and mode 1 lists Play Billing subscription plans
 * with badges, prices and theme-dependent colors. The three untyped fields hold different objects
 * in each mode, and every override casts them back based on viewType, so the mode and the stored
 * objects must match. selectedPosition marks the highlighted row in both modes. Click listeners
 * receive the adapter and the row position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.comic.ui.ClickActionListener
import app.contest.ItemClickListener
import text.Strings
import app.subscription2.PlanViewHolder
import app.subscription2.SubscriptionFragment
import app.util.getPriceSuffix
import app.util.ViewExt
import app.util.LogUtils
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.widget.WidgetInApp
import com.android.billingclient.api.ProductDetails
import androidx.core.content.ContextCompat

class PlanListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Defaults to 0, so the first row shows as selected before any click. Assigning it does not
     * redraw rows already on screen; they only pick it up when they are bound again.
     */
    var selectedPosition: Int = 0

    /**
     * Set once per constructor, 0 for options and 1 for plans. The other methods switch on this
     * field, not on RecyclerView's per-item view type.
     */
    val viewType: Int

    // Option labels (viewType 0) or the preferences (viewType 1)
    val dynamis: Any
    // Option values (viewType 0) or the owning fragment (viewType 1)
    val extras: Any
    // Options view (viewType 0) or the list of plans (viewType 1)
    val content: Any

    /** The plans of a plan list (viewType 1). */
    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<Any>
        get() = content as ArrayList<Any>




    /**
     * Plan mode starts with an empty list, so getItemCount returns 0 until plans are added through
     * items.
     */
    constructor(dynamis: SharedPreferences, extras: SubscriptionFragment) {
        viewType = 1
        this.dynamis = dynamis
        this.extras = extras
        content = ArrayList<Any>()
    }
    /**
     * In options mode the row count comes from the length of the labels array.
     */
    constructor(content: OptionsView, dynamis: Array<String>, extras: FloatArray) {
        viewType = 0
        this.content = content
        this.dynamis = dynamis
        this.extras = extras
    }
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                (dynamis as Array<*>).size
            }
            else -> {
                (content as ArrayList<*>).size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val viewHelder = holder as OptionHolder
                val cities = dynamis as Array<String>
                val textView = viewHelder.label
                val imageView = viewHelder.indicator
                val itemView = viewHelder.itemView

                // Guards the label lookup. A position past the array keeps whatever text the
                // recycled row already had.
                if (position < cities.size) {
                    val city = cities[position]
                    textView.text = city
                }


                // Both branches set the selection state because holders are recycled. Without the
                // else branch a reused row would keep a stale highlight. INVISIBLE keeps the
                // indicator's space, so labels stay aligned.
                if (position == this.selectedPosition) {
                    itemView.isSelected = true
                    imageView.visibility = View.VISIBLE
                } else {
                    itemView.isSelected = false
                    imageView.visibility = View.INVISIBLE
                }
                // The listener gets the row position, the code 12 and this adapter.
                itemView.setOnClickListener(ItemClickListener(position, 12, this))
            }
            else -> {
                val v = holder as PlanViewHolder
                val sp = dynamis as SharedPreferences
                val viewInApp = v.viewInApp
                val itemView = v.itemView

                val listpp = content as ArrayList<*>

                // Every entry in content must be a ProductDetails, or this cast throws during binding.
                val data = listpp[position] as ProductDetails

                // The first plan gets type 0, the last gets type 2 and any in between get type 1.
                // With three plans, positions 0, 1 and 2 give 0, 1 and 2. With a single plan,
                // position 0 matches the first branch, so it gets 0 and not 2.
                val type = when (position) {
                    0 -> {
                        0
                    }
                    listpp.size - 1 -> {
                        2
                    }
                    else -> {
                        1
                    }
                }


                // This cast holds because onCreateViewHolder builds plan rows as WidgetInApp.
                val comicView = itemView as WidgetInApp
                val titleView: TextView = comicView.titleView
                val subtitleView = comicView.subtitleView
                val priceView = comicView.priceView
                val badgeView = comicView.badgeView
                val iconView = comicView.iconView

                // Configurazione badge/icon
                when (type) {
                    0 -> {
                        ViewExt.visible(badgeView)
                        badgeView.setText("Most Popular")
                        ViewExt.gone(iconView)
                    }
                    2 -> {
                        badgeView.setText("Best deal")
                        ViewExt.visible(badgeView)
                        ViewExt.visible(iconView)
                    }
                    else -> {
                        ViewExt.gone(iconView)
                        ViewExt.gone(badgeView)
                    }
                }

                titleView.text = data.name


                // Reads the first pricing phase of the first offer. priceAmountMicros is in
                // millionths, and Long division truncates, so 4990000 becomes 4. A missing offer
                // list or an empty phase list throws here. The error is logged, and the subtitle
                // and price keep their previous text.
                try {
                    val pricingPhases = data.subscriptionOfferDetails!![0].pricingPhases
                    val details = pricingPhases.pricingPhaseList[0]
                    val currencyCode = details.priceCurrencyCode
                    val totalPrice = details.priceAmountMicros / 1000000
                    val price = totalPrice.toInt()

                    val formattedPrice = details.formattedPrice
                    val period = details.billingPeriod

                    subtitleView.text = formattedPrice
                    priceView.text = getPriceSuffix(comicView.context, period, currencyCode, price)
                } catch (ex: Exception) {
                    LogUtils.logError("applyData: ", ex.message, "Error format")
                }

                // There are four combinations of selection and appTheme. Any appTheme other than 0
                // or 1 falls to the last branch, selected or not, so it is drawn like an
                // unselected light row.
                val selected = selectedPosition == position
                val context = comicView.context
                if (selected && sp.appTheme == 1) {
                    viewInApp.setBackgroundResource(R.drawable.shape_bg_white_border)
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.white))
                    subtitleView.setTextColor(ContextCompat.getColor(context, R.color.white))
                    priceView.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else if (selected && sp.appTheme == 0) {
                    viewInApp.setBackgroundResource(R.drawable.shape_bg_black_border)
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.BlackPrimary))
                    subtitleView.setTextColor(ContextCompat.getColor(context, R.color.BlackPrimary))
                    priceView.setTextColor(ContextCompat.getColor(context, R.color.BlackPrimary))
                } else if (!selected && sp.appTheme == 1) {
                    viewInApp.setBackgroundResource(R.color.black_primary)
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.white))
                    subtitleView.setTextColor(ContextCompat.getColor(context, R.color.white))
                    priceView.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    viewInApp.setBackgroundResource(R.color.white_primary)
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.blackBold))
                    subtitleView.setTextColor(ContextCompat.getColor(context, R.color.blackBold))
                    priceView.setTextColor(ContextCompat.getColor(context, R.color.blackBold))
                }

                // The listener gets the code 3, this adapter, the position and the bound
                // ProductDetails, so a click can act on that plan.
                val itemClick = ClickActionListener(3, this, position, data)
                viewInApp.setOnClickListener(itemClick)
            }
        }
    }

    /**
     * Switches on this.viewType and ignores the parameter. Option rows are inflated with the
     * OptionsView's context. attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val itemView = LayoutInflater.from((content as OptionsView).context)
                    .inflate(R.layout.rv_item_option, parent, false)
                OptionHolder(itemView)
            }
            else -> {
                val itemView: WidgetInApp = WidgetInApp(parent.context)

                val viewHolder: PlanViewHolder = PlanViewHolder(itemView)

                // Stores the inner view on the holder so that binding can set its background and
                // click listener without looking it up again.
                viewHolder.viewInApp = itemView.getViewInApp()

                viewHolder

            }
        }
    }

}
