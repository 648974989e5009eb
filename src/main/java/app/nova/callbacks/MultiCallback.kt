package app.nova.callbacks

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.a2_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.ProductSubs
import app.subscription3.SubscriptionFragment
import app.subscription3.SubscriptionViewModel
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.concurrent.CountDownLatch
import v7.x2_2
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.media3.common.Format
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import io.reactivex.internal.disposables.DisposableHelper

/**
 * Shared callback; [kind] selects the behaviour where one interface method
 * serves several uses, and [target] holds the object it works on.
 */
class MultiCallback(val kind: Int, var target: Any?) : MenuPresenter.Callback, SubtitleParser, io.reactivex.functions.Predicate<Any?>, io.reactivex.functions.BiConsumer<Any?, Any?>, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener, io.reactivex.functions.Consumer<Any?>, kotlinx.coroutines.flow.FlowCollector<Any?> {

    /**
     * Kind 6 gets a latch with count one, released by the success, failure or cancel callback.
     * Kind 4 starts with no target, and every other kind gets a fresh ParsableByteArray for parse.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            4 -> null
            6 -> CountDownLatch(1)
            else -> ParsableByteArray()
        }
    )

    /**
     * For a SubMenuBuilder, close(false) on its root menu runs first, whether or not the target's e is set. The
     * call is then forwarded to e only when e is non-null.
     */
    override fun onCloseMenu(orbit: MenuBuilder, isCurrent: Boolean) {
        (orbit as? SubMenuBuilder)?.let { it.rootMenu.close(false) }
        (target as n.k_2).e?.onCloseMenu(orbit, isCurrent)
    }

    override fun accept(map: Any?, value: Any?) {
        // Stores the value under the key computed by the target function.
        (map as MutableMap<Any?, Any?>)[(target as io.reactivex.functions.Function<Any?, Any?>).apply(value!!)] = value
    }

    override suspend fun emit(purchases: Any?) {
        // Sends the stored transactions once a purchase matches a known subscription product.
        val purchaseList = purchases as List<*>
        val fragment = target as SubscriptionFragment
        // The last matching purchase wins. products[0] requires each purchase's products list to have at
        // least one entry.
        var active: Purchase? = null
        for (p in purchaseList) {
            val purchase = p as Purchase
            for (product in AppApplication.oneTimeProducts) {
                if (purchase.products[0] == (product as ProductSubs).storeProductId) active = purchase
            }
        }
        // Nothing here stops a repeat, so each delivery with a match requests the transactions
        // again.
        if (active != null && !purchaseList.isEmpty()) {
            val vm = fragment.viewModel as SubscriptionViewModel
            vm.requestTransaction(fragment.sharedPreferences.listTransaction)
        }
        return Unit
    }

    /**
     * Reads length bytes from offset as size-and-type boxes. It builds one cue per box of the
     * checked type, skips the others and emits the whole batch once.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, options: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>) {
        val buffer = target as ParsableByteArray
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        val cues = ArrayList<Cue>()
        while (buffer.bytesLeft() > 0) {
            // Each box header is two readInt() reads, size then type, so fewer than 8 bytes left fails
            // the check.
            androidx.media3.common.util.Assertions.checkArgument(buffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            val boxSize = buffer.readInt()
            val boxType = buffer.readInt()
            if (boxType == 1987343459) {
                // The box size includes its own 8-byte header, so the child boxes fill boxSize - 8
                // bytes. For example, a 40-byte box leaves 32.
                var remaining = boxSize - 8
                var cueText: CharSequence? = null
                var cueBuilder: Cue.Builder? = null
                while (remaining > 0) {
                    androidx.media3.common.util.Assertions.checkArgument(remaining >= 8, "Incomplete vtt cue box header found.")
                    val cueBoxSize = buffer.readInt()
                    val cueBoxType = buffer.readInt()
                    remaining -= 8
                    val payloadSize = cueBoxSize - 8
                    // The text is decoded straight from the backing array at the current position.
                    // skipBytes then skips it, since building the String does not advance the buffer.
                    val text = String(buffer.data, buffer.position, payloadSize, StandardCharsets.UTF_8)
                    buffer.skipBytes(payloadSize)
                    remaining -= payloadSize
                    // A later settings box replaces the builder. A text box sets the cue text, and
                    // other child types are only skipped.
                    if (cueBoxType == 1937011815) {
                        val cueSettings = a2_2()
                        n1.g_2.e(text, cueSettings)
                        cueBuilder = cueSettings.a()
                    } else if (cueBoxType == 1885436268) {
                        cueText = n1.g_2.f(null, text.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A cue without a text box still gets empty text.
                if (cueText == null) cueText = ""
                if (cueBuilder != null) {
                    cueBuilder.setText(cueText)
                    // (b = null was the bitmap, which a builder from the settings box never has; setBitmap takes no null)
                    cues.add(cueBuilder.build())
                } else {
                    // Without a settings box, the cue uses default settings with only the text
                    // set.
                    val cueSettings = a2_2()
                    cueSettings.c = cueText
                    cues.add(cueSettings.a().build())
                }
            } else {
                // Other top-level boxes are skipped whole.
                buffer.skipBytes(boxSize - 8)
            }
        }
        // Both times use the same sentinel value, and the cue list may be empty.
        output.accept(CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /** As media3's Mp4WebvttParser: each parsed batch replaces the cues before it. */
    override fun getCueReplacementBehavior(): Int = Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE

    override fun onOpenSubMenu(options: MenuBuilder): Boolean {
        val controller = target as n.k_2
        // The controller's own c menu is never treated as opened here.
        if (options === controller.c) return false
        // The opened menu must be a sub-menu carrying an item.
        (options as SubMenuBuilder).item
        val pm = controller.e
        return pm != null && pm.onOpenSubMenu(options)
    }

    /**
     * Every task outcome releases the latch, so a waiter does not block on failure or
     * cancellation.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(p0: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun test(p0: Any): Boolean = io.reactivex.internal.functions.ObjectHelper.equals(p0, target)

    override fun accept(p0: Any?) {
        when (kind) {
            7 -> (target as io.reactivex.Observer<Any?>).onError(p0 as Throwable)
            else -> DisposableHelper.replace(target as x2_2, p0 as io.reactivex.disposables.Disposable)
        }
    }
}
