/*
 * Backs a RecyclerView in one of two modes fixed by the constructor: mode 0 (built with a
 * ComicCallback) shows ModelGeneration items through GenerationViewHolder, and mode 1 (no-arg)
 * shows ProductSubs items in SubsItemHolder views. Callers fill the shared items list with the
 * type that matches the mode, because both bind paths cast each element and a mismatch fails
 * there. In mode 1 the listener must be assigned before any row binds. updateSelection keeps each
 * model's isSelected flag in line with WidgetCreateComic.selectedModelIndex and posts follow-up
 * work to the main looper.
 */
package app.comic.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.CardItemBindingBase
import app.databinding.ThreeTextBinding
import app.runner.TaskRunnable
import app.ui.holder.SubsViewHolder
import app.tasks.ComicCallback
import app.ui.listener.MainThreadRunnable
import app.ui.listener.MultiClickListener
import app.ui.listener.ProductSubsCallback as SubsEventListener
import app.ui.listener.SubsItemHolder
import color.ViewColors
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.ModelGeneration
import com.ralledor.comiforge.data.model.subs.ProductSubs
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.widget.WidgetCreateComic

class GenerationSubsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val mode: Int
    /**
     * Untyped on purpose of the mode: holds only ModelGeneration in mode 0 and only ProductSubs in
     * mode 1.
     */
    val items: ArrayList<Any>
    /**
     * Mode 0 stores the ComicCallback here; mode 1 starts null and needs a SubsEventListener set
     * before rows are bound.
     */
    var listener: Any? = null

    constructor() : super() {
        this.mode = 1
        this.items = ArrayList<Any>()
    }

    constructor(listener: ComicCallback) : super() {
        this.mode = 0
        this.listener = listener
        items = ArrayList<Any>()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // Safe only because onCreateViewHolder builds a GenerationViewHolder whenever mode
                // is 0.
                val viewHolder = holder as GenerationViewHolder
                val model = items[position] as ModelGeneration
                viewHolder.bind(model, position)
            }

            else -> {
                val viewHolder = holder as SubsViewHolder
                val product = items[position] as ProductSubs
                val eventListener = listener
                if (eventListener != null) {
                    // The item view is the SubsItemHolder made in onCreateViewHolder, whose
                    // binding was filled there, so no lookup is needed.
                    val itemHolder = viewHolder.itemView as SubsItemHolder
                    val itemHolderBinding = itemHolder.binding
                    itemHolderBinding.valueView.text = product.pricePerCreation
                    val context = itemHolder.resources
                    ViewColors.applyTextColors(
                        itemHolderBinding.valueView,
                        context.getColor(R.color.white),
                        context.getColor(R.color.second_accent_color)
                    )
                    itemHolderBinding.titleView.text = product.descriptions
                    // For example a generationNumber of 5 shows as "5 Lightning".
                    itemHolderBinding.subtitleView.text = "${product.generationNumber} Lightning"
                    itemHolderBinding.valueView.setOnClickListener(
                        MultiClickListener(
                            itemHolder,
                            1, product
                        )
                    )
                    // The listener is attached on every bind, so a recycled holder always reports
                    // to the current listener.
                    itemHolder.setEvent(eventListener as SubsEventListener)
                    return
                } else {
                    // A null listener in mode 1 fails the bind with the same exception type a
                    // lateinit read would raise.
                    throw UninitializedPropertyAccessException(
                        "lateinit property onEventItemSubsListener has not been initialized"
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * In mode 0 an empty payload list does a full bind, a first payload of "SELECT_MODEL" only
     * repaints the image border from isSelected, and any other payload changes nothing; mode 1
     * goes to the base class, which falls back to the two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        when (mode) {
            0 -> {
                val viewHolder = holder as GenerationViewHolder
                if (payloads.isEmpty()) {
                    val model = items[position] as ModelGeneration
                    viewHolder.bind(model, position)
                } else if (payloads[0] == "SELECT_MODEL") {
                    val model = items[position] as ModelGeneration
                    viewHolder.binding.imageView.setBorderColor(
                        if (model.isSelected)
                            Color.parseColor("#FF6A39") else Color.WHITE
                    )
                }
            }

            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.model_generation_item,
                    parent,
                    false
                ) as CardItemBindingBase
                GenerationViewHolder(this, binding)
            }

            else -> {
                val context = parent.getContext()
                // The row view is created in code and the item_subs layout is inflated into it
                // with attach set to true, so the binding's views become its children.
                val view = SubsItemHolder(context, null as AttributeSet?)
                val inflater = LayoutInflater.from(context)
                view.binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_subs,
                    view,
                    true
                ) as ThreeTextBinding
                SharedPreferences(context)
                SubsViewHolder(view)
            }
        }
    }

    /**
     * Mode 0 only, since each item is cast to ModelGeneration. Example: with item 0 selected and
     * selectedModelIndex 2, item 0 is cleared and posts MainThreadRunnable(0, 2, this), then item
     * 2 is set and posts TaskRunnable(6, this); the selected item posts again even if it was
     * already set.
     */
    fun updateSelection() {
        var generationIndex = 0
        for (generation in items) {
            val model = generation as ModelGeneration
            if (generationIndex == WidgetCreateComic.selectedModelIndex) {
                model.isSelected = true
                Handler(Looper.getMainLooper()).post(TaskRunnable(6, this))
            } else if (model.isSelected) {
                model.isSelected = false
                Handler(Looper.getMainLooper()).post(MainThreadRunnable(generationIndex, 2, this))
            }

            generationIndex++
        }
    }
}
