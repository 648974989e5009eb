/*
 * Lets the user pick an app language from a list and then moves on. initViews fills the list,
 * enables the next button only when a language is already stored, and picks the layout from the
 * "fromSetting" extra. From settings, it shows back and next and hides the ad frame. Otherwise it
 * shows continue and, for non-premium users, attaches, hides or waits for an ad.
 * saveLanguageAndContinue stores the choice, starts the next screen, applies the locale to this
 * activity's resources and finishes. The receiver flag links initViews to onDestroy.
 */
package com.ralledor.comiforge.ui.language

import app.databinding.VideoAdBinding
import app.databinding.BaseMainBinding

import androidx.core.content.ContextCompat

import ads.ContestNavigator

import app.util.ConsentManager
import app.util.attachAd
import app.util.getLanguages
import app.util.loadCount

import app.util.media.BroadcastDispatcher

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI

import settings.LanguageAdapter
import settings.LanguageClickListener
import app.settings.SettingsViewModel

import java.util.Locale

import analytics.AnalyticsTracker

class LanguageActivity : BaseActivity<BaseMainBinding, SettingsViewModel>() {

    companion object {
        const val START_POSITION = 0
    }

    lateinit var languageManager: ConsentManager
    lateinit var adapter: LanguageAdapter

    /**
     * Seeded from the stored preference in initViews. saveLanguageAndContinue dereferences it with
     * !!, so it must be non-null by the time that method runs.
     */
    var selectedLanguageCode: String? = null
    /**
     * Set to true only in the branch that registers languageReceiver. onDestroy checks it because
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    var receiverRegistered = false

    override fun initViews() {
        languageManager = ConsentManager(this)

        adapter = LanguageAdapter(getLanguages(this), sharedPreferences, this)

        val linearLayoutManager = LinearLayoutManager(this)


        binding.listView.adapter = adapter
        binding.listView.layoutManager = linearLayoutManager
        selectedLanguageCode = sharedPreferences.languageSelected
        // An empty stored value means no language has been saved yet, so the next button starts
        // disabled.
        if (sharedPreferences.languageSelected != "") {
            binding.btnNext.isEnabled = true
            binding.btnNext.setBackgroundResource(R.drawable.signin_button)
        } else {
            binding.btnNext.isEnabled = false
            binding.btnNext.setBackgroundResource(2131099734)
        }

        binding.btnNext.setOnClickListener(LanguageClickListener(this, 0))
        binding.btnContinue.setOnClickListener(LanguageClickListener(this, 1))
        // Bundle.getInt returns 0 for a missing key, so only an explicit 1 selects the settings
        // layout.
        if (intent.extras != null && intent.extras?.getInt("fromSetting") == 1) {
            ViewExt.visible(binding.btnBack)
            ViewExt.gone(binding.adFrame)

            ViewExt.gone(binding.btnContinue)
            ViewExt.visible(binding.btnNext)
        } else {

            if (!AppApplication.isPremium) {
                when {
                    // With no ad and a loadCount of 0, the activity registers a receiver for the
                    // broadcast action. With no ad and a non-zero count, it hides the frame. In
                    // every other case it inflates a binding and attaches the ad to the frame.
                    ContestNavigator.languageAd == null && loadCount == 0 -> {
                        val filter = IntentFilter("REQUEST_EXTRA_DATA_TO_LANGUAGE")
                        registerReceiver(languageReceiver, filter)
                        receiverRegistered = true
                    }

                    ContestNavigator.languageAd == null && loadCount != 0 -> {
                        ViewExt.gone(binding.adFrame)

                    }

                    else -> {
                        val adBinding = VideoAdBinding.inflate(layoutInflater)
                        attachAd(
                            ContestNavigator.languageAd,
                            adBinding,
                            null,
                            binding.adFrame
                        )
                    }
                }
            } else {
                ViewExt.gone(binding.adFrame)

            }
            ViewExt.gone(binding.btnBack)
            ViewExt.visible(binding.btnContinue)
            ViewExt.gone(binding.btnNext)
        }

        binding.btnBack.setOnClickListener(LanguageClickListener(this, 2))

        // Restores the highlight by giving the adapter the id of the first language whose code
        // matches the stored one. With an empty or unmatched stored code, the list shows no
        // selection.
        val languageSelected = getLanguages(this).filter { item ->
            item.code == sharedPreferences.languageSelected
        }
        if (languageSelected.isNotEmpty()) {
            adapter.selectedId = languageSelected[0].id
            adapter.notifyDataSetChanged()
        }
        val appApplication = application as AppApplication
        binding.coordinatorRoot.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }

    override fun applyDarkTheme() {
        binding.coordinatorRoot.setBackgroundResource(R.color.colorDarkBackground)
        binding.imgNext.setColorFilter(ContextCompat.getColor(binding.imgNext.context, R.color.colorWhite))
    }

    override fun applyLightTheme() {
        binding.coordinatorRoot.setBackgroundResource(R.color.colorLightBackground)
        ViewExt.setTextColorRes(
            binding.tvTitle,
            2131099735
        )
        binding.imgBack.setColorFilter(ContextCompat.getColor(binding.imgBack.context, 2131099735))
        binding.imgNext.setColorFilter(ContextCompat.getColor(binding.imgNext.context, 2131099827))
    }

    override fun getViewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

    /**
     * The preference is written before the locale block so that the block reads the new code; for
     * example, "fr" becomes Locale("fr") and is set as the default. A fromSetting value of 1
     * routes to the splash screen, and anything else routes to the main screen. The next screen is
     * started before the locale is applied and before finish is called.
     */
    fun saveLanguageAndContinue() {
        val isPremium = AppApplication.isPremium
        sharedPreferences.languageSelected = selectedLanguageCode!!
        firebaseAnalytics.logEvent(
            "click_next_in_language",
            null as Bundle?
        )
        val saved = if (intent.extras != null && intent.extras?.getInt("fromSetting") == 1) {
            Intent(this, SplashActivityNewUI::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
        startActivity(saved)
        if (sharedPreferences.languageSelected != "") {
            val languageSelected = sharedPreferences.languageSelected
            val locale = Locale(languageSelected)
            Locale.setDefault(locale)
            // The cast requires languageManager to have been built with this activity, as
            // initViews does. Calling this method before initViews would hit an uninitialized
            // lateinit property.
            val resources = (languageManager.owner as LanguageActivity).resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        AnalyticsTracker.track(15, true)
        finish()
        AnalyticsTracker.trackActivity(this)
    }

    override fun onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(languageReceiver)
        }
        super.onDestroy()
    }

    val languageReceiver = BroadcastDispatcher(5, this)

}
