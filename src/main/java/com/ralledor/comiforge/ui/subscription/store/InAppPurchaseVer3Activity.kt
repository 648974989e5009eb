/*
 * Builds a second store screen with two manual tabs, PREMIUM at position 0 and SHOP at position 1.
 * Their selections go to PagerTabListener. Fragments are added straight into two containers:
 * PremiumFragment at the top only for non-premium users, and SubscriptionFragment at the bottom
 * always. A tab index passed in the intent is applied one second after setup through
 * EnergyScreenTask. On each resume, premium users have the list container hidden.
 */
package com.ralledor.comiforge.ui.subscription.store

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.base.BaseActivity
import app.databinding.ScrollTabsBinding
import app.subscription2.PremiumFragment
import purchase.ShopClickListener
import app.subscription3.SubscriptionViewModel
import store.StoreFragment
import app.subscription3.SubscriptionFragment
import app.tabs.PagerTabListener
import tasks.EnergyScreenTask

class InAppPurchaseVer3Activity : BaseActivity<ScrollTabsBinding, SubscriptionViewModel>() {
    override fun getViewModelClass() = SubscriptionViewModel::class.java

    override fun getLayoutId() = 2131558436

    override fun applyDarkTheme() {

    }

    override fun applyLightTheme() {
        binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(2131099827, null))
    }

    override fun onResume() {
        super.onResume()

        // Premium users get no upsell list
        if (AppApplication.isPremium) {
            ViewExt.gone(binding.listFragment)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplied on each focus gain, so the navigation bar stays hidden after other windows
            // take focus.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    override fun initViews() {
        AppApplication.isInPurchase = true

        // Created with empty arguments and kept in shopFragment.
        shopFragment = StoreFragment()
        shopFragment.arguments = Bundle()
        ViewExt.visible(binding.btnClose)

        binding.btnClose.setOnClickListener(ShopClickListener(this, 0))
        binding.rightPanel.setOnClickListener(ShopClickListener(this, 1))

        // The add order fixes the positions: PREMIUM is tab 0 and SHOP is tab 1.
        binding.tabLayout.newTab().let {
            it.setText("PREMIUM")
            binding.tabLayout.addTab(it)
        }
        binding.tabLayout.newTab().let {
            it.setText("SHOP")
            binding.tabLayout.addTab(it)
        }

        // Added after the tabs, so the automatic selection of the first added tab is not delivered
        // to this listener.
        binding.tabLayout.addOnTabSelectedListener(PagerTabListener(this, 1))

        if (intent.extras != null) {
            val bundle = intent.extras
            // Defaults to 0 when the key is missing, but is null if getExtras returns null on this
            // second read.
            val tabSelection = bundle?.getInt("EXTRA_TYPE_ENERGY_TO_CHANGE_SCREEN", 0)
            // Posted to the main looper with a 1000 ms delay, so the tab change runs after the
            // fragments added below are committed.
            Handler(Looper.getMainLooper()).postDelayed(EnergyScreenTask(tabSelection, 11, this), 1000L)
        }

        // Non-premium users get PremiumFragment in the top container. The subscription fragment
        // below is added for everyone.
        if (!AppApplication.isPremium) {
            val premiumFragment = PremiumFragment()
            premiumFragment.arguments = Bundle()
            supportFragmentManager.beginTransaction().add(R.id.top_fragment_0121, premiumFragment).commit()
        }
        val subscriptionFragment = SubscriptionFragment()
        subscriptionFragment.arguments = Bundle()
        supportFragmentManager.beginTransaction().add(R.id.bottom_fragment_022a, subscriptionFragment).commit()
    }

    lateinit var shopFragment: StoreFragment

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
