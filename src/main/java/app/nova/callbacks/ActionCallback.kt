/*
 * Groups several unrelated callback roles in one class. Each interface method casts target to the
 * type it needs, and accept and the one-argument apply also branch on kind, so an instance only
 * works for the methods that match the target it was built with; any other pairing throws
 * ClassCastException. emit is the billing path: it matches purchases against
 * AppApplication.subsProducts and, guarded by the shared BillingLifecycle.transactionSent flag,
 * launches one ComicTaskCoroutine on the IO dispatcher with the view model and the stored
 * transactions.
 */
package app.nova.callbacks

import android.graphics.Typeface
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.billing.BillingLifecycle
import com.android.billingclient.api.Purchase
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.ProductSubs
import app.util.exceptionHandler
import app.ui.listener.ComicTaskCoroutine
import app.subscription2.SubscriptionFragment
import app.subscription3.SubscriptionViewModel
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import com.google.android.material.resources.CancelableFontCallback

/**
 * Shared callback; [kind] selects the behaviour where one interface method
 * serves several uses, and [target] holds the object it works on.
 */
class ActionCallback(val kind: Int, val target: Any?) : MenuBuilder.Callback, CancelableFontCallback.ApplyFont, io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?>, kotlinx.coroutines.flow.FlowCollector<Any?> {

    /**
     * With no arguments the instance gets kind 4 and an empty, insertion-ordered LinkedHashSet as
     * its target.
     */
    constructor() : this(4, LinkedHashSet<Any?>())

    override fun apply(typeface: Typeface) {
        val f = target as n4.b_2
        if (f.m(typeface)) f.i(false)
    }

    override fun accept(p0: Any?) {
        // Kind 2 ignores p0 and only runs the stored Action. Every other kind passes p0 to the
        // Observer's onNext, and a null p0 fails at the !! with NullPointerException before onNext
        // is called.
        when (kind) {
            2 -> (target as io.reactivex.functions.Action).run()
            else -> (target as io.reactivex.Observer<Any?>).onNext(p0!!)
        }
    }

    override fun apply(it: Any): Any? {
        // Kind 3 sorts the incoming list in place with the stored Comparator and returns that same
        // list object, so [3, 1, 2] comes back as [1, 2, 3]. Other kinds pass a one-element array
        // to the target's c and reject a null result.
        return when (kind) {
            3 -> {
                val list = it as MutableList<Any?>
                // Collections.sort is stable, so equal elements keep their order; an unmodifiable
                // list throws UnsupportedOperationException here.
                Collections.sort(list, target as Comparator<Any?>)
                list
            }
            else -> {
                val r = (target as v7.w_2).c.apply(arrayOf(it))
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(r, "The combiner returned a null value")
                r
            }
        }
    }

    override suspend fun emit(p0: Any?) {
        // Sends the stored transactions once, when a purchase matches a known subscription product.
        val purchaseList = p0 as List<*>
        val fragment = target as SubscriptionFragment
        // The last match wins, and each purchase's products must have at least one entry.
        var active: Purchase? = null
        for (p in purchaseList) {
            val purchase = p as Purchase
            for (product in AppApplication.subsProducts) {
                if (purchase.products[0] == (product as ProductSubs).storeProductId) active = purchase
            }
        }
        // The flag is set before the launch, so later emissions send nothing even if this request
        // fails. Because the flag sits on BillingLifecycle, every instance sees the same value.
        if (active != null && !purchaseList.isEmpty() && !BillingLifecycle.transactionSent) {
            BillingLifecycle.transactionSent = true
            SubscriptionFragment.itemList
            val vm = fragment.viewModel as SubscriptionViewModel
            val listTransaction = fragment.sharedPreferences.listTransaction
            val dispatcher = kotlinx.coroutines.Dispatchers.IO
            // A new scope is built from the IO dispatcher plus this handler on each call and is
            // not stored, so the launched job is not kept anywhere.
            val element = exceptionHandler
            // The request runs in a coroutine on Dispatchers.IO, with CoroutineHelper.contextElement
            // added.
            kotlinx.coroutines.CoroutineScope(dispatcher + element).launch(
                block = ComicTaskCoroutine(vm, listTransaction, null, 14)
            )
        }
        return Unit
    }

    override fun onMenuModeChange(rawDefluo: MenuBuilder) {
        // The mode change is forwarded only when the view's u is non-null; otherwise it is
        // dropped.
        val thumbnailBox = (target as ActionMenuView).u
        thumbnailBox?.onMenuModeChange(rawDefluo)
    }

    /**
     * The error is always logged first. The v0.f_2 built from the error and 5 is posted only when
     * the dispatcher's handler a is non-null.
     */
    fun onAudioSinkError(e: Exception) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as v0.w_2).a1
        val handler = dispatcher.a
        if (handler != null) {
            handler.post(v0.f_2(dispatcher, e, 5))
        }
    }

    /**
     * Returns true at the first entry whose a.o() is true. Iteration runs over a
     * CopyOnWriteArrayList snapshot, so concurrent changes to the list do not throw. The result is
     * false when z is null or no entry matches.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val config = (target as ActionMenuView).z
        if (config != null) {
            val presenterToolbar = (config as t5.c_2).b as Toolbar
            for (entry in presenterToolbar.G.c as CopyOnWriteArrayList<g0.D_2>) {
                if (entry.a.o()) return true
            }
        }
        return false
    }
}
