package app.ui.listener

import android.view.View
import com.ralledor.comiforge.ui.widget.thirdOption
import com.ralledor.comiforge.ui.widget.secondOption
import com.ralledor.comiforge.ui.widget.firstOption
import com.ralledor.comiforge.ui.widget.WidgetPremiumVer3

/**
 * Click handler for one of the three premium options. Mode picks the option to highlight and the
 * items entry to pass on.
 */
class PremiumClickListener(
    private val widget: WidgetPremiumVer3,
    private val handler: ComicInfoCallback,
    private val items: ArrayList<Any?>,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                widget.binding.firstOption.select()
                widget.binding.secondOption.deselect()
                widget.binding.thirdOption.deselect()
                // Modes map to entries out of order: mode 0 reads items[2], mode 1 reads items[0]
                // and any other mode reads items[1]. items needs at least three entries, and the
                // chosen one must be a ProductDetails or the cast throws.
                val info = items[2] as com.android.billingclient.api.ProductDetails
                handler.onComicInfoLoaded(info)
            }

            1 -> {
                widget.binding.firstOption.deselect()
                widget.binding.secondOption.select()
                widget.binding.thirdOption.deselect()
                val info = items[0] as com.android.billingclient.api.ProductDetails
                handler.onComicInfoLoaded(info)
            }

            else -> {
                widget.binding.firstOption.deselect()
                widget.binding.secondOption.deselect()
                widget.binding.thirdOption.select()
                val info = items[1] as com.android.billingclient.api.ProductDetails
                handler.onComicInfoLoaded(info)
            }
        }
    }
}
