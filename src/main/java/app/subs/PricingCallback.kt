/*
 * Reacts to two kinds of billing result for the subscription popup, chosen by type. Type 0
 * receives a purchase flag. It stores the flag in the app-wide premium field and in preferences,
 * and on true it sends an analytics event and finishes the host activity. Any other type receives
 * a map of product details keyed by subscription id. It fills the price labels for up to three ids
 * and attaches a PlanSelectListener to a button only when that button's product exists, so a tap
 * never looks up a missing plan.
 */
package app.subs

import app.ui.listener.SortComparator
import com.android.billingclient.api.ProductDetails as SubscriptionProduct
import callback.AdCallback
import com.ralledor.comiforge.AppApplication
import analytics.AnalyticsTracker as AppEvents
import java.text.NumberFormat
import java.util.Locale
import androidx.core.text.HtmlCompat as HtmlText
import products.ProductCatalog

class PricingCallback(
    val target: SubsPopupFragment,
    val type: Int
) : AdCallback {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // The cast throws if the observed value is not a Boolean, and a false value still
                // overwrites both stored premium flags.
                val isPurchased = p1 as Boolean
                AppApplication.isPremium = isPurchased
                target.sharedPreferences.boughtPremium = isPurchased
                if (isPurchased) {
                    AppEvents.send(13, "")
                    target.requireActivity().finish()
                }
            }
            else -> {
                val groupValues = p1 as Map<String, SubscriptionProduct>
                // An empty map leaves every label and button untouched.
                if (groupValues.isNotEmpty()) {
                    if (groupValues[ProductCatalog.subscriptionIds()[0]] != null) {
                        val weekly = groupValues[ProductCatalog.subscriptionIds()[0]]!!
                        // Only the first id becomes the default selection; the other two only fill
                        // their labels until tapped.
                        target.productDetails = weekly
                        // Only the first offer is read, and the !! throws if the product has no
                        // subscription offers. The sort reorders the phase list in place before
                        // index 0 is taken as the shown price.
                        val priceInfo = weekly.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                        priceInfo.sortWith(SortComparator(26))
                        val finalPrice = priceInfo[0].formattedPrice

                        target.binding.txtFirstPrice.setText(HtmlText.fromHtml("<strong>$finalPrice</strong>", 0))

                        // Type 2 falls into PlanSelectListener's else branch, which highlights the
                        // first button and selects index 0.
                        target.binding.btnFirstPlan.setOnClickListener(PlanSelectListener(target, groupValues, 2))
                    }
                    if (groupValues[ProductCatalog.subscriptionIds()[1]] != null) {
                        val monthly = groupValues[ProductCatalog.subscriptionIds()[1]]!!
                        val priceInfo = monthly.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                        priceInfo.sortWith(SortComparator(27))
                        val finalPrice = priceInfo[0].formattedPrice

                        // Both values are Long divisions of the micro-unit price that drop any
                        // remainder; a price of 9000000 micros gives 10 here and 3 on the next
                        // line.
                        val monthlyCost2 = priceInfo[0].priceAmountMicros / 900000L
                        val monthlyCost = priceInfo[0].priceAmountMicros / 3000000L

                        target.binding.txtSecondPrice.setText(HtmlText.fromHtml("<strong>$finalPrice</strong>", 0))

                        // NumberFormat with Locale.US groups thousands with commas whatever the
                        // device locale, and the currency code follows the number with no space.
                        target.binding.txtSecondPerMonth.setText("${NumberFormat.getNumberInstance(Locale.US).format(monthlyCost)}${priceInfo[0].priceCurrencyCode}/month")

                        target.binding.txtSecondOldPrice.setText(HtmlText.fromHtml("<s>${NumberFormat.getNumberInstance(Locale.US).format(monthlyCost2)}${priceInfo[0].priceCurrencyCode}</s>", 0))

                        target.binding.btnSecondPlan.setOnClickListener(PlanSelectListener(target, groupValues, 0))
                    }
                    if (groupValues[ProductCatalog.subscriptionIds()[2]] != null) {
                        val yearly = groupValues[ProductCatalog.subscriptionIds()[2]]!!
                        val priceInfo = yearly.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                        priceInfo.sortWith(SortComparator(28))
                        val finalPrice = priceInfo[0].formattedPrice

                        // A price of 24000000 micros gives 30 here and 2 on the next line.
                        val monthlyCost3 = priceInfo[0].priceAmountMicros / 800000L
                        val monthlyCost2 = priceInfo[0].priceAmountMicros / 12000000L

                        target.binding.txtThirdPrice.setText(HtmlText.fromHtml("<strong>$finalPrice</strong>", 0))

                        target.binding.txtThirdPerMonth.setText("${NumberFormat.getNumberInstance(Locale.US).format(monthlyCost2)}${priceInfo[0].priceCurrencyCode}/month")

                        target.binding.txtThirdOldPrice.setText(HtmlText.fromHtml("<s>${NumberFormat.getNumberInstance(Locale.US).format(monthlyCost3)}${priceInfo[0].priceCurrencyCode}</s>", 0))

                        target.binding.btnThirdPlan.setOnClickListener(PlanSelectListener(target, groupValues, 1))
                    }
                }
            }
        }
        return Unit
    }
}
