package indicator

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Keeps a dots indicator in step with its pager: [refresh] redraws the dots for the current page
 * count and page. [kind] tells the indicator setups apart (0: the intro).
 */
class DotsIndicatorHelper(val kind: Int, val dotsIndicator: DotsIndicator) {
    fun refresh() {
        dotsIndicator.refreshDots()
    }
}
