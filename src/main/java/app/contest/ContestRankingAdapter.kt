/*
 * Binds ranked ContestComic rows from items into contest_item_list views. The first three
 * positions get a highlighted background. Each row shows rank, a model icon, the chosen scene
 * image, comic name, author, view and like counts, and the current user's like state. The like
 * icon and the whole row each get a click listener built from this adapter.
 */
package app.contest

import app.databinding.DetailItemBindingBase
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic
import app.ui.listener.ComicClickAction
import app.ui.listener.MultiClickListener
import app.util.media.ImageLoader
import contest.ContestViewModel

class ContestRankingAdapter(
    val listener: ContestRankingHandler
) : RecyclerView.Adapter<ContestRankingViewHolder>() {

    /**
     * This is assigned by the owner after construction. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ContestViewModel

    val items = ArrayList<ContestComic>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ContestRankingViewHolder, position: Int) {

        // The background is cleared outside the top three because holders are recycled. Without
        // that, a holder first bound at position 1 would keep the highlight when reused at
        // position 10.
        if (position < 3) holder.bgView.setBackgroundResource(R.drawable.bg_rounded_white2_alp)
        else holder.bgView.background = null

        val item = items[position]

        // A new ComicClickAction is made on every bind and wrapped with code 4 and this row's item
        // for the like icon.
        val dataClickListener = ComicClickAction(8, this)

        with(holder.binding) {

            fourthText.text = item.currentRank.toString()

            // Only the exact string "Pro" gets the pro icon. Any other value gets the flash icon.
            if (item.comic.model == "Pro") {
                secondImage.setImageResource(R.drawable.ico_pro)
            } else {
                secondImage.setImageResource(R.drawable.ico_flash)
            }

            // The image follows the same rule as the fragment's podium: first scene generation,
            // URL index selectedImage or 0, and the placeholder for null, empty or out-of-range
            // cases.
            item.comic.comicSceneGenerations?.let {
                if (it.isNotEmpty()) {
                    val i = it[0]
                    i.sceneImageUrls?.let {
                        if (it.isNotEmpty()) {
                            val ind = i.selectedImage ?: 0
                            if (ind >= 0 && it.size > ind) {
                                val imageUrl = it[ind]
                                val request = ImageLoader.get().load(imageUrl)
                                request.placeholder(R.drawable.spn_placeholder_image)
                                request.into(thirdImage, null)
                            } else {
                                thirdImage.setImageResource(R.drawable.spn_placeholder_image)
                            }
                        } else thirdImage.setImageResource(R.drawable.spn_placeholder_image)
                    } ?: let { thirdImage.setImageResource(R.drawable.spn_placeholder_image) }
                } else thirdImage.setImageResource(R.drawable.spn_placeholder_image)
            } ?: let { thirdImage.setImageResource(R.drawable.spn_placeholder_image) }
            secondText.text = item.comic.comicName
            firstText.text = item.author.username
            fifthText.text = item.views.toString() + " Views"
            thirdText.text = item.likes.toString()

            // Both branches set an icon, so a recycled row never keeps the like state of the item
            // it showed before.
            if (item.likedByCurrentUser) firstImage.setImageResource(R.drawable.ico_v1_liked_18dp)
            else firstImage.setImageResource(R.drawable.ico_heart_18dp)
            firstImage.setOnClickListener(
                MultiClickListener(
                    dataClickListener,
                    4,
                    item
                )
            )

            // The row listener keeps the position from bind time, so items that move without a
            // rebind will report their old index.
            holder.itemView.setOnClickListener(ItemClickListener(position, 2, this@ContestRankingAdapter))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContestRankingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated with attachToRoot false, because RecyclerView attaches row views
        // itself.
        val binding: DetailItemBindingBase = DataBindingUtil.inflate(
            inflater,
            R.layout.contest_item_list,
            parent,
            false
        )
        return ContestRankingViewHolder(binding)
    }

}
