/*
 * Wraps one untyped target and implements many unrelated callback interfaces by casting that
 * target to whatever type each method needs, so one class can serve menu, swipe, drag, database,
 * JSON, fragment-result, billing, web-message, insets, logging, task and module callbacks. The
 * methods do not call one another; the only shared state is the target field, a public var set by
 * the constructors. A caller must pair the target with the method it invokes, because a method
 * whose cast does not match the target throws ClassCastException. The secondary constructors
 * choose the target: a database helper, a new map, an empty deque, a bounded pool of 10, or null.
 */
package a2

import accessibility.ViewCommand
import android.app.Application
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import animation.ProgressListener
import async.DispatcherHolder
import async.ScopeBuilders
import billing.BillingConnectedTask
import billing.BillingManager
import billingapi.BillingSetupListener
import billingapi.PeerCallable
import billingapi.SetupResult
import boundary.BoundaryCasts
import cacheconfig.CacheSettings
import com.google.android.gms.internal.ads.aq
import com.google.android.gms.internal.ads.pt
import com.google.android.gms.internal.ads.pu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import compat.ObjectCompat
import app.context.ContextUtils
import defaults.DefaultSettingsTransform
import delegate.CompatDelegate
import delegate.PanelState
import diskcache.CacheDirectory
import drawable.LazyDrawableResource
import encoding.JsonEncoderConfig
import encoding.JsonEncoderContext
import engine.EngineStore
import handle.ResourceHandle
import fragments.FragmentRegistry
import fragments.HostedFragment
import fragments.LaunchedFragment
import handlers.HandlerHolder
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.Callable
import app.util.CoroutineDispatcherKey
import logging.LogHelper
import measurement.MeasurementCore
import measurement.NetworkCallback
import measurement.NetworkDispatcher
import menu.MenuCallback
import menu.MenuModel
import com.ralledor.comiforge.data.model.chat.MessageData
import options.DecodeOptions
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import platform.ProviderSwitch
import pools.BoundedPool
import port.PortHolder
import providers.AppScopedModule
import providers.ValueFactory
import providers.ValueSource
import pulse.PulseHost
import pulse.PulseView
import recycling.RecycledEntry
import result.ActivityOutcome
import result.OutcomeCallback
import sentinel.Symbols
import session.JsSessionService
import settings.SettingsData
import settings.SettingsTransform
import sqladapter.HelperConnection
import sqlbridge.ConnectionOpener
import sqlbridge.DbConnection
import sqlhelper.DbOpenHelper
import stateflow.StateCell
import storage.StoreFactory
import transcode.Transcoder
import viewcompat.FitsSystemWindowsHelper
import viewcompat.InsetsListener
import viewcompat.LayoutDirectionHelper
import viewcompat.WindowInsetsWrapper

/**
 * Holds a single object and forwards each implemented callback to it.
 */
class ForwardingDelegate(@JvmField var target: Any?) : WebMessageListenerBoundaryInterface, BillingSetupListener,
    ConnectionOpener, Transcoder, ValueFactory, Continuation<Any?, Any?>, NetworkCallback, StoreFactory,
    InsetsListener, ViewCommand, ProgressListener, OutcomeCallback<Any?>, PulseHost, MenuCallback {

    /**
     * Closes the panel that owns the menu. A submenu is first resolved to its root menu, because
     * panels are matched by identity against the menu they hold.
     */
    override fun onMenuClosed(menu: MenuModel, closeAll: Boolean) {
        val a1 = target as CompatDelegate
        val rootMenu = menu.rootMenu()
        val isSubMenu = rootMenu !== menu
        var closedMenu = menu
        if (isSubMenu) {
            closedMenu = rootMenu
        }
        // Linear search over the delegate's panel list, where a null list counts as empty and the
        // first panel whose menu is the same object wins.
        val panels = a1.panels
        val count = panels?.size ?: 0
        var panelState: PanelState? = null
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.menu === closedMenu) {
                panelState = candidate
                break
            }
        }
        if (panelState != null) {
            // For a submenu the panel-closed callback gets the root menu and the panel is always
            // closed fully, ignoring closeAll; for a root menu closeAll is passed through.
            if (isSubMenu) {
                a1.callOnPanelClosed(panelState.featureId, panelState, rootMenu)
                a1.closePanel(panelState, true)
                return
            }
            a1.closePanel(panelState, closeAll)
        }
    }

    /**
     * When the behavior accepts the view, the view is pushed off by its full width and made fully
     * transparent, and true is returned; otherwise nothing changes.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.w(view)) {
            val isRtl = LayoutDirectionHelper.getDirection(view) == 1
            val direction = behavior.d
            // Shifts left when the direction value is 0 in right-to-left layout or 1 in
            // left-to-right, and right in every other case; a 300 px view with value 0 in
            // left-to-right moves +300.
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Maps drag progress in 0..1 to two circles: the inner size rises from base to base plus delta
     * over the first half and falls back over the second, while the outer circle grows and fades
     * only in the second half.
     */
    override fun onDragProgress(progress: Float) {
        val a1 = target as PulseView
        // fraction stays 0 below the midpoint and runs 0..1 over the second half; progress 0.75
        // gives 0.5, so outer size is 1.5 times base and alpha is 127.
        val fraction: Float = if (progress < 0.5f) 0.0f else (progress - 0.5f) / 0.5f
        val base = a1.baseSize
        a1.outerSize = (fraction + 1.0f) * base
        a1.outerAlpha = ((1.0f - fraction) * 255.0f).toInt()
        // Progress 0.25 and 0.75 both give factor 0.5, and exactly 0.5 gives 1, so the inner size
        // peaks at base plus the full delta at the midpoint.
        a1.innerSize = (if (progress < 0.5f) progress / 0.5f else (1.0f - progress) / 0.5f) * a1.sizeDelta + base
        // The current offset is snapped to the target before updateGeometry, so the geometry is
        // computed from the final offset.
        if (a1.currentOffset != a1.targetOffset) {
            a1.currentOffset = a1.targetOffset
        }
        a1.updateGeometry()
        a1.invalidate(a1.dirtyRect)

        // The outline is refreshed only when an outline shape is set.
        if (a1.outlineShape != null) {
            a1.invalidateOutline()
        }
    }

    /**
     * The file name is ignored; each call wraps the target helper's writable database in a new
     * connection.
     */
    override fun openFile(fileName: String): DbConnection {
        return HelperConnection((target as DbOpenHelper).writableDb())
    }

    /**
     * Encodes value as JSON into an in-memory writer, using the target config's encoders, fallback
     * encoder and null-skipping setting; close and flush run before the text is read.
     */
    fun serialize(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val context = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
            context.add(value)
            context.close()
            context.writer.flush()
        } catch (e: IOException) {
        }
        // An IOException is caught and dropped, so the result is whatever text reached the writer
        // before the failure, possibly empty.
        return writer.toString()
    }

    /**
     * Delivers an activity result to the fragment behind the newest launch record: the record's
     * who key finds the fragment, and its request code is passed with the result code and data.
     */
    override fun onActivityResult(result: Any?) {
        val outcome = result as ActivityOutcome
        val a1 = target as FragmentRegistry
        // pollLast removes the newest record, so results are matched last-in-first-out; an empty
        // deque gives null and only a warning is logged.
        val launched = a1.launchedFragments.pollLast() as LaunchedFragment?
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who: String = launched.who
        val requestCode: Int = launched.requestCode
        val fragment: HostedFragment? = a1.store.findByWho(who)
        // The record is already removed here, so a result for an unknown fragment is dropped with
        // only a warning.
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.deliverActivityResult(requestCode, outcome.resultCode, outcome.data)
    }

    override fun onBillingSetupFinished(billingResult: SetupResult) {
        val a1 = target as BillingManager
        // Response code 0 leads to querying purchases and product details, then launching a
        // connected task in a new scope built from the IO dispatcher and the default handler.
        if (billingResult.responseCode == 0) {
            a1.queryPurchases()
            a1.queryProductDetails()
            val dispatcher = DispatcherHolder.io
            val handler = HandlerHolder.defaultHandler
            ScopeBuilders.launchJob(
                ScopeBuilders.newScope(ContextUtils.combine(dispatcher, handler)),
                null,
                BillingConnectedTask(a1, null, 1),
                3
            )
            Log.d("Billing", "BillingClient connected successfully")
            return
        }
        // Any other code posts false to the connected state and logs the debug message.
        a1.connected.post(false)
        LogHelper.logJoined("BillingClient connect failed: ", billingResult.debugMessage, "Billing")
    }

    /**
     * Advertises the two web message features this listener handles, including array-buffer
     * payloads.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Builds a store from the two halves of the target pair; either cast throws if the pair holds
     * other types.
     */
    override fun newStore(): Any {
        val a1 = target as CoroutineDispatcherKey
        return EngineStore(
            a1.first as CacheDirectory,
            a1.second as CacheSettings
        )
    }

    /**
     * Passes the open event to the window callback only for the root menu, with an action bar
     * present and the delegate not destroyed; returns true in every case.
     */
    override fun onOpenMenu(menu: MenuModel): Boolean {
        val a1 = target as CompatDelegate
        if (menu === menu.rootMenu() && a1.hasActionBar) {
            val windowCallback = a1.window.callback
            if (windowCallback != null && !a1.destroyed) {
                windowCallback.onMenuOpened(108, menu)
            }
        }
        return true
    }

    /**
     * A null resource gives null; otherwise it is wrapped lazily with the target resources, and
     * the decode options are ignored.
     */
    override fun wrapResources(resource: ResourceHandle?, options: DecodeOptions): ResourceHandle? {
        val resources = target as Resources
        if (resource == null) {
            return null
        }
        return LazyDrawableResource(resources, resource)
    }

    /**
     * Increments the stored version of every table whose index is in [tableIds].
     */
    fun invalidateTables(tableIds: Set<Int>) {
        // An empty set returns at once without touching the cell.
        if (!tableIds.isEmpty()) {
            val cell = target as StateCell
            var expected: Any?
            var updated: IntArray
            // Optimistic retry loop that reads the array, builds a copy with the chosen indices
            // bumped, and retries if another thread swapped the array meanwhile; versions [3,5,7]
            // with ids {0,2} become [4,5,8].
            do {
                var current: Any? = StateCell.stateUpdater.get(cell)
                // The NULL sentinel stands for no array; it is mapped to null and kept as the
                // expected value for the swap.
                expected = Symbols.NULL
                if (current === expected) {
                    current = null
                }
                // versions!! throws if the cell still holds the sentinel, so the cell must already
                // hold an array.
                val versions = current as IntArray?
                val length = versions!!.size
                updated = IntArray(length)
                for (index in 0 until length) {
                    updated[index] = if (tableIds.contains(index)) versions[index] + 1 else versions[index]
                }
                // The expected value is the exact object read, so compareAndSet fails when any
                // other update happened in between.
                if (current != null) {
                    expected = current
                }
            } while (!cell.compareAndSet(expected, updated))
        }
    }

    /**
     * Only logs the disconnect; nothing is reset or retried here.
     */
    override fun onServiceDisconnected() {
        Log.w("Billing", "Billing service disconnected")
    }

    /**
     * Passes every argument unchanged to the target dispatcher.
     */
    override fun log(tag: String, status: Int, throwable: Throwable?, body: ByteArray?, headers: Map<String, List<String>>?) {
        (target as NetworkDispatcher).log(tag, status, throwable, body, headers)
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): SettingsData {
        // getInt throws JSONException when settings_version is missing or not a number.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 gets the switch-based transform; any other version logs an error and
        // falls back to default values, and both paths build from the target and the JSON.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform()
        } else {
            transform = ProviderSwitch(24)
        }
        return transform.buildFromJson(target as ProviderSwitch, json)
    }

    /**
     * Clears key and value so the pooled entry holds no references, then returns it to the target
     * deque; the method is synchronized on this delegate, since ArrayDeque itself is not
     * thread-safe.
     */
    @Synchronized
    fun release(entry: RecycledEntry) {
        entry.key = null
        entry.value = null
        (target as ArrayDeque<Any?>).offer(entry)
    }

    /**
     * Turns an incoming web message into MessageData, then handles only string payloads as JSON
     * commands carrying method and data.adSessionId.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val webMessage = BoundaryCasts.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val webMessagePorts = webMessage.ports

        // Each incoming port is wrapped in a new holder whose boundary is the cast port, one slot
        // per port.
        val messagePorts = arrayOfNulls<PortHolder>(webMessagePorts.size)
        for (index in webMessagePorts.indices) {
            val webMessagePort = webMessagePorts[index]
            val holder = PortHolder(17, false)
            holder.boundary = BoundaryCasts.castTo(WebMessagePortBoundaryInterface::class.java, webMessagePort)
                    as WebMessagePortBoundaryInterface
            messagePorts[index] = holder
        }
        // With array-buffer support the payload type chooses string (0) or array buffer (1), and
        // any other type gives null so the message is ignored; without support the plain string
        // data is used.
        val messageData: MessageData? = if (WebFeatures.arrayBuffer.isSupported()) {
            val payload = BoundaryCasts.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface

            when (payload.type) {
                0 -> MessageData(payload.asString)
                1 -> MessageData(payload.asArrayBuffer)
                else -> null
            }
        } else {
            MessageData(webMessage.data)
        }

        if (messageData != null) {
            val jsProxy: IsomorphicObjectBoundaryInterface =
                BoundaryCasts.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peerObject = jsProxy.getOrCreatePeer(PeerCallable(4, jsProxy)) as ReplyProxy

            val service = (target as aq).b as JsSessionService
            val sessions = service.sessions as HashMap<String, pu>
            val type = messageData.type
            // A non-string payload throws IllegalStateException instead of being ignored.
            if (type != 0) {
                val typeName = if (type != 0) (if (type != 1) "Unknown" else "ArrayBuffer") else "String"
                throw IllegalStateException("Wrong data accessor type detected. $typeName expected, but got String")
            }
            val text = messageData.text

            try {
                val json = JSONObject(text)
                val method = json.getString("method")
                val adSessionId = json.getJSONObject("data").getString("adSessionId")
                // startSession starts a session on the service; finishSession calls the stored
                // session and removes it, while an unknown id or any other method does nothing.
                if (method == "startSession") {
                    JsSessionService.startSession(service, adSessionId)
                    return
                }
                if (method == "finishSession") {
                    val session = sessions[adSessionId]
                    if (session != null) {
                        session.a()
                        sessions.remove(adSessionId)
                        return
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON, or a missing method, data or adSessionId, is logged and the
                // message dropped.
                pt.n("Error parsing JS message in JavaScriptSessionService.", e)
                return
            }
        }
    }

    /**
     * Stores the insets only when the bar fits system windows, otherwise null. A change updates
     * the draw flag and requests layout, and the incoming insets are returned as they came.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val appBarLayout = target as AppBarLayout
        val newInsets = if (FitsSystemWindowsHelper.isFitting(appBarLayout)) insets else null
        if (!ObjectCompat.areEqual(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }

    /**
     * True only when no explicit tag is set and the logger's tag is loggable at debug level; a
     * non-empty explicit tag always gives false.
     */
    fun shouldLog(): Boolean {
        val instance = target as MeasurementCore
        if (TextUtils.isEmpty(instance.explicitTag)) {
            val logger = instance.logger
            MeasurementCore.checkInitialized(logger)
            if (Log.isLoggable(logger.logTag(), 3)) {
                return true
            }
        }
        return false
    }

    /**
     * Ignores the finished task and returns the target callable's result; any exception from call
     * propagates.
     */
    override fun then(task: Task<Any?>): Any? {
        return (target as Callable<*>).call()
    }

    /**
     * Reads the application from the target source and wraps it in an application-scoped module.
     */
    override fun createModule(): Any {
        val application = (target as ValueSource).provide() as Application
        return AppScopedModule(application)
    }

    constructor(openHelper: DbOpenHelper) : this(openHelper as Any?)

    /**
     * The flag is ignored; kind 9 gives a hash map, 14 an empty deque as used by release, and any
     * other value a bounded pool of 10.
     */
    constructor(kind: Int, flag: Boolean) : this(
        when (kind) {
            9 -> HashMap<Any?, Any?>()
            14 -> ArrayDeque<Any?>(0)
            else -> BoundedPool(10)
        }
    )

    constructor() : this(null)
}
