package app.subscription

import android.view.View
import android.widget.TextView
import app.databinding.ScrollBaseBinding
import com.ralledor.comiforge.R

/*
 * The names the subscription tab (SubscriptionFragment2, SubscriptionCardListener and
 * updateCardDetails) gives to views of fragment_premium_shop that its binding (ScrollBaseBinding)
 * does not name so, looked up by id: the monthly, quarterly and yearly plan cards, each followed by
 * its price text, and the subscribe bar, enabled once a plan is chosen.
 */

private fun ScrollBaseBinding.textView(id: Int): TextView = root.findViewById<TextView>(id)!!
private fun ScrollBaseBinding.view(id: Int): View = root.findViewById<View>(id)!!

// The binding already names panel_006e, panel_02c8 and panel_0299 (subscribeButton and the two
// link views), so the cards are the rows of each plan's group: one view, one role.
val ScrollBaseBinding.popularCard: View get() = view(R.id.row_006f)
val ScrollBaseBinding.bestValueCard: View get() = view(R.id.row_02c9)
val ScrollBaseBinding.offCard: View get() = view(R.id.row_029a)
val ScrollBaseBinding.monthlyButton: View get() = popularCard
val ScrollBaseBinding.quarterlyButton: View get() = bestValueCard
val ScrollBaseBinding.yearlyButton: View get() = offCard
val ScrollBaseBinding.monthlyPrice: TextView get() = textView(R.id.text_03ef)
val ScrollBaseBinding.quarterlyPrice: TextView get() = textView(R.id.text_03ec)
val ScrollBaseBinding.yearlyPrice: TextView get() = textView(R.id.text_03eb)
val ScrollBaseBinding.loadingOverlay: View get() = view(R.id.bot_bar)
