package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.subscription2.PremiumFragment
import app.subscription3.SubscriptionFragment

/**
 * The pages of InAppPurchaseActivity: the premium subscription and the lightning packs, or only the
 * lightning packs for a premium user (the tab labels come from MultiCallback kind 25). The premium
 * flag is read once, when the screen opens.
 */
class StorePagerAdapter(
    isPremium: Boolean,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val premium = isPremium

    override fun getItemCount(): Int = if (premium) 1 else 2

    override fun createFragment(position: Int): Fragment =
        if (premium || position == 1) SubscriptionFragment() else PremiumFragment()
}
