/*
 * Runs the launch screen. It logs open events, hides the system bars, resets per-session
 * preference counters, starts the ad service for non-premium users and launches loadSplashData.
 * Two LiveData streams, navigation and answers, are observed through SplashResultHandler instances
 * built with different codes. A 14-second ProgressCountdownTimer fills the progress bar, and a
 * SplashPollTask is posted on the main handler one second after start. navigateToMain opens
 * MainActivity, cancels the pending poll task and finishes this screen.
 */
package com.ralledor.comiforge.ui.new_splash

import analytics.AnalyticsTracker
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.service.AdService
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.main.MainActivity
import androidx.core.content.ContextCompat
import app.prompt.FunctionObserver
import app.ui.listener.ComicTaskCoroutine
import app.databinding.LoadingBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splash.AppOpenLoadCallback
import splash.ProgressCountdownTimer
import splash.SplashPollTask
import splash.SplashResultHandler
import splash.SplashViewModel
import app.util.createImageDirectory
import app.util.exceptionHandler

class SplashActivityNewUI : BaseActivity<LoadingBinding, SplashViewModel>() {
    var adListener: AppOpenLoadCallback? = null
    var appOpenAd: AppOpenAd? = null

    var adLoaded = false
    var adShowing = false
    var timerFinished = false
    var timer: ProgressCountdownTimer? = null

    /**
     * This handler is bound to the main looper, so the poll task runs on the UI thread and
     * navigateToMain and onDestroy can remove it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * 14000 ms serves as both the progress bar's max and the countdown length, so the bar is
     * scaled in milliseconds.
     */
    val timeoutMillis: Long = 14000
    var timeoutRunnable: SplashPollTask? = null
    val logTag: String = "SplashActivityNewUI"

    override fun initViews() {
        val firebaseAnalytics = firebaseAnalytics
        // firstOpen is read before the session counters below are touched.
        if (sharedPreferences.firstOpen) {
            firebaseAnalytics.logEvent("first_open_splash", null)
        }
        firebaseAnalytics.logEvent("open_splash", null)
        // Hiding status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("deprecation")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )

        val appApplication = application as AppApplication
        // Per-session resets: the open count grows by one on each launch, and the interstitial
        // counter and the theme are set back to 0.
        sharedPreferences.timesOpenApp += 1
        sharedPreferences.numberInterAdsOnSession = 0
        sharedPreferences.appTheme = 0
        firebaseAnalytics.logEvent("to_splash", null)

        FirebaseAnalytics.getInstance(this)

        // Loaded data marks the timer side of the splash finished; SplashPollTask moves on.
        viewModel.navigation.observe(this, FunctionObserver(SplashResultHandler(this, 2), 8))
        sharedPreferences.timesToSaveAd = 0

        // The ad service starts only for non-premium users. A failure to start it is printed, and
        // the splash carries on.
        if (!AppApplication.isPremium) {
            try {
                startService(Intent(this@SplashActivityNewUI, AdService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AnalyticsTracker.track(70, this) { token ->
            // A new messaging token goes to the backend.
            viewModel.viewModelScope.launch(exceptionHandler, block = ComicTaskCoroutine(viewModel, token, null, 10))
        }

        // The image directory is created only if storage permission is already granted:
        // READ_MEDIA_AUDIO on Android 13 and later, WRITE_EXTERNAL_STORAGE before that. No
        // permission is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_AUDIO,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                createImageDirectory(this)
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                createImageDirectory(this)
            }
        }

        val splashViewModel = viewModel
        // Starts loading the splash data on the main dispatcher
        splashViewModel.viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            splashViewModel.loadSplashData()
        }

        // The user's info, when the backend answered, starts the data load, the app-open ad and the
        // billing check.
        viewModel.answers.observe(this, FunctionObserver(SplashResultHandler(this, 0), 8))

        // The progress timer starts before the poll task is posted, so the bar is already counting
        // when the task first runs a second later.
        startProgressIfEnabled()

        // The task gets the start time and fresh BooleanRef and IntRef holders that it can change
        // between its own runs.
        timeoutRunnable =
            SplashPollTask(
                System.currentTimeMillis(),
                this@SplashActivityNewUI,
                Ref.BooleanRef(),
                Ref.IntRef(),
            )
        handler.postDelayed(timeoutRunnable!!, 1000)
    }

    override fun getLayoutId(): Int = 2131558446

    override fun applyDarkTheme() {
        ContextCompat.getColor(this, 2131099734)
    }

    override fun applyLightTheme() {
        ContextCompat.getColor(this, 2131099735)
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    /**
     * The pending poll task and its reference are cleared before finish, so it cannot fire on a
     * finished activity.
     */
    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        timeoutRunnable?.let {
            handler.removeCallbacks(it)
            timeoutRunnable = null
        }
        finish()
    }

    // -------------------- Progress timer stuff --------------------
    private fun startProgressIfEnabled() {
        // Any failure building or starting the timer is only printed, and initViews still posts
        // the poll task afterwards.
        try {
            binding.progressBar.setMax(timeoutMillis.toInt())
            timer =
                ProgressCountdownTimer(Ref.IntRef(), this@SplashActivityNewUI, timeoutMillis)
            timer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback here covers the case where the screen is destroyed without passing
        // through navigateToMain.
        timeoutRunnable?.let { handler.removeCallbacks(it) }
    }

    public override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onStop() {
        super.onStop()
        // The countdown is cancelled when the screen stops; onResume does not start it again.
        timer?.cancel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The same immersive flags as in onResume are applied again each time the window regains
        // focus, because the system bars can come back while focus is elsewhere.
        if (hasFocus) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    companion object {
        const val ZERO: Int = 0
    }
}
