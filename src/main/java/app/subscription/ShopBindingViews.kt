package app.subscription

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ScrollBaseBinding

/*
 * The names the subscription tab (SubscriptionFragment2, SubscriptionCardListener and
 * updateCardDetails) gives to the views of fragment_premium_shop, whose binding (ScrollBaseBinding)
 * names them otherwise: the monthly, quarterly and yearly plan cards with their price texts.
 */

val ScrollBaseBinding.popularCard: RelativeLayout get() = firstGradientView
val ScrollBaseBinding.bestValueCard: RelativeLayout get() = secondGradientView
val ScrollBaseBinding.offCard: View get() = tvPeriod
val ScrollBaseBinding.monthlyButton: RelativeLayout get() = popularCard
val ScrollBaseBinding.quarterlyButton: RelativeLayout get() = bestValueCard
val ScrollBaseBinding.yearlyButton: View get() = offCard
val ScrollBaseBinding.monthlyPrice: AppCompatTextView get() = tvFirstTitle
val ScrollBaseBinding.quarterlyPrice: AppCompatTextView get() = tvSecondTitle
val ScrollBaseBinding.yearlyPrice: AppCompatTextView get() = tvPrice
val ScrollBaseBinding.loadingOverlay: ConstraintLayout get() = loadingView
