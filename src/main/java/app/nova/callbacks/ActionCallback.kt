package app.nova.callbacks

import android.graphics.Typeface
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.billing.BillingLifecycle
import com.android.billingclient.api.Purchase
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.ProductSubs
import coroutine.CoroutineHelper
import app.ui.listener.ComicTaskCoroutine
import subscription2.SubscriptionFragment
import app.subscription3.SubscriptionViewModel
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared callback; [kind] selects the behaviour where one interface method
 * serves several uses, and [target] holds the object it works on.
 */
class ActionCallback(val kind: Int, val target: Any?) : m.j, q4.a_2, n7.f_2, n7.n_2, f8.a_2 {

    /**
     * The no-argument form is kind 4 with an empty, insertion-ordered set as target.
     */
    constructor() : this(4, LinkedHashSet<Any?>())

    override fun a(typeface: Typeface) {
        val f = target as n4.b_2
        if (f.m(typeface)) f.i(false)
    }

    override fun accept(p0: Any?) {
        when (kind) {
            2 -> (target as n7.a_2).run()
            else -> (target as j7.r_2).onNext(p0)
        }
    }

    /**
     * Kind 3 sorts the list in place with the target comparator and returns the same list. Other
     * kinds pass the value to the combiner as a one-element array, and a null result fails the
     * check.
     */
    override fun apply(it: Any?): Any? {
        return when (kind) {
            3 -> {
                val list = it as MutableList<Any?>
                Collections.sort(list, target as Comparator<Any?>)
                list
            }
            else -> {
                val r = (target as v7.w_2).c.apply(arrayOf(it))
                p7.f_2.b(r, "The combiner returned a null value")
                r
            }
        }
    }

    override fun b(p0: Any?, continuation: L7.d_2): Any? {
        // Sends the stored transactions once, when a purchase matches a known subscription product.
        val purchaseList = p0 as List<*>
        val fragment = target as SubscriptionFragment
        // The last match wins, and each purchase's b() must have at least one entry.
        var active: Purchase? = null
        for (p in purchaseList) {
            val purchase = p as Purchase
            for (product in AppApplication.productSubs2) {
                if (purchase.b()[0] == (product as ProductSubs).storeProductId) active = purchase
            }
        }
        // The shared flag is set before launching, so later deliveries from any instance skip
        // sending.
        if (active != null && !purchaseList.isEmpty() && !BillingLifecycle.transactionSent) {
            BillingLifecycle.transactionSent = true
            SubscriptionFragment.itemList
            val vm = fragment.viewModel as SubscriptionViewModel
            val listTransaction = fragment.sharedPreferences.getListTransaction()
            val dispatcher = d8.F_2.b
            val element = CoroutineHelper.contextElement
            // The request runs in a coroutine on d8.F_2.b, with CoroutineHelper.contextElement
            // added.
            d8.x_2.l(
                d8.x_2.a(V4.Z_2.r(dispatcher, element)),
                null,
                ComicTaskCoroutine(vm, listTransaction, null, 14),
                3
            )
        }
        return H7.m_2.a
    }

    override fun c(rawDefluo: m.l_2) {
        val thumbnailBox = (target as ActionMenuView).u
        thumbnailBox?.c(rawDefluo)
    }

    fun onAudioSinkError(e: Exception) {
        p0.a_2.p("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as v0.w_2).a1
        val handler = dispatcher.a
        // With no handler, the error is only logged.
        if (handler != null) {
            handler.post(v0.f_2(dispatcher, e, 5))
        }
    }

    override fun e(menu: m.l_2, item: MenuItem): Boolean {
        val config = (target as ActionMenuView).z
        if (config != null) {
            val presenterToolbar = (config as t5.c_2).b as Toolbar
            for (entry in presenterToolbar.G.c as CopyOnWriteArrayList<g0.D_2>) {
                // Returns true as soon as any registered entry handles the item. It is false when
                // the menu view has no z.
                if (entry.a.o()) return true
            }
        }
        return false
    }
}
