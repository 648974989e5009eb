package pager

import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * The pages of a ViewPager2 as a dots indicator sees them. [kind] tells the indicator
 * setups apart (20: the intro pager); every kind reads the pager the same way.
 */
class IndicatorPager(val kind: Int, private val viewPager: ViewPager2) : DotsIndicator.Pager {
    override fun getCount(): Int = viewPager.adapter?.itemCount ?: 0

    override fun getCurrentItem(): Int = viewPager.currentItem

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    override fun addOnPageChangeListener(onPageChangeListenerHelper: DotsIndicator.OnPageChangeListenerHelper) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageChangeListenerHelper.onPageScrolled(position, positionOffset)
            }
        })
    }
}
