/*
 * Generic base for the app's Dagger-injected activities, fixing the order in which a screen is
 * built. The final onCreate inflates the subclass layout and binds it. It then gets the view
 * model, registers a network receiver, styles the window and calls initViews. After that it
 * attaches the state observer, applies the theme and wires the event subscriptions. onDestroy
 * undoes each registration made in onCreate. onResume and onWindowFocusChanged keep resetting the
 * system-bar flags.
 */
package com.ralledor.comiforge.ui.base

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.contest.FunctionObserverAdapter
import app.network.RequestHub
import app.tasks.ItemPredicate
import app.ui.base.BaseViewModel
import app.ui.base.DialogConsumer
import app.ui.fragment.MainFragment
import app.util.PrefsHolder
import compat.InsetsControllerHelper
import analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.broadcast.NetworkChangeListener
import com.ralledor.comiforge.data.preferences.SharedPreferences
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * T is the layout's binding type and M is the view model type named by getViewModelClass.
 */
abstract class BaseActivity<T : ViewDataBinding, M : BaseViewModel> : DaggerAppCompatActivity() {

    //region define
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var keyAdsManager: PrefsHolder

    // The injectors of this activity's fragments, set with the fields above.
    lateinit var activityInjectors: DispatchingAndroidInjector<Any>

    lateinit var binding: T
    lateinit var viewModel: M

    var isInitializedActivity = false

    var mainFragment: MainFragment? = null
    var mIsHowThisWorks = false
    abstract fun getLayoutId(): Int
    abstract fun getViewModelClass(): Class<M>
    /**
     * One receiver per activity instance: registered in onCreate and unregistered in onDestroy.
     */
    private val networkChangeListener = NetworkChangeListener()
    //endregion

    //region app cycles
    open fun beforeInflate() {}

    @Suppress("UNCHECKED_CAST")
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeInflate()
        val layout = getLayoutId()
        setContentView(layout)
        // Binds the first child of the content frame. The layout root must be a data-binding
        // layout, or the !! throws.
        binding = DataBindingUtil.bind<T>(window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.lifecycleOwner = this
        // Scoped to this activity through the injected factory, so the same instance is returned
        // across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[getViewModelClass()]
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeListener, filter)

        //Tùy chỉnh giao diện
        with(window) {
            // The status bar colour only takes effect when system bar backgrounds are drawn and
            // the status bar is not translucent.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(this@BaseActivity, R.color.status_bar)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Called once binding and viewModel are set, so subclasses can use both. The theme is
        // applied only after it returns.
        initViews()
        mainFragment = MainFragment()
        viewModel.state.observe(this, FunctionObserverAdapter(ItemPredicate(this), 5))
        // Only the value 1 selects the dark theme; any other value gives the light one.
        if (sharedPreferences.appTheme == 1) applyDarkTheme()
        else applyLightTheme()
        // Log analytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            Log.e("activity.localClassName", this@BaseActivity::class.simpleName.toString())
            param(
                FirebaseAnalytics.Param.SCREEN_NAME,
                this@BaseActivity::class.simpleName.toString()
            )
        }

        // Đăng ký nhận sự kiện, gom các subscription theo activity
        val disposable = RequestHub.listen().subscribe(DialogConsumer(this, 0))
        // Subscriptions are grouped by activity instance, and a container is created only on first
        // use. onDestroy disposes them by that same key.
        val subscriptions = RequestHub.subscriptions
        var compositeDisposable = subscriptions[this]
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
            subscriptions[this] = compositeDisposable
        }
        compositeDisposable.add(disposable)

        AnalyticsTracker.register(65, this, DialogConsumer(this, 1))

    }

    /**
     * Fragments are injected from activityInjectors. It must be assigned before any fragment asks
     * for injection, or the lateinit access throws.
     */
    override fun androidInjector(): AndroidInjector<Any> = activityInjectors

    abstract fun applyDarkTheme()

    abstract fun applyLightTheme()

    abstract fun initViews()

    override fun onDestroy() {
        // remove returns null when nothing was subscribed, and the safe call then skips dispose.
        RequestHub.subscriptions.remove(this)?.dispose()
        unregisterReceiver(networkChangeListener)

        AnalyticsTracker.unregister(this)
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()

        // Thiết lập lại các cờ hệ thống
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // On Android R and above the insets controller replaces the deprecated visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { InsetsControllerHelper.applySystemBarsBehavior(it) }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
    //endregion
}
