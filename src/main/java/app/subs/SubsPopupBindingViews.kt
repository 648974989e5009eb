package app.subs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.LoadingDetailBase
import com.ralledor.comiforge.R

/*
 * The names the subscription popups (SubsPopupFragment with PricingCallback and PlanSelectListener,
 * SubsPopupVariantFragment with PurchaseResultCallback and PlanSelectListener2) give to views of
 * their layout, popup_subs_v2, that its binding (LoadingDetailBase) does not name so. The views are
 * looked up by id: the first plan panel holds one price text, the second and third a price, a
 * per-unit price and an old price; below them the privacy and terms links.
 */

private fun LoadingDetailBase.textView(id: Int): TextView = root.findViewById<TextView>(id)!!
private fun LoadingDetailBase.view(id: Int): View = root.findViewById<View>(id)!!

val LoadingDetailBase.viewSubs: ViewGroup get() = root.findViewById<ViewGroup>(R.id.group_0470)!!
val LoadingDetailBase.tvPrivacyPolicy: TextView get() = textView(R.id.text_03e1)
val LoadingDetailBase.tvTermsOfUse: TextView get() = textView(R.id.text_040d)
val LoadingDetailBase.btnSuggestSubs: View get() = view(R.id.text_039e)

val LoadingDetailBase.layoutPlanFirst: View get() = view(R.id.panel_02c8)
// panel_006e is the binding's btnContinue: the second plan's card is the row of its group.
val LoadingDetailBase.layoutPlanSecond: View get() = view(R.id.row_006f)
val LoadingDetailBase.layoutPlanThird: View get() = view(R.id.panel_0299)
val LoadingDetailBase.btnFirstPlan: View get() = layoutPlanFirst
val LoadingDetailBase.btnSecondPlan: View get() = layoutPlanSecond
val LoadingDetailBase.btnThirdPlan: View get() = layoutPlanThird

val LoadingDetailBase.tvPriceFirst: TextView get() = textView(R.id.text_03f2)
val LoadingDetailBase.tvPriceSecond: TextView get() = textView(R.id.text_039a)
val LoadingDetailBase.tvUnitPriceSecond: TextView get() = textView(R.id.text_03ec)
val LoadingDetailBase.tvOldPriceSecond: TextView get() = textView(R.id.text_03ed)
val LoadingDetailBase.tvPriceThird: TextView get() = textView(R.id.text_039b)
val LoadingDetailBase.tvUnitPriceThird: TextView get() = textView(R.id.text_03ef)
val LoadingDetailBase.tvOldPriceThird: TextView get() = textView(R.id.text_03ee)

val LoadingDetailBase.txtFirstPrice: TextView get() = tvPriceFirst
val LoadingDetailBase.txtSecondPrice: TextView get() = tvPriceSecond
val LoadingDetailBase.txtSecondPerMonth: TextView get() = tvUnitPriceSecond
val LoadingDetailBase.txtSecondOldPrice: TextView get() = tvOldPriceSecond
val LoadingDetailBase.txtThirdPrice: TextView get() = tvPriceThird
val LoadingDetailBase.txtThirdPerMonth: TextView get() = tvUnitPriceThird
val LoadingDetailBase.txtThirdOldPrice: TextView get() = tvOldPriceThird
