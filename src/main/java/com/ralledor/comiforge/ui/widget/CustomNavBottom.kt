/*
 * Builds two BottomNavView bars from data-bound layouts: a three-tab bar wired through
 * PageClickListener with indices 0 to 2, and a five-slot bar wired through BottomNavClickListener
 * with indices 0 to 4. Both bars are handed the same BottomClickListener, taken from the hosting
 * context. Only the five-slot bar is added to this frame, so it is the one shown.
 */
package com.ralledor.comiforge.ui.widget

import app.ui.listener.BottomNavClickListener
import app.ui.listener.BottomNavView
import app.ui.listener.PageClickListener
import app.databinding.BottomNavBinding
import app.databinding.BottomTabBinding
import color.ViewColors
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.interfaces.BottomClickListener
import com.ralledor.comiforge.data.preferences.SharedPreferences

class CustomNavBottom(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val navBar: BottomNavView

    init {
        SharedPreferences(context)
        // Its tabs are inflated into it with attachToRoot true, but this bar is never passed to
        // addView here.
        val navBarOld = BottomNavView(context, null, 0)
        FirebaseAnalytics.getInstance(context)
        SharedPreferences(context)
        val tabBinding = DataBindingUtil.inflate<BottomTabBinding>(
            LayoutInflater.from(context),
            2131558457,
            navBarOld,
            true
        ) as BottomTabBinding
        navBarOld.binding = tabBinding
        navBarOld.resetIcons()
        tabBinding.tabOne.setOnClickListener(
            PageClickListener(navBarOld, 0)
        )
        tabBinding.tabTwo.setOnClickListener(
            PageClickListener(navBarOld, 1)
        )
        tabBinding.tabThree.setOnClickListener(
            PageClickListener(navBarOld, 2)
        )

        // Each tab index below identifies which slot was pressed when the click reaches
        // BottomNavClickListener.
        navBar = BottomNavView(context, null, 1)
        val navBinding = DataBindingUtil.inflate<BottomNavBinding>(
            LayoutInflater.from(context),
            2131558458,
            navBar,
            true
        ) as BottomNavBinding
        navBar.binding = navBinding
        // Five tabs map to indices 0 to 4; the fifth, Add, is wired after the indicator colors are set.
        navBinding.tabOne.setOnClickListener(
            BottomNavClickListener(navBar, 0)
        )
        navBinding.tabTwo.setOnClickListener(
            BottomNavClickListener(navBar, 1)
        )
        navBinding.tabThree.setOnClickListener(
            BottomNavClickListener(navBar, 2)
        )
        navBinding.tabFour.setOnClickListener(
            BottomNavClickListener(navBar, 3)
        )

        // The same border_color resource is passed for both colour arguments of the third tab's
        // label.
        ViewColors.setColors(
            navBinding.tab3Label,
            navBar.resources.getColor(R.color.border_color),
            navBar.resources.getColor(
                R.color.border_color
            )
        )

        navBinding.btnAdd.setOnClickListener(
            BottomNavClickListener(navBar, 4)
        )

        // Unchecked cast: the widget must be inflated with a context that implements
        // BottomClickListener, or construction fails with a ClassCastException.
        val bottomClickListener = context as BottomClickListener
        navBar.bottomClickListener = bottomClickListener
        navBarOld.bottomClickListener = bottomClickListener

        // Only navBar becomes a child of this frame.
        addView(navBar)
    }
}
