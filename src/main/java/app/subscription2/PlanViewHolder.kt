package app.subscription2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plan row of PlanListAdapter: the row widget (a WidgetInApp) and its inner card, whose background
 * shows the selection and which takes the row's clicks.
 */
class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var viewInApp: View
}
