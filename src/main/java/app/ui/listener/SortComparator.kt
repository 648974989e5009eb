/*
 * Offers many orderings behind one Comparator, chosen by the mode given at construction. compare
 * casts both arguments to the type that mode expects and compares one key. A list sorted with a
 * given mode must therefore hold only that type, or the cast throws ClassCastException. Most modes
 * sort in ascending order through compareValues, which puts a null key before any value. Modes 1
 * and 16 use their own rules, and any mode above 28 or below 0 falls to the price comparison in
 * the else branch.
 */
package app.ui.listener

import R.V_2
import android.view.View
import app.migration.SortableItem
import app.migration.SortableRecord
import com.ralledor.comiforge.data.model.general.ComicMasterData
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.model.subs.ProductSubs

class SortComparator(private val mode: Int) : Comparator<Any> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        when (mode) {
            0 -> {
                val item1 = obj1 as com.android.billingclient.api.ProductDetails.PricingPhase
                val item2 = obj2 as com.android.billingclient.api.ProductDetails.PricingPhase
                // Sorts by billingCycleCount in ascending order; for example, counts 12, 1 and 0
                // sort as 0, 1, 12.
                return compareValues(item1.billingCycleCount, item2.billingCycleCount)
            }

            1 -> {
                val label1 = obj1 as View
                val label2 = obj2 as View
                val viewMap = V_2.a
                val z = androidx.core.view.ViewCompat.getZ(label1)
                val z2 = androidx.core.view.ViewCompat.getZ(label2)
                // Higher elevation sorts first
                if (z > z2) return -1
                // Only reached when z is neither greater nor less than z2, meaning the values are
                // equal, so tied views keep their relative order under a stable sort. A NaN
                // elevation also ends here.
                if (!(z < z2)) return 0
                return 1
            }

            // Modes 2 to 5 share one body keyed on currentRank. Modes 7 to 9, 26 to 28 and the
            // else branch likewise all key on PricingPhase.priceAmountMicros.
            2 -> {
                val rank1 = obj1 as ContestMasterData.ContestComic
                val rank2 = obj2 as ContestMasterData.ContestComic
                // Sorts by currentRank in ascending order; for example, ranks 3, 1 and 2 sort as
                // 1, 2, 3.
                return compareValues(rank1.currentRank, rank2.currentRank)
            }

            3 -> {
                val item1 = obj1 as ContestMasterData.ContestComic
                val item2 = obj2 as ContestMasterData.ContestComic
                return compareValues(item1.currentRank, item2.currentRank)
            }

            4 -> {
                val rank1 = obj1 as ContestMasterData.ContestComic
                val rank2 = obj2 as ContestMasterData.ContestComic
                return compareValues(rank1.currentRank, rank2.currentRank)
            }

            5 -> {
                val rank1 = obj1 as ContestMasterData.ContestComic
                val rank2 = obj2 as ContestMasterData.ContestComic
                return compareValues(rank1.currentRank, rank2.currentRank)
            }

            6 -> {
                // Modes 6 and 18 both take ProductSubs, but mode 6 keys on generationNumber and
                // mode 18 on price.
                val item1 = obj1 as ProductSubs
                val item2 = obj2 as ProductSubs
                return compareValues(item1.generationNumber, item2.generationNumber)
            }

            7 -> {
                val item1 = obj1 as com.android.billingclient.api.ProductDetails.PricingPhase
                val item2 = obj2 as com.android.billingclient.api.ProductDetails.PricingPhase
                return compareValues(item1.priceAmountMicros, item2.priceAmountMicros)
            }

            8 -> {
                val item1 = obj1 as com.android.billingclient.api.ProductDetails.PricingPhase
                val item2 = obj2 as com.android.billingclient.api.ProductDetails.PricingPhase
                return compareValues(item1.priceAmountMicros, item2.priceAmountMicros)
            }

            9 -> {
                val item1 = obj1 as com.android.billingclient.api.ProductDetails.PricingPhase
                val item2 = obj2 as com.android.billingclient.api.ProductDetails.PricingPhase
                return compareValues(item1.priceAmountMicros, item2.priceAmountMicros)
            }

            10 -> {
                // Sorts map entries by their Int key. The generic cast is unchecked because of
                // erasure, so entries with another key type are not rejected at this line.
                val key1 = obj1 as Map.Entry<Int, *>
                val key2 = obj2 as Map.Entry<Int, *>
                return compareValues(key1.key, key2.key)
            }

            11 -> {
                val key1 = obj1 as Map.Entry<Int, *>
                val key2 = obj2 as Map.Entry<Int, *>
                return compareValues(key1.key, key2.key)
            }

            12 -> {
                // Uses the same key name as mode 13 but a different type: mode 12 expects
                // SortableItem and mode 13 expects SortableRecord.
                val order1 = obj1 as SortableItem
                val order2 = obj2 as SortableItem
                return compareValues(order1.sortKey, order2.sortKey)
            }

            13 -> {
                val order1 = obj1 as SortableRecord
                val order2 = obj2 as SortableRecord
                return compareValues(order1.sortKey, order2.sortKey)
            }

            14 -> {
                val item1 = obj1 as ScriptModelScene
                val item2 = obj2 as ScriptModelScene
                return compareValues(item1.order, item2.order)
            }

            15 -> {
                val item1 = obj1 as IntArray
                val item2 = obj2 as IntArray
                // Compares only element 0, by subtraction. For [2, 9] against [5, 0] the result is
                // -3, so [2, 9] sorts first. An empty array throws.
                return item1[0] - item2[0]
            }

            16 -> {
                val task1 = obj1 as androidx.recyclerview.widget.p_2
                val task2 = obj2 as androidx.recyclerview.widget.p_2
                // Uses three tiers. First, entries whose d is null go after entries whose d is
                // set. Next, entries whose a is true go first. Then b sorts in descending order,
                // and finally c sorts in ascending order.
                return if (task1.d == null != (task2.d == null)) {
                    if (task1.d == null) 1 else -1
                } else if (task1.a == task2.a) {
                    // Example: with a true for both and b values 3 and 5, diff is 5 - 3 = 2 and
                    // task2 sorts first. With equal b and c values 4 and 1, the result is 3, which
                    // also puts task2 first.
                    val diff = task2.b - task1.b
                    if (diff != 0) diff else task1.c - task2.c
                } else if (task1.a) -1 else 1
            }

            17 -> {
                val rank1 = obj1 as ContestMasterData.ContestComic
                val rank2 = obj2 as ContestMasterData.ContestComic
                // Unlike modes 2 to 5, this mode keys on finalRank instead of currentRank.
                return compareValues(rank1.finalRank, rank2.finalRank)
            }

            18 -> {
                val item1 = obj1 as ProductSubs
                val item2 = obj2 as ProductSubs
                return compareValues(item1.price, item2.price)
            }

            19 -> {
                val order1 = obj1 as ComicMasterData.ComicBanner
                val order2 = obj2 as ComicMasterData.ComicBanner
                return compareValues(order1.order, order2.order)
            }

            20 -> {
                val item1 = obj1 as ComicMasterData.ComicConfig
                val item2 = obj2 as ComicMasterData.ComicConfig
                return compareValues(item1.order, item2.order)
            }

            21 -> {
                val order1 = obj1 as ComicMasterData.ComicConfig
                val order2 = obj2 as ComicMasterData.ComicConfig
                return compareValues(order1.order, order2.order)
            }

            22 -> {
                val order1 = obj1 as ContestMasterData.ContestReward
                val order2 = obj2 as ContestMasterData.ContestReward
                return compareValues(order1.rank, order2.rank)
            }

            23 -> {
                val position1 = obj1 as View
                val position2 = obj2 as View
                // Sorts by top edge in ascending order, so the view nearest its parent's top comes
                // first. For example, tops 120 and 40 give 80, which puts the second view first.
                return position1.top - position2.top
            }

            24 -> {
                // Uses obj1's natural ordering against obj2. obj1 must be a non-null Comparable or
                // the cast throws, and how obj2 is handled depends on obj1's compareTo.
                val time1 = obj1 as Comparable<Any?>
                return time1.compareTo(obj2)
            }

            25 -> {
                // A null subscriptionOfferDetails, a null first entry, or an empty offer or phase list throws before anything is
                // compared.
                val minPrice1 = (obj1 as com.android.billingclient.api.ProductDetails).subscriptionOfferDetails!![0]!!.pricingPhases.pricingPhaseList[0]!!.priceAmountMicros
                val minPrice2 = (obj2 as com.android.billingclient.api.ProductDetails).subscriptionOfferDetails!![0]!!.pricingPhases.pricingPhaseList[0]!!.priceAmountMicros
                // Sorts products in ascending order by the price in micros of the first pricing
                // phase of their first subscription offer.
                return compareValues(minPrice1, minPrice2)
            }

            26 -> {
                val item1 = obj1 as com.android.billingclient.api.ProductDetails.PricingPhase
                val item2 = obj2 as com.android.billingclient.api.ProductDetails.PricingPhase
                return compareValues(item1.priceAmountMicros, item2.priceAmountMicros)
            }

            27 -> {
                val item1 = obj1 as com.android.billingclient.api.ProductDetails.PricingPhase
                val item2 = obj2 as com.android.billingclient.api.ProductDetails.PricingPhase
                return compareValues(item1.priceAmountMicros, item2.priceAmountMicros)
            }

            28 -> {
                val item1 = obj1 as com.android.billingclient.api.ProductDetails.PricingPhase
                val item2 = obj2 as com.android.billingclient.api.ProductDetails.PricingPhase
                return compareValues(item1.priceAmountMicros, item2.priceAmountMicros)
            }

            else -> {
                val item1 = obj1 as com.android.billingclient.api.ProductDetails.PricingPhase
                val item2 = obj2 as com.android.billingclient.api.ProductDetails.PricingPhase
                return compareValues(item1.priceAmountMicros, item2.priceAmountMicros)
            }
        }
    }
}
