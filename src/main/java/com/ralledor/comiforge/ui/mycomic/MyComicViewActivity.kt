/*
 * Shows one saved comic full screen inside a WidgetComicView, with only the top card visible.
 * initViews reads the script from the launching intent into the shared ComicViewModel and binds it
 * to the comic view. When a contest id came along, it also wires a local like toggle, and voices
 * arriving through loadingState are handed back to the same view. The activity passes itself to
 * the comic view for three listener parameters, so its onResult, onCancel and
 * showSubscriptionPopup overrides are reached from there. onResume settles the share button and
 * starts voice playback, and onDestroy tears down the pager adapter's players and handlers.
 */
package com.ralledor.comiforge.ui.mycomic

import analytics.AnalyticsTracker
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import app.util.ViewExt
import com.ironsource.mediationsdk.IronSource
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.response.ComicVoiceResponse
import com.ralledor.comiforge.ui.base.BaseActivity
import com.ralledor.comiforge.ui.download.DownloadResourceActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import com.ralledor.comiforge.ui.widget.WidgetComicView
import app.comic.ui.ComicViewActivityEvent
import app.ui.listener.ActionCallback
import app.ui.listener.BooleanCallback
import app.ui.listener.SwitchClickListener
import androidx.core.content.ContextCompat
import app.databinding.ComicCardBaseBinding
import app.databinding.ComicDetailBinding4
import app.subs.SubsPopupFragment
import app.dispatch.Dispatcher

class MyComicViewActivity : BaseActivity<ComicCardBaseBinding, ComicViewModel>(),
    ComicViewActivityEvent, BooleanCallback, ActionCallback {
    /**
     * Assigned only in showSubscriptionPopup; because it is lateinit, reading it before that call
     * throws.
     */
    lateinit var popupSubs: SubsPopupFragment

    /**
     * Scene edit clicks are ignored on this screen.
     */
    override fun onSceneEditClick(code: Int, prompt: String) {}

    override fun initViews() {
        // Status bar color
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, 2131099900)

        // Immersive full screen with the navigation bar hidden
        var flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = flags

        flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // This second assignment replaces the first, so the decor view ends with immersive-sticky
        // and hidden navigation only, without the layout-fullscreen flag.
        window.decorView.systemUiVisibility = flags

        ViewExt.gone(binding.bottomCard)
        ViewExt.gone(binding.middleCard)
        ViewExt.visible(binding.topCard)

        AnalyticsTracker.track(14, this, Dispatcher(22, this))

        // This is null when the intent has no script_model extra; the whole let block below is
        // then skipped and the comic view is never initialized.
        viewModel.script = intent.getParcelableExtra("script_model")

        // -1 means no contest comic; only a real id makes the like widget appear.
        val contestComicId = intent.getIntExtra("contestComicId", -1)
        val isLiked = intent.getBooleanExtra("liked", false)

        viewModel.script?.let { script ->
            val comicView = binding.comicView
            // The last three arguments are this activity, matching the three callback interfaces
            // it implements.
            comicView.initialize(viewModel, sharedPreferences, keyAdsManager, firebaseAnalytics, supportFragmentManager,
                this, this, this)
            WidgetComicView.bindScriptModel(binding.comicView, script)

            if (contestComicId != -1) {
                setupLikeWidget(comicView.binding, contestComicId, isLiked, comicView)
            }
        }

        // loadingState carries the comic's finished voices (ComicVoiceResponse), as refreshScenes
        // polls them; they go to the voice widget.
        viewModel.loadingState.observe(this) {
            (it as? ComicVoiceResponse)?.let { voices -> binding.comicView.setVoiceResponses(voices.scriptVoices) }
        }

        // "Try this comic": the create screen opens with this comic's prompt.
        binding.topCard.setOnClickListener(SwitchClickListener(13, this))
    }

    /**
     * Shows the like widget for a contest comic, with the liked state kept on the widget itself.
     * Each tap flips isLiked and then calls likeComic or unlikeComic with contestComicId. Example:
     * opened with liked=true, a first tap sets isLiked to false and calls unlikeComic, and a
     * second tap sets it back to true and calls likeComic.
     */
    private fun setupLikeWidget(
        comicBinding: ComicDetailBinding4,
        contestComicId: Int,
        isLiked: Boolean,
        comicView: WidgetComicView,
    ) {
        val likeWidget = comicBinding.likeWidget
        val onLikeChanged: (Boolean) -> Unit = { liked ->
            if (liked) {
                comicView.likeComic(contestComicId)
            } else {
                comicView.unlikeComic(contestComicId)
            }
        }
        likeWidget.isLiked = isLiked

        likeWidget.binding.root.setOnClickListener {
            likeWidget.isLiked = !likeWidget.isLiked
            onLikeChanged(likeWidget.isLiked)
        }

        // The icon is picked once here from the starting state, with one drawable for liked and
        // another for not liked.
        if (likeWidget.isLiked) {
            likeWidget.binding.imageView.setImageResource(2131231247)
        } else {
            likeWidget.binding.imageView.setImageResource(2131231248)
        }
        ViewExt.visible(comicBinding.likeWidget)
    }

    override fun getLayoutId(): Int {
        return 2131558431
    }

    override fun getViewModelClass(): Class<ComicViewModel> {
        return ComicViewModel::class.java
    }

    override fun applyDarkTheme() {
    }

    override fun applyLightTheme() {
    }

    override fun onSelect(index: Int) {
    }

    /**
     * Opens the subscription sheet only for a known, non-premium user with no one-time generations
     * left. A null userInfo, a premium user or a count above zero shows nothing. Example: a free
     * user with remainingOnetimeGen 0 gets the sheet, while one with 1 does not.
     */
    override fun showSubscriptionPopup() {
        val user = AppApplication.userInfo
        if (user != null && !AppApplication.isPremium && user.remainingOnetimeGen <= 0) {
            popupSubs = SubsPopupFragment()
            popupSubs.show(
                supportFragmentManager,
                popupSubs.tag,
            )
        }
    }

    override fun onOtherSceneClick(scene: ScriptModelScene) {
    }

    /**
     * A true result asks the view model to refresh the scenes of the shown script by its id.
     * False, or no script loaded, does nothing.
     */
    override fun onResult(value: Boolean) {
        if (value) viewModel.script?.let { viewModel.refreshScenes(it.id) }
    }

    override fun onConfirm() {
    }

    /**
     * The comic view's close: nothing is pending on a viewer, so the screen just closes.
     */
    override fun onCancel() {
        finish()
    }

    /**
     * Frees the comic view's media. Every pooled player is paused if it is playing, then stopped
     * and released, and every pending handler drops all its callbacks. After that the pool, the
     * handler map and the progress map are emptied. Each player and handler has its own try block,
     * so one failure is logged under ComicAdapter and the loop goes on. The outer catch covers
     * reading or clearing the collections themselves.
     */
    override fun onDestroy() {
        super.onDestroy()
        val comicViewPagerAdapter =
            binding.comicView.comicViewPagerAdapter
        val pendingHandlers =
            comicViewPagerAdapter.pendingHandlers
        val playerPool =
            comicViewPagerAdapter.playerPool
        try {
            // Release all players
            for (player in playerPool) {
                try {
                    if (player.isPlaying) {
                        player.pause()
                    }
                    player.stop()
                    player.release()
                } catch (e: Exception) {
                    Log.e(
                        "ComicAdapter",
                        "Error releasing player in cleanup: " + e.message,
                    )
                }
            }
            // The pool is emptied only after the loop, so it holds no released players.
            playerPool.clear()

            // Remove all handlers
            for (handler in pendingHandlers.values) {
                try {
                    // Use null to remove all callbacks and messages
                    handler.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                    Log.e("ComicAdapter", "Error removing handler callbacks: " + e.message)
                }
            }
            pendingHandlers.clear()


            // Clear progress map
            comicViewPagerAdapter.progressByPosition.clear()
        } catch (e: Exception) {
            Log.e("ComicAdapter", "Error in cleanup: " + e.message)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with IronSource.onResume in onResume.
        IronSource.onPause(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A grant for request 1001 opens the download screen with the current script; a denial
            // or an empty result does nothing. The script is asserted non-null, so this path
            // expects a loaded script.
            1001 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val script = viewModel.script!!
                val intent = Intent(this, DownloadResourceActivity::class.java)
                intent.putExtra("content", script)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        IronSource.onResume(this)
        // The top card is enabled again each time the screen comes back.
        binding.topCard.setEnabled(true)

        // Check if current user is the script creator
        val script = viewModel.script ?: return
        // androidId is asserted non-null, and matching it against the script's userId decides
        // whether the viewer is the creator.
        val isCurrentUserCreator = script.userId == AppApplication.androidId!!
        // Creators and premium users keep the normal share button
        val shouldShowNormalShare = isCurrentUserCreator || AppApplication.isPremium

        // Example: a viewer who is neither the creator nor premium gets a different share icon,
        // and tapping it forwards the tap to avatarImage.
        if (!shouldShowNormalShare) {
            // Other viewers get a different action on the share button
            val comicView = binding.comicView
            comicView.binding.apply {
                shareImage.setImageResource(2131231196)
                shareImage.setOnClickListener {
                    comicView.binding.avatarImage.performClick()
                }
            }
        } else {
            binding.comicView.setupSoundToggle()
        }
        // On every resume, hasLoadedAds is set to true before playVoice(null) is called.
        binding.comicView.hasLoadedAds = true
        binding.comicView.playVoice(null)
    }

    companion object {
        const val ZERO: Int = 0
    }
}
