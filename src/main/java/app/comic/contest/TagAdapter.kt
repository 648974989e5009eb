/*
 * Shows comic tags as selectable chips in a RecyclerView, with five placeholder rows while items
 * is empty. Binding a real tag hides the holder's loading layout, stops any placeholder animator
 * and shows the tag name. The chip gets the selected or unselected background and text color
 * according to tag.isSelected. Clicks go to ItemClickListener with the position and this adapter.
 * Placeholder rows instead post TaskRunnable(11, holder) on the loading layout.
 */
package app.comic.contest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contest.ItemClickListener
import app.databinding.SummaryBinding
import app.runner.TaskRunnable
import androidx.databinding.DataBindingUtil
import app.util.ViewExt
import com.ralledor.comiforge.data.model.general.ComicMasterData

class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each element is cast to ComicMasterData.ComicTag when bound, so other types throw at bind
     * time.
     */
    val items: ArrayList<Any>

    var selectedIndex: Int = 0

    var selectedItem: Any? = null

    /** Told when the user picks another tag (ItemClickListener). */
    var ioRepositoryTagEvent: RepositoryTagListener? = null

    init {
        this.items = ArrayList()
    }

    // Shows placeholder rows while the list is still empty
    public override fun getItemCount(): Int {
        if (items.size > 0) {
            return items.size
        }
        // Five placeholder rows are shown until tags arrive.
        return 5
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds TagLoadingViewHolder, so this cast holds for every row.
        val loadingViewHolder = holder as TagLoadingViewHolder
        val modifiedBackgroundDrawable: View = loadingViewHolder.loadingLayout
        if (items.size > position) {
            ViewExt.gone(modifiedBackgroundDrawable)
            val tag = items.get(position) as ComicMasterData.ComicTag
            val holderBinding: SummaryBinding = loadingViewHolder.binding
            // This stops a placeholder animation left on a recycled holder so it does not run over
            // the real tag.
            loadingViewHolder.animator?.cancel()
            loadingViewHolder.animator = null
            val transparentBackgroundLayout: View = holderBinding.mSecondRow
            val animatedText: TextView = holderBinding.mText
            ViewExt.visible(transparentBackgroundLayout)
            animatedText.setText(tag.name)
            // The unselected style is applied first so a recycled row that was selected is reset;
            // the selected style then replaces it only when tag.isSelected is true.
            transparentBackgroundLayout.setBackgroundResource(2131231047)
            ViewExt.setTextColorRes(animatedText, 2131100595)
            if (tag.isSelected) {
                transparentBackgroundLayout.setBackgroundResource(2131230986)
                ViewExt.setTextColorRes(animatedText, 2131100598)
            }
            // The captured position is the one from bind time.
            holderBinding.root.setOnClickListener(ItemClickListener(position, this))
        } else {
            // The placeholder task is posted to the view's message queue instead of running during
            // the bind.
            modifiedBackgroundDrawable.post(TaskRunnable(11, loadingViewHolder))
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val summaryBinding: SummaryBinding = DataBindingUtil.inflate(layoutInflater, 2131558528, parent, false)
        return TagLoadingViewHolder(summaryBinding)
    }
}
