/*
 * Builds an intro screen of swipeable fragment pages with a dots indicator and a button, and may
 * load an interstitial ad first. initViews sets the pager's adapter, then reads that same adapter
 * back to wire the indicator, so the assignment has to come before the wiring.
 * shouldShowInterstitial uses stored preferences to decide whether the ad load runs at all.
 */
package com.ralledor.comiforge.ui.introduce

import app.contest.ContestAdLoadListener
import app.contest.TabFragmentAdapter

import app.databinding.DotsPagerBinding

import pager.IndicatorPager

import observer.AdapterObserver

import indicator.DotsIndicatorHelper

import app.ui.listener.AppStateListener
import app.ui.listener.SwitchClickListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.base.BaseActivity

import app.settings.SettingsViewModel

class IntroductionActivity : BaseActivity<DotsPagerBinding, SettingsViewModel>() {

    companion object {
        const val START_POSITION = 0;
    }

    var interstitialAd: InterstitialAd? = null


    override fun initViews() {

        if (shouldShowInterstitial()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                keyAdsManager.prefs.keyInterInApp,
                adRequest,
                ContestAdLoadListener(4, this)
            )
        }

        val adapter = TabFragmentAdapter(
            supportFragmentManager,
            lifecycle, 4
        )

        binding.pager.adapter = adapter
        val dotsIndicator =
            binding.dotsIndicator

        val viewPager = binding.pager

        // Throws only when the pager has no adapter. The assignment a few lines above keeps this
        // from firing, so moving that assignment below this point would break startup.
        val pagerAdapter = viewPager.adapter
            ?: throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
        val indicatorHelper = DotsIndicatorHelper(0, dotsIndicator)
        // Registering the observer on the adapter lets adapter data changes reach the indicator
        // helper.
        pagerAdapter.registerAdapterDataObserver(AdapterObserver(1, indicatorHelper))
        dotsIndicator.setPager(IndicatorPager(20, viewPager))
        dotsIndicator.refreshDots()
        binding.pager.registerOnPageChangeCallback(AppStateListener(1))


        binding.button.setOnClickListener(
            SwitchClickListener(
                11,
                this
            )
        )

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_introduction
    }


    override fun applyDarkTheme() {
    }

    override fun applyLightTheme() {
    }

    override fun getViewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }


    /**
     * Returns true only when the intro ad flag is on and the open count is a multiple of the
     * configured interval. For example, 6 opens with an interval of 3 gives 6 % 3 == 0 and returns
     * true, while 7 opens gives 1 and returns false.
     */
    fun shouldShowInterstitial(): Boolean {
        if (!sharedPreferences.interstitialAdsOnIntro) {
            return false
        }

        val timesOpenApp = sharedPreferences.timesOpenApp
        val onIntroTimesShowInterstitialAds =
            sharedPreferences.onIntroTimesShowInterstitialAds

        return timesOpenApp % onIntroTimesShowInterstitialAds == 0
    }


}
