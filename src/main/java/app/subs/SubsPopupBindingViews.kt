package app.subs

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LoadingDetailBase

/*
 * The names the subscription popups (SubsPopupFragment with PricingCallback and PlanSelectListener,
 * SubsPopupVariantFragment with PurchaseResultCallback and PlanSelectListener2) give to the views of
 * their layout, popup_subs_v2, whose binding (LoadingDetailBase) names them otherwise. The three
 * plan panels: the first holds one price text, the second and third a price, a per-unit price and
 * an old price.
 */

val LoadingDetailBase.viewSubs: ConstraintLayout get() = contentLayout
val LoadingDetailBase.tvPrivacyPolicy: AppCompatTextView get() = tvPrivacy
val LoadingDetailBase.tvTermsOfUse: AppCompatTextView get() = tvTerms
val LoadingDetailBase.btnSuggestSubs: View get() = tvTitle

val LoadingDetailBase.layoutPlanFirst: RelativeLayout get() = planMonthly
val LoadingDetailBase.layoutPlanSecond: RelativeLayout get() = btnContinue
val LoadingDetailBase.layoutPlanThird: RelativeLayout get() = planYearly
val LoadingDetailBase.btnFirstPlan: RelativeLayout get() = planMonthly
val LoadingDetailBase.btnSecondPlan: RelativeLayout get() = btnContinue
val LoadingDetailBase.btnThirdPlan: RelativeLayout get() = planYearly

val LoadingDetailBase.tvPriceFirst: AppCompatTextView get() = tvMonthlyLabel
val LoadingDetailBase.tvPriceSecond: AppCompatTextView get() = tvWeeklyPrice
val LoadingDetailBase.tvUnitPriceSecond: AppCompatTextView get() = tvMonthlyPrice
val LoadingDetailBase.tvOldPriceSecond: AppCompatTextView get() = tvMonthlyPeriod
val LoadingDetailBase.tvPriceThird: AppCompatTextView get() = tvYearlyPrice
val LoadingDetailBase.tvUnitPriceThird: AppCompatTextView get() = tvYearlyLabel
val LoadingDetailBase.tvOldPriceThird: AppCompatTextView get() = tvYearlyPeriod

val LoadingDetailBase.txtFirstPrice: AppCompatTextView get() = tvPriceFirst
val LoadingDetailBase.txtSecondPrice: AppCompatTextView get() = tvPriceSecond
val LoadingDetailBase.txtSecondPerMonth: AppCompatTextView get() = tvUnitPriceSecond
val LoadingDetailBase.txtSecondOldPrice: AppCompatTextView get() = tvOldPriceSecond
val LoadingDetailBase.txtThirdPrice: AppCompatTextView get() = tvPriceThird
val LoadingDetailBase.txtThirdPerMonth: AppCompatTextView get() = tvUnitPriceThird
val LoadingDetailBase.txtThirdOldPrice: AppCompatTextView get() = tvOldPriceThird
