package app.comic.ui

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBindingBase
import app.tasks.ComicCallback
import app.util.ViewExt
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.ModelGeneration
import com.squareup.picasso.Picasso

/**
 * A model of the create screen's model list (model_generation_item): its picture and name, an
 * orange border when selected, the crown for a premium model. A tap hands the model to the
 * adapter's listener.
 */
class GenerationViewHolder(
    private val adapter: GenerationSubsAdapter,
    val binding: CardItemBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ModelGeneration, position: Int) {
        binding.labelView.text = model.name
        if (model.imageUrl.isNotEmpty()) {
            Picasso.get().load(model.imageUrl).placeholder(R.drawable.image_placeholder).into(binding.imageView)
        }
        binding.imageView.setBorderColor(if (model.isSelected) Color.parseColor("#FF6A39") else Color.WHITE)
        if (model.isPremium) ViewExt.visible(binding.actionIcon) else ViewExt.gone(binding.actionIcon)
        itemView.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            (adapter.listener as ComicCallback).invoke(model)
        }
    }
}
