/*
 * Packs many unrelated callbacks into one class. Each interface method casts target to the type it
 * expects, and several choose a branch from type, so a wrong pairing of type and target fails with
 * a ClassCastException at call time. It covers codec scoring against a media format, purchase
 * starts and settings updates from reactive streams, and parsing of a messaging registration
 * response. It also covers tab titles, event-store cleanup and scheduling inside a critical
 * section, task completion hooks, player listener events and a topic sync trigger. Methods that
 * ignore type, such as score, onConfigureTab and onSuccess, work only when target is of their own
 * type.
 */
package app.tasks2

import analytics.PlaybackStatsState
import analytics.StatsCollector
import android.content.Intent
import android.os.Bundle
import android.util.Log
import settings.SettingsFragment
import app.subs.SubsPopupFragment
import app.subs.SubsPopupVariantFragment
import app.subscription2.PremiumFragment
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import background.IntentTracker
import background.MultiRunnable
import background.StoreScheduler
import background.TopicSyncer
import background.VoiceEventSink
import androidx.media3.common.text.CueGroup
import codec.CodecInfo
import codec.CodecScorer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.google.android.gms.internal.ads.BF
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.UserInfo
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseActivity
import functional.ValueSink
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import androidx.media3.common.util.ListenerSet
import persistence.EventStore
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.MediaMetadata
import player.StateSnapshot
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import io.reactivex.functions.Consumer
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import session.PlayerHolder
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import upload.Uploader

class MultiCallback(
    val type: Int,
    val target: Any?
) : CriticalSection<Any?>, Consumer<Any?>, OnSuccessListener<Any?>, Continuation<Any?, Any?>, OnCompleteListener<Any?>,
    ListenerSet.Event<Any>, SuccessContinuation<Any?, Any?>, ValueSink, CodecScorer, TabConfigurationStrategy {

    /**
     * The collector argument is discarded; only target and type are kept.
     */
    constructor(collector: StatsCollector?, target: Any?, type: Int) : this(type, target)

    override fun score(o: Any?): Int {
        val format = target as Format
        val codecInfo = o as CodecInfo
        // Returns 1 only when the codec's MIME type equals the format's sample type or its
        // alternative type and the codec both supports and matches the format. Otherwise it
        // returns 0, with no grading in between.
        return if ((codecInfo.mimeType == format.sampleMimeType || codecInfo.mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)) &&
            codecInfo.supportsFormat(format, false) && codecInfo.matchesFormat(format)
        ) {
            1
        } else {
            0
        }
    }

    /**
     * Types 3 and 4 start purchases in the two popup variants and 17 updates settings. Every other
     * type falls through to the PremiumFragment cast, so an unlisted type paired with a different
     * target throws.
     */
    override fun accept(o: Any?) {
        when (type) {
            3 -> (target as SubsPopupFragment).startPurchase()
            4 -> (target as SubsPopupVariantFragment).startPurchase()
            17 -> {
                val fragment = target as SettingsFragment
                // Values that are not UserInfo, and detached fragments, are ignored. The update is
                // posted so it runs on the UI thread whichever thread calls accept.
                if (o is UserInfo && fragment.isAdded) {
                    fragment.requireActivity().runOnUiThread(MultiRunnable(fragment, 2, o))
                }
            }
            else -> (target as PremiumFragment).startPurchase()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // A null bundle is reported as SERVICE_NOT_AVAILABLE, and getResult rethrows an
        // IOException held by the task unchanged.
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")

        // Keys are checked in order: a registration id wins, then an unregistered value. The error
        // is examined only when both are absent; "RST" maps to INSTANCE_ID_RESET and any other
        // error text becomes the exception message.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) return registrationId

        val unregistered = result.getString("unregistered")
        if (unregistered != null) return unregistered

        val error = result.getString("error")
        if ("RST".equals(error)) throw IOException("INSTANCE_ID_RESET")

        if (error != null) throw IOException(error)

        // A bundle with none of the three keys is logged with a stack trace and treated as
        // unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun then(result: Any?): Task<Any?> {
        // Ignores the incoming result and returns a finished task holding target.
        return Tasks.forResult(target)
    }

    /**
     * Tab 0's title depends on premium status, and tab 1 always shows the text that a premium tab
     * 0 shows. Both are upper-cased with Locale.ROOT so the device locale cannot change the letter
     * mapping. Other positions keep their existing text.
     */
    override fun onConfigureTab(tab: Tab, position: Int) {
        val activity = target as InAppPurchaseActivity
        when (position) {
            0 -> tab.setText(
                if (AppApplication.isPremium) {
                    activity.resources.getText(2131952279).toString().uppercase(Locale.ROOT)
                } else {
                    activity.resources.getText(2131952222).toString().uppercase(Locale.ROOT)
                }
            )
            1 -> tab.setText(
                activity.resources.getText(2131952279).toString().uppercase(Locale.ROOT)
            )
        }
    }

    override fun execute(): Any? {
        when (type) {
            0 -> {
                // Records events older than the configured age as dropped, then deletes them.
                val store = target as EventStore
                // Events stamped before now minus maxEventAgeMs are expired; for example, a clock
                // of 10000 with a max age of 3000 drops events stamped before 7000.
                val cutoff = store.clock.time - store.config.maxEventAgeMs
                val database = store.openDatabase()
                // Counting, recording and deleting share one transaction, so the dropped counts
                // commit only together with the delete. An exception ends the transaction without
                // marking it successful, which rolls both back.
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Each row is one transport name and its count, recorded with the too-old
                        // reason before those events are deleted.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvents(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Returns the number of deleted event rows.
                return deleted
            }
            1 -> {
                // Clears the dropped-event counters and stamps the last metrics upload time inside
                // one transaction, so neither change commits alone.
                val store = (target as Uploader).metricsStore as EventStore
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time)
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Passes each active context loaded from the store to the work scheduler with the
                // arguments 1 and false.
                val scheduler = target as StoreScheduler
                for (context in (scheduler.store as com.google.android.datatransport.runtime.scheduling.persistence.EventStore).loadActiveContexts()) {
                    (scheduler.workScheduler as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            // Type 7 marks the intent complete, and 8 resolves the sink's task source with null,
            // where trySetResult leaves an already-set source unchanged. Any other type cancels
            // the future without interrupting it.
            7 -> IntentTracker.complete(target as Intent)
            8 -> (target as VoiceEventSink).taskSource.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun invoke(o: Any) {
        when (type) {
            // Types 10 to 15 forward target to one player listener event, and 18 stores the latest
            // snapshot. Any other type adds counters.h and counters.f to the running totals.
            10 -> (o as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            11 -> (o as Player.Listener).onTracksChanged(target as Tracks)
            12 -> (o as Player.Listener).onCues(target as CueGroup)
            // The holder's player state is read when this event is dispatched, not when the
            // callback was built.
            13 -> (o as Player.Listener).onMediaMetadataChanged((target as PlayerHolder).player.state)
            14 -> (o as Player.Listener).onMetadata(target as Metadata)
            15 -> (o as Player.Listener).onCues(target as List<Cue>)
            18 -> (o as PlaybackStatsState).latestSnapshot = target as StateSnapshot
            else -> {
                val counters = target as BF
                val state = o as PlaybackStatsState
                state.primaryCountTotal += counters.h
                state.secondaryCountTotal += counters.f
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val messaging = target as FirebaseMessaging
        val syncer = o as TopicSyncer
        // Schedules an immediate sync only when auto-init is on, the store has a pending entry and
        // no sync is already scheduled. The syncScheduled flag is read under the syncer's lock.
        if (messaging.isAutoInitEnabled && syncer.store.peekPending() != null) {
            val scheduled = synchronized(syncer) { syncer.syncScheduled }
            if (!scheduled) {
                syncer.scheduleSync(0L)
                return
            }
        }
    }
}
