/*
 * Handles values from the billing helper's LiveData as wired by SubsPopupVariantFragment, with the
 * type fixed at construction choosing how the untyped argument is read. Type 0 takes a purchase
 * flag, stores it globally and in preferences, and finishes the host activity once premium is
 * bought. Any other type takes a map of product details keyed by product id. For each of the three
 * known ids present in that map, it shows the price in the matching plan row and wires that row to
 * PlanSelectListener2. The first plan's details also become the fragment's default selection for
 * startPurchase.
 */
package app.subs

import com.android.billingclient.api.ProductDetails
import androidx.core.text.HtmlCompat
import app.billing.BillingLifecycle
import com.ralledor.comiforge.AppApplication
import app.ui.listener.SortComparator
import analytics.AnalyticsTracker
import java.text.NumberFormat
import java.util.Locale

class PurchaseResultCallback(private val owner: SubsPopupVariantFragment, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A null purchase flag throws NullPointerException.
                val isBought = (p1 as Boolean?)!!
                AppApplication.isPremium = isBought
                owner.sharedPreferences.boughtPremium = isBought
                if (isBought) {
                    AnalyticsTracker.post(13, "")
                    owner.requireActivity().finish()
                }

            }
            else -> {
                // Unchecked cast: key and value types are not verified at runtime, so a wrong
                // element type only fails when an entry is used.
                val productDetailsExa1 = p1 as Map<String?, ProductDetails>
                if (productDetailsExa1.isNotEmpty()) {
                    if (productDetailsExa1[BillingLifecycle.subsProductIds[0]] != null) {
                        owner.productDetailsLocal =
                            productDetailsExa1[BillingLifecycle.subsProductIds[0]]!!
                        // Only the first offer is read; a null or empty offer list throws.
                        val pricingPhases =
                            owner.productDetailsLocal.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList

                        // Sorts the phase list in place, then reads its first entry as the
                        // displayed price.
                        pricingPhases.sortWith(SortComparator(29))
                        val priceNormal3 = pricingPhases[0].formattedPrice

                        owner.binding!!.tvPriceFirst.text =
                            HtmlCompat.fromHtml("<strong>$priceNormal3</strong>", 0)
                        // Type 2 sends PlanSelectListener2 to its default branch, which highlights
                        // this first row and selects id 0.
                        owner.binding!!.layoutPlanFirst.setOnClickListener(
                            PlanSelectListener2(
                                owner,
                                productDetailsExa1,
                                2
                            )
                        )
                    }

                    if (productDetailsExa1[BillingLifecycle.subsProductIds[1]] != null) {
                        val pricingPhases =
                            productDetailsExa1[BillingLifecycle.subsProductIds[1]]!!.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList

                        pricingPhases.sortWith(PhaseComparator(0))
                        val priceNormal3 = pricingPhases[0].formattedPrice
                        // Integer division truncates: 4,990,000 micros gives 5 here and 166 on the
                        // next line.
                        val priceNormalMonth = pricingPhases[0].priceAmountMicros / 900000L
                        val priceDiscount = pricingPhases[0].priceAmountMicros / 30000L

                        owner.binding!!.tvPriceSecond.text =
                            HtmlCompat.fromHtml("<strong>$priceNormal3</strong>", 0)
                        owner.binding!!.tvUnitPriceSecond.text = priceDiscount.toString()
                        // The struck-through old price is the US-formatted whole number followed
                        // directly by the currency code, so 5 with USD shows as 5USD.
                        owner.binding!!.tvOldPriceSecond.text =
                            HtmlCompat.fromHtml("<s>" + NumberFormat.getNumberInstance(
                                Locale.US
                            )
                                .format(priceNormalMonth) + pricingPhases[0].priceCurrencyCode + "</s>", 0)
                        // Type 0 maps back to this second row and product id 1 in
                        // PlanSelectListener2.
                        owner.binding!!.layoutPlanSecond.setOnClickListener(
                            PlanSelectListener2(
                                owner,
                                productDetailsExa1,
                                0
                            )
                        )
                    }

                    if (productDetailsExa1[BillingLifecycle.subsProductIds[2]] != null) {
                        val pricingPhases =
                            productDetailsExa1[BillingLifecycle.subsProductIds[2]]!!.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList

                        pricingPhases.sortWith(PhaseComparator(1))
                        val priceNormal3 = pricingPhases[0].formattedPrice
                        // For example, 23,990,000 micros gives 29 here and 199 on the next line,
                        // both truncated.
                        val priceNormalMonth = pricingPhases[0].priceAmountMicros / 800000L
                        val priceDiscount = pricingPhases[0].priceAmountMicros / 120000L

                        owner.binding!!.tvPriceThird.text =
                            HtmlCompat.fromHtml("<strong>$priceNormal3</strong>", 0)
                        owner.binding!!.tvUnitPriceThird.text = priceDiscount.toString()
                        owner.binding!!.tvOldPriceThird.text =
                            HtmlCompat.fromHtml("<s>" + NumberFormat.getNumberInstance(
                                Locale.US
                            )
                                .format(priceNormalMonth) + pricingPhases[0].priceCurrencyCode + "</s>", 0)
                        // Type 1 selects this third row and product id 2.
                        owner.binding!!.layoutPlanThird.setOnClickListener(
                            PlanSelectListener2(
                                owner,
                                productDetailsExa1,
                                1
                            )
                        )
                    }

                }
            }
        }
    }
}
