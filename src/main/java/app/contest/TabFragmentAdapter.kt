/*
 * Supplies the pages of a ViewPager2 from pageType: 1, 2, 3 and 4 each pick a fixed list of
 * fragments, and any other value gives the contest pair. The page count comes from a list built
 * once at construction, while each createFragment call rebuilds the list and returns the entry at
 * position.
 */
package app.contest

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.comic.contest.HomeFragment
import app.subscription.SubscriptionFragment
import app.subscription.SubscriptionFragment2
import app.create.FreeComicCreateFragment
import app.comiclist.ComicHistoryFragment as ComicListHistoryFragment
import app.pages.first.FirstPageFragment
import app.pages.second.SecondPageFragment
import app.pages.third.ThirdPageFragment
import settings.SettingsFragment

class TabFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val pageType: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The adapter's fragments give the page count; createFragment builds a fresh set, so each
     * request for a position gets a new fragment object of the same type.
     */
    val fragments: List<Fragment> = newFragments()

    private fun newFragments(): List<Fragment> = when (pageType) {

        1 -> listOf(
            SubscriptionFragment2().apply { arguments = Bundle() },
            SubscriptionFragment().apply { arguments = Bundle() }
        )

        2 -> listOf(
            HomeFragment().apply { arguments = Bundle() },
            app.ui.history.ComicHistoryFragment().apply { arguments = Bundle() },
            SettingsFragment().apply { arguments = Bundle() }
        )

        3 -> listOf(
            ComicListHistoryFragment().apply { arguments = Bundle() },
            FreeComicCreateFragment().apply { arguments = Bundle() }
        )

        // Only this set is created without an arguments Bundle; the others each get an empty one.
        4 -> listOf(
            FirstPageFragment(),
            SecondPageFragment(),
            ThirdPageFragment()
        )

        else -> listOf(
            ContestFragment().apply { arguments = Bundle() },
            ContestNewComicsFragment().apply { arguments = Bundle() }
        )
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Position must be below the count for this pageType; every call creates all of the set's
     * fragments and keeps one.
     */
    override fun createFragment(position: Int): Fragment = newFragments()[position]
}
