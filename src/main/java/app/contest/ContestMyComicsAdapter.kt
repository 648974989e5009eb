/*
 * Binds contest comics to ranked rows showing rank, cover, name, author, views and likes. setItems
 * decides what is shown: in top-ranked mode every item, sorted and copied; otherwise only two
 * picks taken from two sort orders. updateLike flips one row's like and its count in place, then
 * redraws that row. For a non-premium user in top-ranked mode, the fourth row also requests a
 * native ad into its frame, using the keyAdsManager set by setItems.
 */
package app.contest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdListener
import androidx.databinding.DataBindingUtil
import app.databinding.DetailItemBindingBase
import app.dispatch.Dispatcher
import app.util.media.ImageLoader
import app.util.PrefsHolder
import app.ui.listener.ComicClickAction
import app.ui.listener.MultiClickListener
import app.ui.listener.SortComparator
import callback.AdCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import contest.ContestViewModel
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic

class ContestMyComicsAdapter(val onItemClick: AdCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var viewModel : ContestViewModel? = null
    val comics = ArrayList<ContestComic>()
    /**
     * Set by setItems and required for the ad row. Outside this mode setItems keeps at most two
     * rows, so position 3 cannot exist there anyway.
     */
    var topRankedMode = false

    override fun getItemCount(): Int {
        return comics.size
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DetailItemBindingBase>(
            LayoutInflater.from(viewGroup.context),
            R.layout.contest_item_list,
            viewGroup,
            false
        )
        return AdViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AdViewHolder.
        val adViewHolder = holder as AdViewHolder
        val adPlaceholder = adViewHolder.adFrame
        val itemView = adViewHolder.itemView
        val contestComic = comics[position]

        val comicAction = ComicClickAction(4, this)

        val binding = adViewHolder.binding
        val rankTextView = binding.fourthText
        val secondImageView = binding.secondImage
        val imageView = binding.firstImage
        // Shows the currentRank stored on the comic, not the row position.
        rankTextView.setText(contestComic.currentRank.toString())
        binding.rowLayout.setBackgroundResource(R.color.translucent1)
        if (contestComic.comic.model == "Pro") {
            secondImageView.setImageResource(R.drawable.pro_tag)
        } else {
            secondImageView.setImageResource(R.drawable.trial_tag)
        }

        // The cover is the first scene's URL at selectedImage, or at index 0 when selectedImage is
        // null.
        val comicGenerations = contestComic.comic.comicSceneGenerations
        ImageLoader.instance()
            .load(comicGenerations[0].sceneImageUrls!![comicGenerations[0].selectedImage ?: 0])
            .into(binding.thirdImage, null)
        binding.secondText.setText(contestComic.comic.comicName)
        binding.firstText.setText(contestComic.author.username)
        binding.fifthText.setText(contestComic.views.toString() + " Views")
        val likes: Int = contestComic.likes
        // Each bind sets an icon, so a recycled row never keeps another comic's like state.
        if (contestComic.likedByCurrentUser) {
            imageView.setImageResource(R.drawable.liked_icon)
        } else {
            imageView.setImageResource(R.drawable.unliked_icon)
        }
        binding.thirdText.setText(likes.toString())

        imageView.setOnClickListener(
            MultiClickListener(
                comicAction,
                2,
                contestComic
            )
        )
        // The fourth row carries a native ad in top-ranked mode
        if (position == 3 && topRankedMode && !AppApplication.isPremium) {
            val context = itemView.context
            val callback = ComicClickAction(5, adViewHolder)
            val nativeComic = keyAdsManager.prefs.keyNativeComic
            AdLoader.Builder(context, nativeComic)
                .forNativeAd(Dispatcher(9, callback))
                .withAdListener(BannerAdListener(0, callback))
                .build()?.loadAd(AdRequest.Builder().build())
            ViewExt.visible(adPlaceholder)
        } else {
            // Hiding the frame on every other bind stops a recycled holder that showed the ad from
            // showing it elsewhere.
            ViewExt.gone(adPlaceholder)
        }
        // The listener gets the bind-time position, kind 1 and this adapter.
        itemView.setOnClickListener(ItemClickListener(position, 1, this@ContestMyComicsAdapter))
    }

    /**
     * Always clears the list and redraws every row, so passing an empty cache empties the list.
     */
    fun setItems(items: ArrayList<ContestComic>, topRanked: Boolean, keyAdsManager: PrefsHolder) {
        this.keyAdsManager = keyAdsManager
        // Stored before the list is rebuilt. With two or fewer items the else branch shows all of
        // them, sorted and copied, even when topRanked is false.
        topRankedMode = topRanked
        comics.clear()
        for (contestComic in items) {
            // Blanks the prompt on the caller's objects before any copying, so the cached items
            // lose it too.
            contestComic.comic.prompt = ""
        }

        // Outside top-ranked mode only two entries are shown, each taken from its own sort order
        if (!topRanked && items.size > 2) {
            // Takes the first comic in SortComparator(3) order and the second in SortComparator(4)
            // order. These two rows are the caller's own objects, not copies, unlike the other
            // branch.
            comics.add(
                items.sortedWith(
                    SortComparator(3)
                )[0]
            )
            comics.add(
                items.sortedWith(
                    SortComparator(4)
                ).get(1)
            )
        } else {
            // Copies: other contest lists hold the same cached objects, and each list flips the
            // like of its own rows (event 68), so shared rows would be flipped twice.
            comics.addAll(items.sortedWith(SortComparator(2)).map { it.copy() })
        }
        notifyDataSetChanged()


    }

    /**
     * Assigned only in setItems and read only when the ad row binds.
     */
    lateinit var keyAdsManager: PrefsHolder

    /**
     * Flips the like of the first row whose id equals comicId and moves its count by one; an id
     * not in the list leaves everything untouched.
     */
    fun updateLike(comicId: Int) {
        val comicIndex: Int

        // firstOrNull gives null when no id matches, and indexOf(null) then gives -1, which the
        // check below turns into an early return.
        comicIndex = comics.indexOf(comics
            .firstOrNull {
                it.id == comicId
            });

        if (comicIndex < 0) {
            return
        }

        val selectedComic = comics[comicIndex]
        selectedComic.likedByCurrentUser = !selectedComic.likedByCurrentUser
        // Example: a row with 10 likes that is not liked becomes liked with 11; a second call sets
        // it back to not liked with 10.
        if (selectedComic.likedByCurrentUser) {
            selectedComic.likes++
        } else {
            selectedComic.likes--
        }
        comics[comicIndex] = selectedComic
        // Only that row is rebound, which refreshes its icon and count text.
        this.notifyItemChanged(comicIndex)
    }
}
