package app.ui.listener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ThreeTextBinding
import com.ralledor.comiforge.R

/**
 * One lightning pack row of the generation packs list (GenerationSubsAdapter): its item_subs
 * views, and the listener told which pack was picked (MultiClickListener kind 1).
 */
class SubsItemHolder(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The row's item_subs views, inflated into this frame by the adapter. */
    lateinit var binding: ThreeTextBinding

    lateinit var onEventItemSubsListener: ProductSubsCallback

    fun setEvent(listener: ProductSubsCallback) {
        onEventItemSubsListener = listener
    }
}
