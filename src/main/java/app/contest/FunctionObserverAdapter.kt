/*
 * Wraps one callback as both a LiveData Observer and a Kotlin FunctionAdapter, with kind naming
 * the concrete type the callback must have. onChanged casts the callback to that type and passes
 * each emitted value to its invoke, and getFunctionDelegate returns the same callback. equals and
 * hashCode both come from the callback, so two of these wrappers around equal callbacks compare
 * equal whatever their kinds.
 */
package app.contest

import androidx.lifecycle.Observer
import app.comic.contest.ContestActionHandler
import app.comiclist.ComicListCallback
import app.create.CreateCallback
import app.tasks.ItemPredicate
import showcase.SceneCountHandler
import app.ui.listener.ComicClickAction
import callback.AdCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * kind must match the callback's class in the tables below. A mismatch throws ClassCastException
 * at the first getFunctionDelegate, onChanged, equals or hashCode call, not at construction.
 */
class FunctionObserverAdapter(
    private val callback: AdCallback,
    private val kind: Int
) :
    Observer<Any?>, FunctionAdapter {

    /**
     * Returns the wrapped callback itself; the cast only checks that it has the type kind names.
     */
    override fun getFunctionDelegate(): AdCallback {
        // Kinds 4, 6, 9 and 12 all expect ComicClickAction, and kinds 5 and 8 both expect
        // ItemPredicate. Any value outside 0 to 12 falls to SceneCountHandler, so several kinds
        // behave identically.
        return when (kind) {
            0 -> callback as ContestMyComicsActivityHandler
            1 -> callback as ContestNewComicsHandler
            2 -> callback as ContestRankingHandler
            3 -> callback as ContestCallback
            4 -> callback as ComicClickAction
            5 -> callback as ItemPredicate
            6 -> callback as ComicClickAction
            7 -> callback as ContestActionHandler
            8 -> callback as ItemPredicate
            9 -> callback as ComicClickAction
            10 -> callback as CreateCallback
            11 -> callback as ComicListCallback
            12 -> callback as ComicClickAction
            else -> callback as SceneCountHandler
        }
    }

    /**
     * Each emitted value, null included, goes to the callback's invoke unchanged, and whatever
     * invoke returns is dropped.
     */
    override fun onChanged(p1: Any?) {
        when (kind) {
            0 -> (callback as ContestMyComicsActivityHandler).invoke(p1)
            1 -> (callback as ContestNewComicsHandler).invoke(p1)
            2 -> (callback as ContestRankingHandler).invoke(p1)
            3 -> (callback as ContestCallback).invoke(p1)
            4 -> (callback as ComicClickAction).invoke(p1)
            5 -> (callback as ItemPredicate).invoke(p1)
            6 -> (callback as ComicClickAction).invoke(p1)
            7 -> (callback as ContestActionHandler).invoke(p1)
            8 -> (callback as ItemPredicate).invoke(p1)
            9 -> (callback as ComicClickAction).invoke(p1)
            10 -> (callback as CreateCallback).invoke(p1)
            11 -> (callback as ComicListCallback).invoke(p1)
            12 -> (callback as ComicClickAction).invoke(p1)
            else -> (callback as SceneCountHandler).invoke(p1)
        }
    }

    /**
     * p1 must be both an Observer and a FunctionAdapter; its delegate is then passed to this
     * callback's equals, and p1's own kind is never checked. Example: wrappers of one
     * ComicClickAction with kinds 4 and 6 are equal.
     */
    override fun equals(p1: Any?): Boolean {
        return when (kind) {
            0 -> {
                val m =
                    p1 is Observer<*> && p1 is FunctionAdapter && (callback as ContestMyComicsActivityHandler).equals(
                        p1.getFunctionDelegate()
                    )

                return m

            }
            1 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ContestNewComicsHandler).equals(
                p1.getFunctionDelegate()
            )
            2 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ContestRankingHandler).equals(
                p1.getFunctionDelegate()
            )
            3 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ContestCallback).equals(
                p1.getFunctionDelegate()
            )
            4 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ComicClickAction).equals(
                p1.getFunctionDelegate()
            )
            5 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ItemPredicate).equals(
                p1.getFunctionDelegate()
            )
            6 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ComicClickAction).equals(
                p1.getFunctionDelegate()
            )
            7 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ContestActionHandler).equals(
                p1.getFunctionDelegate()
            )
            8 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ItemPredicate).equals(
                p1.getFunctionDelegate()
            )
            9 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ComicClickAction).equals(
                p1.getFunctionDelegate()
            )
            10 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as CreateCallback).equals(
                p1.getFunctionDelegate()
            )
            11 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ComicListCallback).equals(
                p1.getFunctionDelegate()
            )
            12 -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as ComicClickAction).equals(
                p1.getFunctionDelegate()
            )
            else -> p1 is Observer<*> && p1 is FunctionAdapter && (callback as SceneCountHandler).equals(
                p1.getFunctionDelegate()
            )
        }
    }

    /**
     * Agrees with equals: equal wrappers share their callback's hash, so a hash-based collection
     * finds one wrapper by another around the same callback.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> (callback as ContestMyComicsActivityHandler).hashCode()
            1 -> (callback as ContestNewComicsHandler).hashCode()
            2 -> (callback as ContestRankingHandler).hashCode()
            3 -> (callback as ContestCallback).hashCode()
            4 -> (callback as ComicClickAction).hashCode()
            5 -> (callback as ItemPredicate).hashCode()
            6 -> (callback as ComicClickAction).hashCode()
            7 -> (callback as ContestActionHandler).hashCode()
            8 -> (callback as ItemPredicate).hashCode()
            9 -> (callback as ComicClickAction).hashCode()
            10 -> (callback as CreateCallback).hashCode()
            11 -> (callback as ComicListCallback).hashCode()
            12 -> (callback as ComicClickAction).hashCode()
            else -> (callback as SceneCountHandler).hashCode()
        }
    }

}
