/*
 * Lists contest comics in a RecyclerView that uses a single BaseProfileBinding layout for both
 * real rows and loading placeholders. While items is empty, the adapter reports four rows, and
 * each one is bound as a placeholder that posts TaskRunnable(10, holder) on its loading layout.
 * Real rows stop any running placeholder animator, then fill in the comic name, an episode label,
 * the view count, a model icon and the selected scene image. Clicks go to ItemClickListener with
 * the row position, 9 and this adapter.
 */
package app.comic.contest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.contest.ItemClickListener
import app.databinding.BaseProfileBinding
import app.util.media.ImageLoader
import app.runner.TaskRunnable
import androidx.databinding.DataBindingUtil
import app.util.ViewExt
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.data.model.photo.ScriptModelScene

public class ContestComicAdapter(public val listener: ContestActionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each element is cast to ContestMasterData.ContestComic when bound, so adding any other type
     * throws at bind time.
     */
    public val items: ArrayList<Any>

    init {
        this.items = ArrayList()
    }

    // Shows placeholder rows while the list is still empty
    public override fun getItemCount(): Int {
        if (items.size > 0) {
            return items.size
        }
        // Four placeholder rows are shown until real items arrive.
        return 4
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always works, because onCreateViewHolder ignores viewType and only creates
        // ContestLoadingViewHolder.
        val loadingViewHolder = holder as ContestLoadingViewHolder
        if (items.size > position) {
            val comic = items.get(position) as ContestMasterData.ContestComic
            // Episode numbers are 1-based: position 0 shows "Ep1".
            val index = position + 1
            val holderBinding: BaseProfileBinding = loadingViewHolder.binding
            // A recycled holder may still have a placeholder animation running, so it is cancelled
            // and dropped before real content is shown.
            loadingViewHolder.animator?.cancel()
            loadingViewHolder.animator = null
            val slidingImage = holderBinding.profileTitle
            val profileImage = holderBinding.downIcon
            // The local names do not match the binding fields they hold; titleText is the
            // profileImage view that gets the scene image.
            val titleText = holderBinding.profileImage
            ViewExt.gone(slidingImage)
            val code: ScriptModel = comic.comic
            // Only an exact "Pro" model string picks the first icon; any other value, including a
            // different case, gets the second.
            if (code.model == "Pro") {
                profileImage.setImageResource(2131231305)
            } else {
                profileImage.setImageResource(2131231289)
            }
            val slidingText: ConstraintLayout = holderBinding.rowprofileTitle
            ViewExt.gone(slidingText)
            val top: ConstraintLayout = holderBinding.rowplan
            ViewExt.visible(top)
            holderBinding.name.setText(code.comicName)
            holderBinding.profileTitle.setText("Ep${index}")
            holderBinding.verified.setText(comic.views)
            val generations = code.comicSceneGenerations
            // A null or empty generation list falls back to the default drawable.
            if (generations == null || !generations.isNotEmpty()) {
                titleText.setImageResource(2131231060)
            } else {
                val generation: ScriptModelScene = generations.get(0)
                val sceneImageUrls = generation.sceneImageUrls
                if (sceneImageUrls == null || sceneImageUrls.size == 0) {
                    titleText.setImageResource(2131231060)
                } else {
                    // A null selectedImage means the first URL, and an index outside the list
                    // falls back to the default. With 3 URLs, null loads URL 0, while 5 or -1
                    // shows the default drawable.
                    val integer: Int? = generation.selectedImage
                    val scene: Int = integer ?: 0
                    if (scene >= 0 && scene < sceneImageUrls.size) {
                        val loader = ImageLoader.get().load(sceneImageUrls.get(scene))
                        loader.placeholder(2131231060)
                        loader.into(titleText, null)
                    } else {
                        titleText.setImageResource(2131231060)
                    }
                }
            }
            // The listener captures the position at bind time, so it reports that position even if
            // the list changes later.
            holderBinding.root.setOnClickListener(ItemClickListener(position, 9, this))
        } else {
            // Rows past the end of items are placeholders, and their task is posted to the
            // layout's message queue instead of running during the bind.
            loadingViewHolder.loadingLayout.post(TaskRunnable(10, loadingViewHolder))
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout is inflated without attaching to the parent, as RecyclerView adds item views
        // itself.
        val binding = DataBindingUtil.inflate<BaseProfileBinding>(layoutInflater, 2131558480, parent, false)
        return ContestLoadingViewHolder(binding)
    }
}
