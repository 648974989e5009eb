/*
 * Runs one of many unrelated small jobs, chosen by an integer id, with all input passed through
 * one untyped payload. run switches on taskId and casts payload to the type that branch expects,
 * so each id must be paired with a matching payload or the cast throws ClassCastException. The
 * jobs include activity recreation, surface release, shimmer animations, emoji font loading,
 * bandwidth-meter resets, queue persistence and receiver cleanup. Ids 20 and 26 delegate to the
 * two private helpers.
 */
package app.runner

import android.animation.AnimatorSet
import app.comic.ui.videoControls
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.graphics.TypefaceCompatUtil
import androidx.lifecycle.F_2
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import callbacks.CallbackDispatcher
import callbacks.DeferredRunnable
import client.ServiceClient
import app.util.ViewExt
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.common.base.Ascii
import com.google.android.material.timepicker.e_2
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.widget.WidgetCreateComic
import com.ralledor.comiforge.uiv2.viewpager.BannerViewPager
import app.databinding.ComicCardBaseBinding2
import app.comic.listeners.buttonRevealCoroutine
import decoder.OutputController
import decoder.RendererHost
import dispatch.IndexedCallback
import emoji.FontMetadataLoader
import network.NetworkState
import app.network.RequestHub
import fragment.StateFragment
import intents.IntentDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messaging.MessagingTask
import messaging.PendingIntentWork
import network.NetworkListenerEntry
import playback.AudioNoisyReceiver
import app.comic.ui.ComicViewHolder
import app.comic.ui.GenerationSubsAdapter
import receivers.ReceiverRegistration
import androidx.emoji2.text.MetadataRepo
import app.comic.contest.TagLoadingViewHolder
import app.comic.contest.ContestLoadingViewHolder
import app.comic.contest.LoadingViewHolder
import source.LoaderHost
import source.LoadTracker
import storage.PersistedQueue
import surface.GlSurfaceHolder
import tasks.PairTaskRunnable
import androidx.tracing.Trace
import androidx.core.graphics.TypefaceCompat
import java.util.ArrayDeque
import java.util.Locale

/** Runs one of several small tasks, selected by [taskId], on [payload]. */
class TaskRunnable constructor(val taskId: Int, val payload: Any)
  : Runnable {

  /**
   * Builds a task with id 25, so run passes the intent to IntentDispatcher.dispatch.
   */
  constructor(dispatcher: IntentDispatcher, intent: Intent) : this(25, intent)

  /**
   * Resets the bandwidth meter of a still-referenced listener after a network type change. Every
   * read and write happens under the meter's lock, so other code locking the meter sees either the
   * old state or the fully reset one.
   */
  private fun updateNetworkType() {
    val entry = payload as NetworkListenerEntry
    // If the reference no longer yields a listener, nothing is updated.
    val listener = entry.listenerRef.get() ?: return
    val networkType = entry.networkTypeSource.currentNetworkType()
    val meter = listener.meter
    synchronized(meter) {
      val previousType = meter.networkType
      // Once a non-zero type is recorded, later changes are ignored unless resetOnNetworkChange is
      // set.
      if (previousType != 0 && !meter.resetOnNetworkChange) return
      // An unchanged type still needs work while the country code is unknown.
      if (previousType == networkType && meter.countryCode != null) return
      meter.networkType = networkType
      // Offline, unknown and similar types keep the current estimate.
      if (networkType == 1 || networkType == 0 || networkType == 8) return
      // The country is resolved once: the telephony network ISO code if present and non-empty,
      // otherwise the default locale's country, upper-cased either way.
      if (meter.countryCode == null) {
        val context = meter.context
        val telephonyManager = if (context != null) context.getSystemService("phone") as TelephonyManager? else null
        val networkCountryIso = telephonyManager?.networkCountryIso
        meter.countryCode = if (telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
          Ascii.toUpperCase(networkCountryIso!!)
        } else {
          Ascii.toUpperCase(Locale.getDefault().country)
        }
      }
      // The estimate restarts from the per-type initial value. The sample must be reported before
      // the counters below are zeroed, since notifySample reads sampleBytesTransferred. Elapsed
      // time counts only while streams are open: a start of 10000 and a now of 12500 give 2500 ms,
      // and zero streams give 0.
      meter.bitrateEstimate = meter.initialBitrateFor(networkType)
      val now = SystemClock.elapsedRealtime()
      val sampleElapsedMs = if (meter.streamCount > 0) (now - meter.sampleStartTimeMs).toInt() else 0
      meter.notifySample(meter.sampleBytesTransferred, meter.bitrateEstimate, sampleElapsedMs)
      meter.sampleStartTimeMs = now
      meter.sampleBytesTransferred = 0L
      meter.totalBytesTransferred = 0L
      meter.totalElapsedTimeMs = 0L
      // Emptying the window keeps samples taken before the change out of later estimates.
      val sampleWindow = meter.sampleWindow
      sampleWindow.samples.clear()
      sampleWindow.sortOrder = -1
      sampleWindow.nextIndex = 0
      sampleWindow.totalWeight = 0
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun persistQueue() {
    val queue = payload as PersistedQueue
    // The deque stays locked while it is iterated, so writers synchronizing on it cannot change it
    // mid-write, and commit writes synchronously before the lock is released.
    synchronized(queue.items as ArrayDeque<*>) {
      val editor = (queue.preferences as SharedPreferences).edit()
      val key = queue.key as String
      val builder = StringBuilder()
      for (item in queue.items as ArrayDeque<String>) {
        builder.append(item)
        builder.append(queue.separator as String)
      }
      editor.putString(key, builder.toString()).commit()
    }
  }

  /**
   * Ids not listed, including negative ones, reach the final else branch.
   */
  public override fun run() {
    when (taskId) {
      0 -> {
        val activity = payload as Activity
        if (activity.isFinishing) return
        val handler = RecreateHelper.mainHandler
        val relaunchMethod = RecreateHelper.relaunchActivityMethod
        val sdk = Build.VERSION.SDK_INT
        // From API 28 a plain recreate is enough.
        if (sdk >= 28) {
          activity.recreate()
          return
        }
        // Reflection is tried only if a performStop handle exists and, on API 26 or 27, the
        // relaunch method too. For example, SDK 27 with no relaunch method goes straight to the
        // plain recreate at the end.
        if (((sdk != 26 && sdk != 27) || relaunchMethod != null) &&
          (RecreateHelper.performStopActivity3Params != null || RecreateHelper.performStopActivity2Params != null)) {
          try {
            val token = RecreateHelper.tokenField.get(activity)
            // The activity thread is read only when a token exists. If either is missing, control
            // drops to the plain recreate.
            val activityThread = if (token != null) RecreateHelper.mainThreadField.get(activity) else null
            if (token != null && activityThread != null) {
              val application = activity.application
              val callbacks = RecreateWatcher(activity)
              // The watcher is registered before recreating, so it receives the lifecycle
              // callbacks that recreation triggers. Both posts go to the main handler and run
              // after this message, and the second is queued in finally even when the relaunch
              // throws.
              application.registerActivityLifecycleCallbacks(callbacks)
              handler.post(PairTaskRunnable(callbacks, 5, token))
              try {
                if (sdk == 26 || sdk == 27) {
                  relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                } else {
                  activity.recreate()
                }
              } finally {
                handler.post(PairTaskRunnable(application, 6, callbacks))
              }
              return
            }
          } catch (e: Throwable) {
            // Reflection failed; fall back to a plain recreate below.
          }
        }
        activity.recreate()
      }
      1 -> (payload as LoaderHost).listener.notifyChanged()
      2 -> (payload as LoadTracker).pendingCount--
      3 -> {
        val holder = payload as GlSurfaceHolder
        val surface = holder.surface
        // Players are detached before the surface is released, so none is left holding a released
        // surface. Nulling both fields makes a repeat run a no-op.
        if (surface != null) {
          for (listener in holder.listeners) {
            listener.player.setVideoSurface(null)
          }
        }
        val surfaceTexture = holder.surfaceTexture
        surfaceTexture?.release()
        surface?.release()
        holder.surfaceTexture = null
        holder.surface = null
      }
      4 -> BannerViewPager.autoScroll(payload as BannerViewPager)
      5 -> {
        val host = payload as ComicViewHolder
        if (host.binding.videoControls.visibility == View.VISIBLE) {
          val videoControls = host.binding.videoControls
          ViewExt.gone(videoControls)
        }
      }
      6 -> (payload as GenerationSubsAdapter).notifyItemChanged(WidgetCreateComic.selectedModelIndex)
      7 -> RequestHub.getSubject().onNext(payload as NetworkState)
      8 -> {
        val activity = payload as FreeComicCreateActivity
        // The divider is shifted left by its parent's width, for example 720 px gives a
        // translationX of -720, so it starts out of view. The coroutine then runs on the main
        // dispatcher with that width. An unmeasured parent gives 0 and no offset.
        val width = ((activity.binding as ComicCardBaseBinding2).divider.parent as View).width
        (activity.binding as ComicCardBaseBinding2).divider.translationX = -width.toFloat()
        CoroutineScope(Dispatchers.Main).launch { buttonRevealCoroutine(activity, width) }
      }
      9 -> {
        // Starts an endless shimmer: both sliding views move together from minus to plus the
        // container width every 1500 ms. For example, a width of 300 moves them from -300 to 300,
        // then restarts at -300. The width is read now, so an unmeasured container gives 0 and no
        // motion. The set is stored on the holder.
        val view = payload as LoadingViewHolder
        val width = view.loadingLayout.width
        val shimmer = view.slidingImage
        val distance = width.toFloat()
        val start = -distance
        shimmer.translationX = start
        val secondaryShimmer = view.slidingText
        secondaryShimmer.translationX = start
        val animator = ObjectAnimator.ofFloat(shimmer, "translationX", start, distance)
        animator.duration = 1500L
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        val animator2 = ObjectAnimator.ofFloat(secondaryShimmer, "translationX", start, distance)
        animator2.duration = 1500L
        animator2.repeatMode = ValueAnimator.RESTART
        animator2.repeatCount = ValueAnimator.INFINITE
        val set = AnimatorSet()
        set.playTogether(animator, animator2)
        set.start()
        view.loadingAnimator = set
      }
      10 -> {
        // Same shimmer as the branch above, for the contest loading holder.
        val view = payload as ContestLoadingViewHolder
        val width = view.loadingLayout.width
        val shimmer = view.slidingImage
        val distance = width.toFloat()
        val start = -distance
        shimmer.translationX = start
        val secondaryShimmer = view.slidingText
        secondaryShimmer.translationX = start
        val animator = ObjectAnimator.ofFloat(shimmer, "translationX", start, distance)
        animator.duration = 1500L
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        val animator2 = ObjectAnimator.ofFloat(secondaryShimmer, "translationX", start, distance)
        animator2.duration = 1500L
        animator2.repeatMode = ValueAnimator.RESTART
        animator2.repeatCount = ValueAnimator.INFINITE
        val set = AnimatorSet()
        set.playTogether(animator, animator2)
        set.start()
        view.animator = set
      }
      11 -> {
        val view = payload as TagLoadingViewHolder
        val width = view.loadingLayout.width
        // Single-view form of the shimmer, animating only slidingView.
        val shimmer = view.slidingView
        val distance = width.toFloat()
        val start = -distance
        shimmer.translationX = start
        val animator = ObjectAnimator.ofFloat(shimmer, "translationX", start, distance)
        animator.duration = 1500L
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        val set = AnimatorSet()
        set.playTogether(animator)
        set.start()
        view.animator = set
      }
      12 -> {
        val owner = payload as F_2
        val registry = owner.f
        if (owner.b == 0) {
          owner.c = true
          registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        // ON_STOP follows only once c is true, so when b and a are both zero the events go out as
        // PAUSE then STOP.
        if (owner.a == 0 && owner.c) {
          registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
          owner.d = true
        }
      }
      13 -> {
        val loader = payload as FontMetadataLoader
        // Returns without fetching when no callback is set.
        synchronized(loader.lock) {
          if (loader.callback == null) return
        }
        try {
          val font = loader.fetchFont()
          val resultCode = font.resultCode
          if (resultCode == 2) {
            synchronized(loader.lock) {}
          }
          // Any result code other than 0, including 2, becomes an exception that the catch below
          // reports through onFailed.
          if (resultCode != 0) {
            throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
          }
          val metadataRepo = try {
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            // Both the typeface and a memory-mapped buffer of the font file are needed, so either
            // being null fails the load. The trace sections close in finally, inner first.
            val typeface = TypefaceCompat.createFromFontInfo(loader.context, null, arrayOf(font), 0)
            val buffer = TypefaceCompatUtil.mmap(loader.context, null, font.uri)
            if (buffer == null || typeface == null) {
              throw RuntimeException("Unable to open file.")
            }
            try {
              Trace.beginSection("EmojiCompat.MetadataRepo.create")
              MetadataRepo.create(typeface, buffer)
            } finally {
              Trace.endSection()
            }
          } finally {
            Trace.endSection()
          }
          // The callback is read again under the lock and called only if still set. cleanUp runs
          // after both success and failure.
          synchronized(loader.lock) {
            loader.callback?.onLoaded(metadataRepo)
          }
          loader.cleanUp()
        } catch (e: Throwable) {
          synchronized(loader.lock) {
            loader.callback?.onFailed(e)
          }
          loader.cleanUp()
        }
      }
      14 -> (payload as ComponentActivity).invalidateOptionsMenu()
      15 -> {
        val holder = payload as DeferredRunnable
        // Runs the pending runnable once and then clears it, so later runs do nothing. If it
        // throws, the field stays set.
        val pending = holder.pending
        if (pending != null) {
          pending.run()
          holder.pending = null
        }
      }
      16 -> CallbackDispatcher.dispatch(payload as CallbackDispatcher)
      17 -> (payload as e_2).e()
      18 -> {
        val fragment = payload as StateFragment
        val owner = fragment.viewOwner
        val savedState = fragment.savedViewState
        // The saved state is applied once and then dropped, so a repeat run passes null to
        // performRestore.
        owner.stateController.performRestore(savedState)
        fragment.savedViewState = null
      }
      19 -> (payload as CarouselLayoutManager).s0()
      20 -> updateNetworkType()
      21 -> {
        val task = payload as MessagingTask
        (task.client as ServiceClient).enqueue(IndexedCallback(2, task))
      }
      22 -> (payload as OutputController).refresh(false)
      23 -> (payload as RendererHost).onWake()
      24 -> (payload as PlayerView).invalidate()
      25 -> IntentDispatcher.dispatch(payload as Intent)
      26 -> persistQueue()
      27 -> {
        val work = payload as PendingIntentWork
        Log.w("FirebaseMessaging",
          "Service took too long to process intent: " + work.intent.action + " Releasing WakeLock.")
        // trySetResult has no effect if the task is already complete.
        work.completion.trySetResult(null)
      }
      28 -> {
        val registration = payload as ReceiverRegistration
        (registration.context as Context).unregisterReceiver(registration.receiver as AudioNoisyReceiver)
      }
      else -> {
        val receiver = payload as AudioNoisyReceiver
        // The player is told to change play-when-ready only while the controller still reports the
        // receiver as registered.
        if (receiver.controller.receiverRegistered) {
          receiver.listener.player.updatePlayWhenReady(3, false)
        }
      }
    }
  }
}
