package app.tabs

import android.view.KeyEvent
import androidx.viewpager2.widget.ViewPager2
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseVer3Activity
import com.google.android.material.tabs.TabLayout

// kind 0 drives a ViewPager2, any other kind scrolls the purchase screen
class PagerTabListener(val target: KeyEvent.Callback, val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            // Kind 0 requires target to be a ViewPager2. It is called with the tab's position and
            // true.
            0 -> (target as ViewPager2).setCurrentItem(tab.position, true)
            else -> {
                val act = target as InAppPurchaseVer3Activity
                // Tab 0 scrolls to the top of topFragment, and any other tab scrolls to the
                // bottom of topFragment.
                if (act.binding.tabLayout.selectedTabPosition == 0) {
                    act.binding.scrollView.smoothScrollTo(0, act.binding.topFragment.top)
                } else {
                    act.binding.scrollView.smoothScrollTo(0, act.binding.topFragment.bottom)
                }
            }
        }
    }

    /**
     * Only onTabSelected reacts to a tab. The other two callbacks are ignored.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
