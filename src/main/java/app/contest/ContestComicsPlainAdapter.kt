/*
 * Binds contest comics to list rows: setItems stores the ad preferences holder, blanks each
 * comic's prompt and replaces the whole list, then onBindViewHolder fills each row from comics by
 * position. For a non-premium user, the fourth row also requests a native ad into the row's frame,
 * reading the ad unit from keyAdsManager, so setItems must run before such a row binds. Like taps
 * and row taps go to listener objects that receive this adapter.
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
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import contest.ContestViewModel
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic

class ContestComicsPlainAdapter(val onItemClick: ContestNewComicsHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var viewModel  : ContestViewModel? = null
    /**
     * Holds the same objects passed to setItems, not copies, so changes made to them through other
     * lists show up here at the next bind.
     */
    val comics = ArrayList<ContestComic>()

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
        return AdFrameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AdFrameViewHolder and there is a
        // single view type.
        val adViewHolder = holder as AdFrameViewHolder
        val adPlaceholder = adViewHolder.adFrame
        val itemView = adViewHolder.itemView

        // The fourth row carries a native ad
        if (position == 3 && !AppApplication.isPremium) {
            val context = itemView.context
            val callback = ComicClickAction(6, adViewHolder)
            val nativeComic = keyAdsManager.prefs.keyNativeComic
            AdLoader.Builder(context, nativeComic)
                .forNativeAd(Dispatcher(9, callback))
                .withAdListener(BannerAdListener(0, callback))
                .build()?.loadAd(AdRequest.Builder().build())
            ViewExt.visible(adPlaceholder)
        } else {
            // Rows are recycled, so the frame is hidden at every other position; without this, a
            // holder that showed the ad at position 3 would keep showing it when reused.
            ViewExt.gone(adPlaceholder)
        }

        // The ad row still binds a comic: position 3 shows both the ad frame and comics[3], so the
        // item count stays comics.size with no extra ad slot.
        val contestComic = comics[position]
        val imageProvider =
            ComicClickAction(7, this)


        val binding = adViewHolder.binding

        val positionTextView = binding.fourthText
        val secondImageView = binding.secondImage
        val imageView = binding.firstImage
        val thirdImage = binding.thirdImage
        // The rank text is hidden on every bind, so a recycled view never shows it in this list.
        ViewExt.gone(positionTextView)
        val comicScenes = contestComic.comic.comicSceneGenerations
        // The cover is the first scene's URL at selectedImage, defaulting to 0. A null or empty
        // scene list, an empty URL list or an out-of-range index sets the placeholder instead,
        // which also clears a recycled row's old image. For example, with three URLs and
        // selectedImage 5 the range check fails and the placeholder is shown.
        if (comicScenes != null && comicScenes.isNotEmpty()) {
            val scene = comicScenes[0]
            val sceneImageUrls = scene.sceneImageUrls
            if (sceneImageUrls != null && sceneImageUrls.isNotEmpty()) {
                val safeIndex = scene.selectedImage ?: 0
                if (safeIndex >= 0 && safeIndex < sceneImageUrls.size) {
                    ImageLoader.instance()
                        .load(sceneImageUrls[safeIndex])
                        .placeholder(R.drawable.image_placeholder)
                        .into(thirdImage, null)
                } else {
                    thirdImage.setImageResource(R.drawable.image_placeholder)
                }
            } else {
                thirdImage.setImageResource(R.drawable.image_placeholder)
            }
        } else {
            thirdImage.setImageResource(R.drawable.image_placeholder)
        }

        binding.secondText.setText(contestComic.comic.comicName)
        binding.firstText.setText(contestComic.author.username)
        // The count is followed by the literal suffix, so 120 views shows as "120 Views".
        binding.fifthText.setText(contestComic.views.toString() + " Views")
        binding.thirdText.setText(contestComic.likes.toString())
        // Both branches set an icon, so a recycled row never keeps the previous comic's like
        // state.
        if (contestComic.likedByCurrentUser) {
            imageView.setImageResource(R.drawable.liked_icon)
        } else {
            imageView.setImageResource(R.drawable.unliked_icon)
        }
        val model = contestComic.comic.model
        // Only the exact string "Pro" gets the pro tag; any other value, null included, gets the
        // trial tag.
        if (model == "Pro") {
            secondImageView.setImageResource(R.drawable.pro_tag)
        } else {
            secondImageView.setImageResource(R.drawable.trial_tag)
        }
        // The like icon's listener carries this row's comic object, while the row listener carries
        // the row's position.
        imageView.setOnClickListener(
            MultiClickListener(imageProvider, 3, contestComic)
        )
        // Reports the bind-time position with kind 0, where the other adapter uses kind 1.
        itemView.setOnClickListener(ItemClickListener(position, 0, this@ContestComicsPlainAdapter))
    }

    /**
     * Assigned only in setItems and read only when the ad row binds; being lateinit, reading it
     * before the first setItems throws.
     */
    lateinit var keyAdsManager: PrefsHolder

    /**
     * Replaces the list wholesale and redraws every row through notifyDataSetChanged.
     */
    fun setItems(items: ArrayList<ContestComic>, keyAdsManager: PrefsHolder) {

        this.keyAdsManager = keyAdsManager;
        comics.clear()
        for (contestComic in items) {
            // This writes to the caller's objects, so the prompt is blanked in every other list
            // that holds them too.
            contestComic.comic.prompt = ""
        }
        comics.addAll(items)
        notifyDataSetChanged()
    }


}
