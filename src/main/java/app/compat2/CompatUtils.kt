/*
 * Groups unrelated static helpers in one companion, beside abstract margin, size and gesture
 * queries that subclasses implement. Two loops retry compare-and-set on atomic fields: a general
 * swap and saturating add and subtract on a requested counter. Other helpers resolve a WebView
 * provider factory through reflection, find the dagger injector for a fragment, choose billing
 * product ids, parse okhttp protocol names, walk chained ranges in nested tree maps and build
 * small sets. The companion's count, appContext and instantAppCache are shared mutable state. Only
 * isInstantApp2 reads and writes its pair under the companion's lock.
 */
package app.compat2

import app.billing.BillingLifecycle
import app.tasks.IndexedTreeMaps
import app.tasks.RangeOptions
import tuples.MapKeyPair
import views.ViewFinder
import checks.ComparatorUtils
import platform.BuildUtils
import builders.MapBuilderHolder
import app.model.EnumEntries
import util.collect.CollectionSizes
import util.collect.EmptyList
import util.collect.EmptySetHolder
import a2.ClassLoaderProvider
import androidx.fragment.app.Fragment
import injection.HasAndroidInjector
import di.DaggerInjector
import okhttp3.Protocol
import format.StringUtils
import text.Strings
import binding.ItemBinding
import bindings.ItemBindingHolder
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.internal.measurement.r1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.play_billing.x1_2
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Subclasses provide every query below. The class itself keeps state only in its companion.
 */
abstract class CompatUtils() {
    abstract fun setMargins(lp: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun setMarginStart(lp: ViewGroup.MarginLayoutParams, start: Int)

    abstract fun getMarginStart(lp: ViewGroup.MarginLayoutParams): Int

    abstract fun getMarginEnd(lp: ViewGroup.MarginLayoutParams): Int

    abstract fun isViewDraggable(v: View, potentialDragItem: Float): Boolean

    abstract fun getScaleFactor(inputState: Int): Float

    abstract fun getViewOffset(v: View): Int

    abstract fun getMinWidth(): Int

    abstract fun getMinHeight(): Int

    abstract fun getMaxWidth(): Int

    abstract fun getMaxHeight(): Int

    abstract fun getChildCount(parent: CoordinatorLayout): Int

    abstract fun isViewAttached(v: View): Boolean

    abstract fun getDefaultGap(): Int

    abstract fun isOffsetAllowed(layoutId: Float): Boolean

    abstract fun isFlingVertical(velocityX: Float, velocityY: Float): Boolean

    companion object {
        /**
         * Lowered only by decrementCount, which never takes it below zero.
         */
        var count = 0

        /**
         * Volatile, so a write on one thread is visible to readers on other threads.
         */
        @Volatile
        var bindingHolder: ItemBindingHolder? = null

        @Volatile
        var binding: ItemBinding? = null
        /**
         * Cached instant-app answer, valid only for the application context held in appContext.
         * isInstantApp2 reads and writes both inside its synchronized block.
         */
        var instantAppCache: Boolean? = null

        var appContext: Context? = null

        // Wraps the supplier in a memoizing one unless it already is
        fun memoize(lp: r1_2): r1_2 {
            // Suppliers that are already t1_2 or s1_2 are returned unchanged, so repeated calls
            // never stack wrappers.
            if (lp is t1_2) {
                return lp
            }
            return if (lp is s1_2) {
                lp
            } else if (lp is Serializable) {
                s1_2(lp)
            } else {
                val memoized = t1_2()
                memoized.a = lp
                return memoized
            }
        }

        fun finishBuilder(holder: MapBuilderHolder): MapBuilderHolder {
            // Mutability is checked before the backing map is flagged read-only, so the flag is
            // set only on a map that passed the check.
            holder.backing.checkIsMutable()
            holder.backing.isReadOnly = true
            // An empty result is swapped for the shared EMPTY holder, so callers must not rely on
            // getting the same object back.
            return if (holder.backing.size > 0) holder else MapBuilderHolder.EMPTY
        }

        // Retries the swap for as long as the field still holds the expected value
        fun casUpdate(atomic: AtomicReferenceFieldUpdater<x1_2, Any?>, `object`: x1_2, expect: Any?, update: Any?): Boolean {
            do {
                if (atomic.compareAndSet(`object`, expect, update)) {
                    return true
                }
            } while (atomic.get(`object`) === expect || atomic.get(`object`) === expect)
            return false
        }

        // Adds n to the requested amount, saturating at Long.MAX_VALUE
        fun addCapped(requested: AtomicLong, n: Long) {
            do {
                val current = requested.get()
                // Long.MAX_VALUE means an unbounded request, and adding to it keeps it unbounded.
                if (current == Long.MAX_VALUE) {
                    return
                }
                var update = current + n
                // Overflow wraps to a negative value and is clamped. For example, current =
                // Long.MAX_VALUE - 1 with n = 5 gives MAX_VALUE.
                if (update < 0) {
                    update = Long.MAX_VALUE
                }
                // A failed swap means another thread changed the value, so the loop rereads it and
                // recomputes.
                if (requested.compareAndSet(current, update)) {
                    break
                }
            } while (true)
        }

        // Subtracts n from the requested amount; an unbounded request stays unbounded
        fun subtractCapped(requested: AtomicLong, n: Long) {
            do {
                val current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
                var update = current - n
                // For example, current 3 and n 5 give -2. The error is passed to
                // ViewFinder.onError, not thrown, and the value is stored as 0.
                if (update < 0) {
                    ViewFinder.onError(IllegalStateException(StringUtils.prefixed(update, "More produced than requested: ")))
                    update = 0
                }
                if (requested.compareAndSet(current, update)) {
                    break
                }
            } while (true)
        }

        fun createProviderFactory(): InvocationHandler {
            // From API 28 the class loader comes from ClassLoaderProvider. Earlier versions call
            // WebView's hidden static getFactory through reflection, hence the null receiver, and
            // use the factory's class loader.
            val classLoader = if (Build.VERSION.SDK_INT >= 28) {
                ClassLoaderProvider.get()
            } else {
                val factory = try {
                    val webViewClass = WebView::class.java
                    val getFactory = webViewClass.getDeclaredMethod("getFactory")
                    getFactory.isAccessible = true
                    getFactory.invoke(null as Any?)
                } catch (e: NoSuchMethodException) {
                    // Each reflective failure is rethrown unchecked, so callers see a
                    // RuntimeException with the cause attached.
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                factory!!.javaClass.classLoader
            }
            // initialize is false, so loading the class does not run its static initializers. The
            // static factory method then runs and its result must be an InvocationHandler.
            val clazz = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader)
            val factoryMethod = clazz.getDeclaredMethod("createWebViewProviderFactory")
            return factoryMethod.invoke(null as Any?) as InvocationHandler
        }

        fun injectFragment(fragment: Fragment) {
            var parentFragment: Fragment? = fragment
            // Every path through the loop either assigns this or throws, so it is always set after
            // the loop.
            lateinit var injector: HasAndroidInjector
            // Nearest parent fragment first, then the activity, then the application
            while (true) {
                // The first step already moves to the parent, so the fragment itself is never
                // checked as an injector.
                parentFragment = parentFragment!!.parentFragment
                if (parentFragment == null) {
                    val activity = fragment.getActivity()
                    // With no injecting parent fragment, the activity is tried before its
                    // application. If neither implements HasAndroidInjector, the call throws.
                    if (activity is HasAndroidInjector) {
                        injector = activity
                    } else if (activity.application is HasAndroidInjector) {
                        injector = activity.application as HasAndroidInjector
                    } else {
                        throw IllegalArgumentException(
                            Strings.concat("No injector was found for ", fragment.javaClass.canonicalName)
                        )
                    }
                    break
                }
                if (parentFragment is HasAndroidInjector) {
                    injector = parentFragment
                    break
                }
            }

            // Logged only when the dagger.android.support tag is enabled at debug level.
            if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
                Log.d(
                    "dagger.android.support",
                    "An injector for " + fragment.javaClass.canonicalName + " was found in " + injector.javaClass.canonicalName
                )
            }
            val androidInjector = injector.androidInjector()
            // A null injector fails with the injector's class in the message. A non-null one must
            // be a DaggerInjector or the cast throws.
            ComparatorUtils.requireNonNull(androidInjector, "%s.androidInjector() returned null", injector.javaClass)
            (androidInjector as DaggerInjector).inject(fragment)
        }

        fun currentProductIds(): ArrayList<String> {
            val arrayList = BillingLifecycle.subsProductIds
            // An empty subscription list falls back to the default ids. Either way the list object
            // itself is returned.
            return if (arrayList.isEmpty()) {
                BillingLifecycle.defaultSubsProductIds
            } else arrayList
        }

        fun parseProtocol(protocol: String): Protocol {
            // Names must match exactly and in lower case. For example, "HTTP/1.1" falls through to
            // the IOException.
            return if (protocol == "http/1.0") {
                Protocol.HTTP_1_0
            } else if (protocol == "http/1.1") {
                Protocol.HTTP_1_1
            } else if (protocol == "h2_prior_knowledge") {
                Protocol.H2_PRIOR_KNOWLEDGE
            } else if (protocol == "h2") {
                Protocol.HTTP_2
            } else if (protocol == "spdy/3.1") {
                Protocol.SPDY_3
            } else if (protocol == "quic") {
                Protocol.QUIC
            } else {
                throw IOException("Unexpected protocol: $protocol")
            }
        }

        // Steps from one key toward the other, taking the furthest reachable key each time;
        // null when the chain breaks
        fun rangeValues(mapOfMaps: IndexedTreeMaps, from: Int, to: Int): List<Any>? {
            val outEntries = mapOfMaps.outEntries

            if (from == to)
            {
                // Equal keys give an empty list, not null.
                return EmptyList.INSTANCE
            }
            var key = from
            val forward = to > key
            val mapsList = ArrayList<Any>()
            while (if (forward) key < to else key > to) {
                var outRange: MapKeyPair<Map<Int, Any>, Set<Int>>? = null
                if (forward)
                {
                    // A key with no entry in outEntries ends the walk with null below.
                    val subMap = outEntries[key] as TreeMap<Int, Any>?
                    if (subMap != null)
                        // Going forward, the keys are read largest first, so the first match is
                        // the furthest step that does not pass to.
                        outRange = MapKeyPair(subMap, subMap.descendingKeySet())
                }
                else {
                    val subMap = outEntries[key] as TreeMap<Int, Any>?
                    if (subMap != null)
                        // Going backward, the keys are read smallest first, so the first match is
                        // the lowest key not below to.
                        outRange = MapKeyPair(subMap, subMap.keys)
                }
                if (outRange != null)
                {
                    var valid = false
                    for (subKey in outRange.second)
                    {
                        // Forward example: from 1 to 5, where key 1 holds {2, 4, 7}. 7 is out of
                        // 2..5, so 4 is taken. If key 4 holds {5}, 5 is taken and the walk ends
                        // with two values. Backward accepts keys from to up to key - 1.
                        if (if (forward) subKey in key + 1..to else subKey in to until key)
                        {
                            mapsList.add(outRange.first[subKey]!!)
                            key = subKey
                            valid = true
                            break
                        }
                    }
                    // No step landed in range from the current key, so the chain is broken.
                    if (!valid) {
                        return null
                    }
                }
                else {
                        return null
                }

            }
            return mapsList
        }

        fun isInRange(options: RangeOptions, from: Int, to: Int): Boolean {
            // Reversed options reject descending ranges. Otherwise to only matters here for
            // direction, and the result depends on enabled and on whether from is excluded.
            if (from > to && options.reversed) {
                return false
            }

            val excluded = options.excluded
            return options.enabled && (excluded == null || !excluded.contains(from))
        }

        fun toSetOf(vararg elements: Any?): Set<Any?> {
            // No elements give the shared empty set and one gives a singleton. More use a presized
            // LinkedHashSet, which keeps first-seen order and drops duplicates.
            return when (elements.size) {
                0 -> EmptySetHolder.INSTANCE
                1 -> Collections.singleton(elements[0])
                else -> elements.toCollection(LinkedHashSet<Any?>(CollectionSizes.capacityFor(elements.size)))
            }
        }

        fun decrementCount() {
            if (count > 0) {
                count--
            }
        }

        fun enumEntriesOf(entries: Array<Enum<*>>): EnumEntries<*> {
            return EnumEntries(entries)
        }

        fun isInstantApp2(context: Context): Boolean {
            // Locks on the companion, so the cache check and its refill happen as one step across
            // threads.
            synchronized(this) {
                val applicationContext = context.applicationContext
                // A cached answer is reused only for the very same application context object. Any
                // other context forces a fresh check.
                if (null != appContext && instantAppCache != null && appContext === applicationContext) {
                    return instantAppCache!!
                }
                instantAppCache = null
                // Android O and later ask the PackageManager. Earlier versions treat the presence
                // of the InstantAppsRuntime class in the context's loader as an instant app.
                if (BuildUtils.isAtLeastO()) {
                    instantAppCache = applicationContext.packageManager.isInstantApp
                } else {
                    try {
                        val loader = context.classLoader
                        loader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        instantAppCache = true
                    } catch (e: ClassNotFoundException) {
                        instantAppCache = false
                    }

                }
                // Storing the context after computing means the next call with the same
                // application context takes the cached branch.
                appContext = applicationContext
                return instantAppCache!!
            }
        }


    }
}
