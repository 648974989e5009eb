/*
 * Builds a tabbed store screen. Its ViewPager2 pages come from StorePagerAdapter, built for
 * premium or non-premium users, and TabLayoutMediator keeps the tabs in step. On open it logs
 * analytics, marks the app as in purchase, and can jump to a tab given in the intent. Immersive
 * mode is reapplied whenever the window regains focus.
 */
package com.ralledor.comiforge.ui.subscription.store

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import app.tasks2.MultiCallback
import app.util.ViewExt
import com.google.android.material.tabs.TabLayoutMediator
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.base.BaseActivity
import app.databinding.TabPagerBaseBinding
import app.ui.listener.AppStateListener
import pager.StorePagerAdapter
import purchase.PurchaseClickListener
import app.subscription3.SubscriptionViewModel
import store.StoreFragment
import util.accentColors
import util.stateColors

class InAppPurchaseActivity : BaseActivity<TabPagerBaseBinding, SubscriptionViewModel>() {
    override fun getViewModelClass() = SubscriptionViewModel::class.java

    override fun getLayoutId() = 2131558435

    override fun applyDarkTheme() {

    }

    override fun applyLightTheme() {
        // Tab text colours come from a state list built from the stateColors and accentColors
        // arrays, which are paired by index.
        binding.tabLayout.setTabTextColors(
            ColorStateList(
                stateColors,
                accentColors)
        )
        binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(2131099827, null))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on each focus gain, so the hidden navigation bar is requested again after
        // dialogs or other windows take focus.
        if (hasFocus) {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    override fun initViews() {
        if (sharedPreferences.firstOpen) {
            firebaseAnalytics.logEvent("first_open_in_app_purchase", null)
        }
        firebaseAnalytics.logEvent("open_in_app_purchase", null)
        AppApplication.isInPurchase = true

        storeFragment = StoreFragment()
        storeFragment.arguments = Bundle()

        // isPremium is passed as a Boolean value, so the pages reflect the premium state when the
        // screen opened.
        val adapter = StorePagerAdapter(AppApplication.isPremium, supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter

        // attach needs the pager to have an adapter already, which is why the adapter is set on
        // the line above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, MultiCallback(25, this)).attach()

        ViewExt.visible(binding.btnClose)

        binding.viewPager.registerOnPageChangeCallback(AppStateListener(2))

        binding.btnClose.setOnClickListener(PurchaseClickListener(this, 0))
        binding.footerLayout.setOnClickListener(PurchaseClickListener(this, 1))

        if (intent.extras != null) {
            val bundle = intent.extras
            // Uses tab 0 when the key is missing. Extras were checked non-null, so the !! below
            // holds.
            val tabSelection = bundle?.getInt("EXTRA_TYPE_ENERGY_TO_CHANGE_SCREEN", 0)
            binding.viewPager.setCurrentItem(tabSelection!!)
        }
    }

    lateinit var storeFragment: StoreFragment

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
