/*
 * Hosts the shop screen: a view pager filled by TabFragmentAdapter, tab buttons wired to
 * ShopTabClickListener by a fixed index, and a PageChangeDispatcher registered on the same pager.
 * When AppApplication.showOneTimeSubFlag is set, showLightningTab takes over: it pins the pager on
 * page 1 and gives two of the buttons different listeners.
 */
package com.ralledor.comiforge.uiv2.shop

import android.os.Bundle
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.base.BaseActivity
import app.databinding.PagerCardsBinding
import app.subscription.ClickListener
import app.subscription.ShopTabClickListener
import app.contest.PageChangeDispatcher
import app.contest.TabFragmentAdapter
import scene.SelectSceneBottomSheet as SceneSelectSheet
import analytics.AnalyticsTracker
import app.subscription3.SubscriptionViewModel

class InAppPurchaseShopActivity : BaseActivity<PagerCardsBinding, SubscriptionViewModel>() {
    companion object {
        /**
         * Index 0, passed to ClickListener for both buttons that showLightningTab rebinds.
         */
        const val DEFAULT_TAB: Int = 0
    }

    var tabFragment: SceneSelectSheet? = null

    override fun getLayoutId(): Int = R.layout.activity_in_app_purchase_ver4

    override fun initViews() {
        val bundle = Bundle()
        tabFragment = SceneSelectSheet()
        tabFragment!!.arguments = bundle

        //link button click event to view pager item
        binding.btnTabNormal.setOnClickListener(ShopTabClickListener(this, 0))
        // Buttons 0 and 1 always get index listeners here. Buttons 2 and 3 get them only in the
        // flag-off branch below.
        binding.btnTabOneTime.setOnClickListener(ShopTabClickListener(this, 1))
        //setting adapter for ViewPager
        binding.viewPager.adapter =
            TabFragmentAdapter(supportFragmentManager, lifecycle, 1)
        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(1, this))

        // The two branches are exclusive. With the flag off, buttons 2 and 3 get index listeners.
        // With it on, showLightningTab binds them to ClickListener(DEFAULT_TAB) and locks the
        // pager.
        if (!AppApplication.showOneTimeSubFlag) {
            binding.btnTabSub.setOnClickListener(ShopTabClickListener(this, 2))
            binding.btnTabLightning.setOnClickListener(ShopTabClickListener(this, 3))
        } else {
            showLightningTab()
        }

        // If the intent extra lightning_tab is true, the pager moves to page 1. Without the extra,
        // the default false leaves the pager where the steps above put it.
        if (intent.getBooleanExtra("lightning_tab", false)) {
            binding.viewPager.setCurrentItem(1)
        }

        AnalyticsTracker.observe(
            14,
            this
        ) { _: Bundle? -> }
    }

    override fun getViewModelClass(): Class<SubscriptionViewModel> {
        return SubscriptionViewModel::class.java
    }

    override fun applyDarkTheme() {

    }

    override fun applyLightTheme() {

    }

    //Show onetime
    fun showLightningTab() {
        binding.viewPager.setCurrentItem(1)
        // Turning off user input stops swiping away from page 1, so while this mode is on only
        // code can change the page.
        binding.viewPager.isUserInputEnabled = false

        binding.btnTabLightning.setOnClickListener(ClickListener(DEFAULT_TAB))
        binding.btnTabSub.setOnClickListener(ClickListener(DEFAULT_TAB))
    }
}
