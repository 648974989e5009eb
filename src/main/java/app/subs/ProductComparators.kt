package app.subs

import com.android.billingclient.api.ProductDetails
import com.ralledor.comiforge.data.model.subs.ProductSubs

/**
 * Orders the subscription products of the plan lists. Kinds 2 and 3 compare ProductDetails by the
 * price of the first pricing phase of their first offer; kind 4 compares pricing phases by price.
 */
class ProductComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(obj1: Any?, obj2: Any?): Int = when (kind) {
        4 -> compareValues(
            (obj1 as ProductDetails.PricingPhase).priceAmountMicros,
            (obj2 as ProductDetails.PricingPhase).priceAmountMicros
        )
        else -> compareValues(firstPhasePrice(obj1 as ProductDetails), firstPhasePrice(obj2 as ProductDetails))
    }

    private fun firstPhasePrice(product: ProductDetails): Long =
        product.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros
}

/**
 * Orders the pricing phases of one subscription offer by price, cheapest first (kinds 0 and 1).
 */
class PhaseComparator(private val kind: Int) : Comparator<ProductDetails.PricingPhase> {
    override fun compare(phase1: ProductDetails.PricingPhase, phase2: ProductDetails.PricingPhase): Int =
        compareValues(phase1.priceAmountMicros, phase2.priceAmountMicros)
}

/**
 * Orders the one-time lightning packs by price, cheapest first (kind 5).
 */
class ProductSubsComparator(private val kind: Int) : Comparator<ProductSubs> {
    override fun compare(product1: ProductSubs, product2: ProductSubs): Int =
        compareValues(product1.price, product2.price)
}
