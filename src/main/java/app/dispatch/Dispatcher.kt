/*
 * Routes many unrelated callback interfaces to one object that holds only an integer kind and an
 * untyped target fixed at construction. Each interface method casts target to the type it needs
 * and forwards the work to it. construct, consume and accept pick a branch by kind. The other
 * methods ignore kind and rely only on the cast. The kind and target passed to the constructor
 * must therefore match the interface through which the instance is later called, or the call fails
 * with a ClassCastException; the class keeps no other state of its own.
 */
package app.dispatch

import android.content.ClipData
import com.ralledor.comiforge.ui.create.freemodel.btnCreateNoAds
import com.ralledor.comiforge.ui.create.mainLoadingView
import com.ralledor.comiforge.ui.widget.viewNativeAds
import com.ralledor.comiforge.ui.widget.adMobView
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import app.billing.BillingLifecycle
import app.comiclist.ComicHistoryFragment
import app.create.FreeComicCreateFragment
import app.ui.history.ComicHistoryFragment as ComicHistoryPagerFragment
import callbacks.CursorReader
import cct.HttpRequest
import cct.TransportBackend
import com.google.common.collect.ImmutableList
import androidx.media3.common.TrackGroup
import androidx.media3.common.text.Cue
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.be
import app.util.ViewExt
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import com.ralledor.comiforge.data.model.remote.ComicModel as Model
import com.ralledor.comiforge.data.model.remote.SocialItem as SocialChanel
import com.ralledor.comiforge.data.model.remote.SocialNews
import com.ralledor.comiforge.data.model.remote.ComicSuggestion as SuggestionComicModel
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import com.ralledor.comiforge.ui.widget.WidgetComicView
import com.ralledor.comiforge.ui.widget.WidgetCreateComic
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import com.google.firebase.inject.Provider
import com.google.firebase.inject.Deferred
import config.RemoteConfigHolder
import config.RemoteConfigHolder.remoteConfig
import androidx.core.view.inputmethod.InputConnectionCompat
import contentapi.ContentBuilderApi31
import crashlytics.NativeComponentProxy
import com.google.firebase.encoders.EncodingException
import io.reactivex.functions.Consumer
import eventstore.LocalEventStore
import androidx.media3.extractor.CeaUtil
import extractor.SeekTimeConverter
import androidx.media3.extractor.FlacStreamMetadata
import fragments.EffectOperation
import guard.GuardedSection
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.view.ViewCompat
import encoding.JsonEncoderConfig
import json.JsonValueWriter
import kotlinx.coroutines.launch
import logging.TransportLog
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import androidx.media3.common.util.Util
import androidx.media3.common.util.ParsableByteArray
import mediautil.TimedDataConsumer
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import org.json.JSONObject
import androidx.core.os.CancellationSignal
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.cct.internal.LogResponse
import splash.SplashViewModel
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import trackselection.TrackCandidate
import trackselection.TrackInfoFactory
import ts.CaptionReader
import viewcompat.ContentBuilder
import viewcompat.ContentBuilderCompat
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * kind only matters to construct, consume and accept, where specific numbers select a branch and
 * any unlisted number falls to a default branch; target is never checked up front, so a wrong
 * pairing is only discovered when a callback arrives.
 */
class Dispatcher(
    val kind: Int,
    val target: Any
) : Consumer<Any>, TrackInfoFactory, PurchasesUpdatedListener, SeekTimeConverter, OnCompleteListener<Any>,
    NativeAd.OnNativeAdLoadedListener, Deferred.DeferredHandler<Any>, Continuation<Any, Any?>, ObjectConstructor<Any>,
    TimedDataConsumer, CancellationSignal.OnCancelListener, TabConfigurationStrategy, InputConnectionCompat.OnCommitContentListener, GuardedSection<Any> {

    /**
     * Kind 16 passes target to ConstructorConstructor.s as a reflective Constructor; every other
     * kind passes it to ConstructorConstructor.e as a Class, so a target of the other type fails
     * at the cast rather than inside the helper.
     */
    override fun construct(): Any {
        return when (kind) {
            16 -> ConstructorConstructor.s(target as Constructor<*>)
            else -> ConstructorConstructor.e(target as Class<*>)
        }
    }

    /**
     * Builds one TrackCandidate per track in the group, pairing each track index with the same
     * index in formatSupport, so formatSupport must hold at least trackGroup.length entries. For a
     * group of length 3 the result holds candidates for indices 0, 1 and 2 with
     * formatSupport[0..2]; an empty group yields an empty list.
     */
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): ImmutableList<TrackCandidate> {
        val parameters = target as DefaultTrackSelector.Parameters
        val builder = ImmutableList.builder<TrackCandidate>()
        var trackIndex = 0
        val length = trackGroup.length
        while (trackIndex < length) {
            builder.add(TrackCandidate(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex]))
            trackIndex += 1
        }
        return builder.build()
    }

    /**
     * Both branches write decoded captions to the CaptionReader's outputs. Kind 27 uses
     * CeaUtil.consume, which expects caption data wrapped in SEI messages; any other kind uses
     * consumeCcData, which expects the buffer to start at raw cc_data.
     */
    override fun consume(presentationTimeUs: Long, data: ParsableByteArray) {
        when (kind) {
            27 -> CeaUtil.consume(presentationTimeUs, data, (target as CaptionReader).outputs)
            else -> CeaUtil.consumeCcData(presentationTimeUs, data, (target as CaptionReader).outputs)
        }
    }

    /**
     * Converts a time in microseconds to a FLAC sample index as timeUs * sampleRate / 1,000,000,
     * clamped to [0, totalSamples - 1]. At 44,100 Hz, 2,500,000 us gives 110,250; a time past the
     * end gives the last sample. With totalSamples 0 the upper bound is -1, and constrainValue
     * then returns 0.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        return Util.constrainValue((timeUs * metadata.sampleRate) / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Cancellation from the CancellationSignal is passed straight to the EffectOperation, on
     * whatever thread called cancel on the signal.
     */
    override fun onCancel() {
        val operation = target as EffectOperation
        operation.cancel()
    }

    /**
     * Each branch casts target to its own screen type. Most branches act only when t is the
     * Boolean true, for example a reward or purchase result. A false or non-Boolean value is
     * silently ignored in those branches.
     */
    override fun accept(t: Any) {
        when (kind) {
            // When sound is unlocked, both ad views are hidden, the sound preference is switched
            // on and the lock cleared. Audio starts right away only if a script is already loaded;
            // otherwise only the flags change.
            1 -> {
                val donate = target as WidgetComicView
                if (t is Boolean) {
                    if (t) {
                        val adMobView = donate.binding.adMobView
                        ViewExt.gone(adMobView)
                        val viewNativeAds = donate.binding.viewNativeAds
                        ViewExt.gone(viewNativeAds)
                        donate.sharedPreferences.isComicSound = true
                        donate.isSoundLocked = false
                        if (donate.scriptModel != null) {
                            donate.startAudio()
                        }
                    }
                }
            }

            // Ignores t entirely. The static selectedModel is overwritten from pendingModel first
            // because the adapter refresh and the two UI updates read that static value.
            2 -> {
                val donate = target as WidgetCreateComic
                WidgetCreateComic.selectedModel = WidgetCreateComic.pendingModel
                donate.modelsAdapter.refreshSelection()
                donate.showSelectedModel()
                donate.updateCreateState()
            }

            // Only a true value triggers premium activation; there is no handling for false.
            5 -> {
                val donate = target as InAppPurchaseShopActivity
                if (t is Boolean) {
                    if (t) {
                        donate.onPremiumActivated()
                    }
                }
            }

            // Ignores t. It hides the loading overlay and stops its animation, so it can be used
            // for both success and failure signals.
            11 -> {
                val donate = target as CreateComicActivity
                ViewExt.gone(donate.binding.mainLoadingView)
                donate.binding.animationView.cancelAnimation()
            }

            // On true, unlocks the script currently held by the view model, if there is one, and
            // then hides the create-without-ads button even when no script was present.
            14 -> {
                val donate = target as FreeComicCreateActivity
                if (t is Boolean) {
                    if (t) {
                        (donate.viewModel as ComicViewModel).currentScript.apply {
                            if (this != null) {
                                (donate.viewModel as ComicViewModel).unlockScript(this.id)
                            }
                        }
                        ViewExt.gone(donate.binding.btnCreateNoAds)
                    }
                }
            }

            // Same unlock as kind 14, then comic creation starts only if the activity had flagged
            // that creation should follow the reward.
            15 -> {
                val donate = target as NorvaLorCreateActivity
                if (t is Boolean) {
                    if (t) {
                        (donate.viewModel as ComicViewModel).currentScript.apply {
                            if (this != null) {
                                (donate.viewModel as ComicViewModel).unlockScript(this.id)
                            }
                        }
                        if (donate.createAfterReward) {
                            donate.startCreateComic()
                        }
                    }
                }
            }

            // Accumulates cues into the ImmutableList.Builder held as target; t must be a Cue, and
            // the list is only produced when the owner of the builder calls build.
            18 -> {
                val builder = target as ImmutableList.Builder<Cue>
                val cue = t as Cue
                builder.add(cue)
            }

            // Unlock-only variant: on true, unlocks the current script if present and changes
            // nothing else on screen.
            22 -> {
                val donate = target as MyComicViewActivity
                if (t is Boolean) {
                    if (t) {
                        (donate.viewModel as ComicViewModel).currentScript.apply {
                            if (this != null) {
                                (donate.viewModel as ComicViewModel).unlockScript(this.id)
                            }
                        }
                    }
                }
            }

            // The selection size is read and sent to updateComicHistory before the set is cleared;
            // swapping these steps would always report 0. The loading view is then shown and the
            // list hidden until new history arrives.
            24 -> {
                val donate = (target as FreeComicCreateFragment)
                (donate.viewModel as MainActivityViewModel).updateComicHistory(
                    1,
                    donate.selectedItems.size
                )
                donate.selectedItems.clear()
                ViewExt.visible(donate.binding.viewLoading)
                ViewExt.gone(donate.binding.viewListHistory)
            }

            // Same sequence as kind 24 but for script history: report the count with first
            // argument 1, clear, show loading, hide the list.
            25 -> {
                val donate = (target as ComicHistoryFragment)
                (donate.viewModel as MainActivityViewModel).updateScriptHistory(
                    1,
                    donate.selectedItems.size
                )
                donate.selectedItems.clear()
                ViewExt.visible(donate.binding.viewLoading)
                ViewExt.gone(donate.binding.viewListHistory)
            }

            else -> {
                // Any kind not listed above lands here, so target must be the splash activity.
                // Only a String t starts getAllComic, run as a coroutine in viewModelScope so it
                // is cancelled with the view model; other values are ignored.
                val v = target as SplashActivityNewUI
                if (t is String) {
                    val splashViewModel = v.viewModel as SplashViewModel
                    splashViewModel.viewModelScope.launch {
                        splashViewModel.getAllComic(t)
                    }
                }
            }

        }
    }

    /**
     * Reads every row of log_event_dropped inside a database transaction and lets a CursorReader,
     * given the event store, an empty map and a prepared builder, turn the rows into
     * ClientMetrics.
     */
    override fun execute(): Any {
        val eventStore = target as LocalEventStore
        val metricsBuilder = be(14, false)
        metricsBuilder.b = null
        metricsBuilder.c = ArrayList<Any>()
        metricsBuilder.d = null
        metricsBuilder.e = ""

        val hashMap = HashMap<Any, Any>()
        val database = eventStore.database

        // The query and the row reading both run inside the transaction, so they see one
        // consistent snapshot of the table.
        database.beginTransaction()
        val metrics: ClientMetrics
        try {
            metrics = LocalEventStore.withCursor(
                database.rawQuery(
                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                    arrayOf<String>()
                ),
                CursorReader(eventStore, hashMap, metricsBuilder, 6)
            ) as ClientMetrics
            // Reached only if withCursor returned without throwing; an exception skips this, so
            // endTransaction rolls the transaction back.
            database.setTransactionSuccessful()
        } finally {
            // Runs in finally so the transaction is closed on success and failure alike, leaving
            // the database usable for the next caller.
            database.endTransaction()
        }
        return metrics
    }

    /**
     * Acts only on response code 0 with a non-empty purchase list. isPurchaseHandled is set before
     * anything else, so later callbacks on the same BillingLifecycle skip this block. Only the
     * first purchase and its first product id are looked at.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val billing = target as BillingLifecycle
        if (billingResult.responseCode == 0 && !purchases.isNullOrEmpty() && !billing.isPurchaseHandled) {
            billing.isPurchaseHandled = true
            val purchase = purchases[0]
            val productId = purchase.products[0]
            purchase.originalJson
            purchase.purchaseTime
        }
    }

    /**
     * Logs at debug level only when the FirebaseCrashlytics tag allows it, then stores the value
     * supplied by the provider into the proxy's nativeComponent. The value is cast to
     * NativeComponentProxy, so a provider of another type fails here.
     */
    override fun handle(provider: Provider<Any>) {
        val proxy = target as NativeComponentProxy
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        proxy.nativeComponent.set(provider.get() as NativeComponentProxy)
    }

    /**
     * Turns content committed by an input method into a receive-content payload for the edit text.
     * It returns false only when a required permission request fails. Otherwise it returns whether
     * the view consumed the whole payload.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val editText = target as AppCompatEditText
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        // Flag 1 asks for a read-URI permission grant on the committed content.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                // Returning false tells the input method the content was not accepted, so nothing
                // is inserted without permission.
                return false
            }
            val unwrapped = inputContentInfo.unwrap() as Parcelable
            // A new Bundle is made, or the given one is copied, so the caller's opts is never
            // modified when the content info is added.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            // The unwrapped platform object is attached under this key so the receiver can recover
            // the original InputContentInfo and its permission.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", unwrapped)
        }
        val content = inputContentInfo
        // The clip pairs the content's description with a single item holding the content URI.
        val cd = ClipData(
            content.description,
            ClipData.Item(content.contentUri)
        )
        val builder: ContentBuilder
        // On API 31 and above the platform-backed builder is used; below that the compat builder's
        // fields are set directly. Both get source value 2, so the payload is the same either way.
        if (sdkInt >= 31) {
            builder = ContentBuilderApi31(cd, 2)
        } else {
            val compatBuilder = ContentBuilderCompat()
            builder = compatBuilder
            compatBuilder.clip = cd
            compatBuilder.source = 2
        }
        builder.setLinkUri(content.linkUri)
        builder.setExtras(extras)
        val payload = builder.build()
        // performReceiveContent returns the part of the payload the view did not consume, or null
        // when all of it was consumed, so true means fully handled.
        val result = ViewCompat.performReceiveContent(editText, payload)
        return result == null
    }

    /**
     * Position 0 and position 1 each get their own string resource in upper case; any other
     * position leaves the tab text unchanged.
     */
    override fun onConfigureTab(tab: Tab, position: Int) {
        val donate = target as ComicHistoryPagerFragment
        when (position) {
            0 -> {
                tab.setText(donate.requireContext().getText(2131951718).toString().uppercase())
            }

            1 -> {
                tab.setText(donate.requireContext().getText(2131951795).toString().uppercase())
            }
        }
    }


    /**
     * Copies remote-config values into SharedPreferences only when the fetch task succeeded; a
     * failed task changes nothing. Each key or group sits in its own try, so a missing or
     * malformed value skips only that group while the rest are still applied.
     */
    override fun onComplete(v: Task<Any>) {
        val defaultRemoteConfigSharePreference = target as SharedPreferences
        // Remote config
        RemoteConfigHolder.gson.apply {
            if (v.isSuccessful) {
                try {
                    // in_app_config is one JSON object. Fields are assigned in order, so if, say,
                    // banner is missing, open_app and inter_in_app are already stored and every
                    // field after banner keeps its old value.
                    val json = remoteConfig.getString("in_app_config")
                    val jsonObject = JSONObject(json)
                    defaultRemoteConfigSharePreference.keyOpenApp = jsonObject.getString("open_app")
                    defaultRemoteConfigSharePreference.keyInterInApp = (
                        jsonObject.getString(
                            "inter_in_app"
                        )
                    )
                    defaultRemoteConfigSharePreference.keyBanner = jsonObject.getString("banner")
                    defaultRemoteConfigSharePreference.appKeyIronSource = jsonObject.getString("iron_source_key")
                    defaultRemoteConfigSharePreference.keyNativeComic = jsonObject.getString("native_view_comic")
                    defaultRemoteConfigSharePreference.keyFullComic = jsonObject.getString("show_full_comic")
                    defaultRemoteConfigSharePreference.keyBannerFullComic = jsonObject.getString("banner_full_comic")
                    defaultRemoteConfigSharePreference.keyFullCreateComic = jsonObject.getString("full_create_comic")
                    defaultRemoteConfigSharePreference.keyFullOtherScene = jsonObject.getString("show_full_other_scene")
                    defaultRemoteConfigSharePreference.keyRewardedAd = jsonObject.getString("reward_ads")
                    defaultRemoteConfigSharePreference.keyRewardedSceneComicAd = jsonObject.getString("reward_scene_comic")
                    defaultRemoteConfigSharePreference.mailToFeedback = jsonObject.getString("email")

                } catch (e: Exception) {
                    Log.d("Error from remote", e.message.toString())
                }
                try {
                    defaultRemoteConfigSharePreference.showPremium = remoteConfig.getBoolean("show_premium")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // Long.toInt keeps only the low 32 bits, so a config value outside the Int
                    // range wraps, for example 4294967297 becomes 1.
                    defaultRemoteConfigSharePreference.openAppTimesToShowAds = (
                        remoteConfig.getLong("open_app_times_to_show_ads").toInt()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                try {
                    defaultRemoteConfigSharePreference.onIntroTimesShowInterstitialAds = (
                        remoteConfig.getLong("intro_times_show_inter_ads").toInt()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    defaultRemoteConfigSharePreference.interstitialAdsOnIntro = remoteConfig.getBoolean("interstitial_ads_on_intro")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    defaultRemoteConfigSharePreference.allowDownloadIncompletedScene = remoteConfig.getBoolean("allow_download_incompleted_scene")
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                try {
                    val socialChannels: List<SocialChanel> = fromJson(
                        remoteConfig.getString("social_chanel"),
                        object : TypeToken<List<SocialChanel>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Both limits share one try. If the first read fails, the second is skipped too;
                // if only the second fails, the first is already stored.
                try {
                    defaultRemoteConfigSharePreference.numberFreeComic = remoteConfig.getLong("number_free_comic").toInt()
                    defaultRemoteConfigSharePreference.numberFreeComicWithAds = (
                        remoteConfig.getLong("number_free_comic_with_ads").toInt()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    defaultRemoteConfigSharePreference.maxFreeGenVideoPerDay = remoteConfig.getLong("max_free_gen_video_per_day").toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    defaultRemoteConfigSharePreference.maxPremiumGenVideoPerDay = (
                        remoteConfig.getLong("max_premium_gen_video_per_day").toInt()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    defaultRemoteConfigSharePreference.numberPromptCharacter = remoteConfig.getLong("number_prompt_character").toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    defaultRemoteConfigSharePreference.maxnumInterAdsOnSession = remoteConfig.getLong("max_num_inter_ads_on_session").toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Merges remote news into the stored list by title. Each remote item whose title
                // is not already stored has its date converted from epoch milliseconds to
                // yyyy-MM-dd in the device time zone and is inserted at the front.
                try {
                    val new: ArrayList<SocialNews> = fromJson(
                        remoteConfig.getString("news"),
                        object : TypeToken<ArrayList<SocialNews>>() {}.type
                    )
                    val old = ArrayList<SocialNews>()
                    old.addAll(defaultRemoteConfigSharePreference.socialNewsList)
                    // Titles are checked only against the stored list, not against other items in
                    // the same remote batch, so two new items with one title are both added.
                    val oldNewsTitlesSet = old.map { it.title }.toSet()
                    new.forEach { item ->
                        if (!oldNewsTitlesSet.contains(item.title)) {
                            // item.date must be a numeric string of milliseconds; a non-numeric
                            // value throws here and aborts the whole merge.
                            val date = Date(item.date.toLong())
                            val dateFormat =
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                                    timeZone = TimeZone.getDefault()
                                }
                            val formattedDate = dateFormat.format(date)
                            item.date = formattedDate
                            // Inserting at index 0 reverses the order of new items: stored [A] and
                            // remote [B, C, A] give [C, B, A].
                            old.add(0, item)
                        }
                    }
                    // The list is written back only after the loop finishes, so any failure above
                    // leaves the stored news unchanged.
                    defaultRemoteConfigSharePreference.socialNewsList = old
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    remoteConfig.getString("reward")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val comicSuggestion = remoteConfig.getString("comic_suggestion")
                    // Suggestions are replaced wholesale by the parsed remote list; nothing from
                    // the previous value is kept.
                    defaultRemoteConfigSharePreference.comicSuggestions = (
                        fromJson(
                            comicSuggestion,
                            object : TypeToken<ArrayList<SuggestionComicModel>>() {}.type
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val comicmodel = remoteConfig.getString("model")
                    // Comic models are likewise replaced in full by the parsed remote list.
                    defaultRemoteConfigSharePreference.comicModels = (
                        fromJson(
                            comicmodel,
                            object : TypeToken<ArrayList<Model>>() {}.type
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    defaultRemoteConfigSharePreference.showFreeCreateTutor = remoteConfig.getBoolean("show_tutorial")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    defaultRemoteConfigSharePreference.showAdsCreateComicCode = (
                        remoteConfig.getLong("show_ads_create_comic").toInt()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    defaultRemoteConfigSharePreference.templateCode = (
                        remoteConfig.getLong("template_code").toInt()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    @Throws(IOException::class)
    fun send(request: HttpRequest): SendResult {
        val backend = target as TransportBackend
        val url = request.url as URL
        val requestTag = TransportLog.tagFor("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }

        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed automatically so that 301, 302 and 307 can be handed back to
        // the caller with their Location.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries one.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection stream; closing it
            // writes the gzip trailer, without which the server would receive a truncated body.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val body = request.body as BatchedLogRequest
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as JsonEncoderConfig
                    val jsonValueWriter = JsonValueWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    jsonValueWriter.write(body)
                    jsonValueWriter.finish()
                    // The JSON writer buffers output, so it is flushed before the gzip stream is
                    // closed.
                    jsonValueWriter.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return SendResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return SendResult(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return SendResult(400, null, 0L)
        } catch (e: IOException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return SendResult(400, null, 0L)
        }

        // Unpack response.
        val responseCode = connection.getResponseCode()
        val statusTag = TransportLog.tagFor("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.d(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        Logging.d(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // For a redirect the Location header becomes the new URL. If that header is absent,
        // building the URL throws, and the exception leaves this method as an IOException.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return SendResult(
                responseCode,
                URL(location),
                0L
            )
        }
        // Any other non-200 code is returned with no redirect and a wait of 0.
        if (responseCode != 200) {
            return SendResult(
                responseCode,
                null,
                0L
            )
        }

        // For 200, the body is unzipped only when the response declares gzip encoding, then parsed
        // as a LogResponse whose nextRequestWaitMillis tells the caller how long to wait before
        // the next send.
        connection.getInputStream().use { resp ->
            val inputStream: InputStream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(resp)
                } else resp

            inputStream.use {
                val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                return SendResult(
                    responseCode,
                    null,
                    waitMillis
                )
            }
        }
    }

    /**
     * target must be a function taking a NativeAd; each loaded ad is passed to it unchanged.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        (target as (NativeAd) -> Unit).invoke(ad)
    }

    /**
     * Counts the latch down once per completed task, whatever the outcome, so a thread waiting on
     * the latch wakes after success, failure or cancellation; the null return carries no result.
     */
    override fun then(task: Task<Any>): Any? {
        val countDownLatch = target as CountDownLatch
        countDownLatch.countDown()
        return null
    }
}
