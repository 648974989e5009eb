/*
 * Sends a click to a BottomNavView: modes 0 to 3 select the tab with that index, and any other
 * mode calls the listener's onAddClick instead.
 */
package app.ui.listener

import android.view.View

class BottomNavClickListener(private val bottomNavView: BottomNavView, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> bottomNavView.selectTab(0)
            1 -> bottomNavView.selectTab(1)
            2 -> bottomNavView.selectTab(2)
            3 -> bottomNavView.selectTab(3)
            else -> bottomNavView.bottomClickListener.onAddClick()
        }
    }
}
