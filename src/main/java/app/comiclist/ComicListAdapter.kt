/*
 * Binds a list of ScriptModel comics into grid cells and reports taps back to the owning screen
 * through the callback. setItems replaces the whole list along with the display mode, then redraws
 * every row. onCreateViewHolder inflates item_comic and fails fast if any required child view is
 * absent. onBindViewHolder fills the prompt and the tier tag. It then picks one of two modes: a
 * scene progress count with a fixed cover, or the first scene's chosen image with the count card
 * hidden.
 */
package app.comiclist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.comiclist.ComicItemBinding as ItemBinding
import app.util.getSelectedImageIndex
import app.util.ViewExt
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.data.preferences.SharedPreferences
import app.util.media.ImageLoader
import androidx.viewbinding.ViewBindings

class ComicListAdapter(
    val callback: (ScriptModel) -> Unit,
) : RecyclerView.Adapter<ComicListHolder>() {

    /**
     * Only setItems changes this list, and getItemCount and binding both read from it.
     */
    val items = arrayListOf<ScriptModel>()

    /**
     * One flag for the whole list: true shows the progress card on every cell, false shows the
     * scene image instead.
     */
    var showSceneCount: Boolean = false

    var analytics: FirebaseAnalytics? = null

    var preferences: SharedPreferences? = null

    /**
     * The new items are copied into this adapter's own list, so later changes to the caller's list
     * stay hidden until setItems is called again. notifyDataSetChanged then rebinds every visible
     * row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(
        activity: FragmentActivity,
        newItems: ArrayList<ScriptModel>,
        analytics: FirebaseAnalytics,
        preferences: SharedPreferences,
        showSceneCount: Boolean
    ) {
        this.analytics = analytics
        this.preferences = preferences
        this.showSceneCount = showSceneCount
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComicListHolder {
        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comic, parent, false)
        // Look up each required child view; the last id tried names the missing one.
        var missingId = R.id.cover_image
        val sceneImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.cover_image)
        if (sceneImage != null) {
            missingId = R.id.cv_count
            val card = ViewBindings.findChildViewById<CardView>(view, R.id.cv_count)
            if (card != null) {
                missingId = R.id.iv_tier
                val tierIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_tier)
                if (tierIcon != null) {
                    missingId = R.id.tv_prompt
                    val promptText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_prompt)
                    if (promptText != null) {
                        missingId = R.id.tv_scene_count
                        val countText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_scene_count)
                        if (countText != null) {
                            missingId = R.id.view_card
                            if (ViewBindings.findChildViewById<CardView>(view, R.id.view_card) != null) {
                                // This cast requires the root of item_comic to be a
                                // ConstraintLayout, or it throws ClassCastException.
                                val layout = view as ConstraintLayout
                                val binding = ItemBinding(layout, sceneImage, card, tierIcon, promptText, countText)
                                return ComicListHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, so no holder is ever built with a
        // missing view. For example, if cv_count is absent the message names cv_count.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: ComicListHolder,
        position: Int
    ) {

        val scriptModel = items[position]
        // Read once per bind, so every part of one cell uses the same mode.
        val showSceneCount = showSceneCount

        holder.binding.apply {
            promptText.text = scriptModel.prompt

            if (showSceneCount) {

                ViewExt.visible(card)

                // This counts scenes whose image list is neither null nor empty, against all
                // scenes. With 5 scenes of which 3 have images, the text is "3/5", and with no
                // scenes it is "0/0".
                countText.text =
                    scriptModel.comicSceneGenerations.filter { !it.sceneImageUrls.isNullOrEmpty() }.size.toString() + "/" + scriptModel.comicSceneGenerations.size

                // In count mode the cover is always the same creation drawable, never a scene
                // image.
                val creator = ImageLoader.getInstance()
                    .load(R.drawable.ic_image_create_photo_description)
                creator.error(R.drawable.ic_broken_image)
                creator.placeholder = R.drawable.ic_broken_image
                creator.into(sceneImage, null)

            } else {

                ViewExt.gone(card)

                // Both checks must pass before indexing element 0 and its URL list. When either
                // fails, no image load is started for this cell.
                if (scriptModel.comicSceneGenerations.isNotEmpty() &&
                    !scriptModel.comicSceneGenerations[0].sceneImageUrls.isNullOrEmpty()
                ) {
                    // The returned index must lie inside sceneImageUrls, or the get call below
                    // throws.
                    val index = getSelectedImageIndex(scriptModel.comicSceneGenerations[0])

                    val creator = ImageLoader.getInstance()
                        .load(scriptModel.comicSceneGenerations[0].sceneImageUrls?.get(index))
                    creator.error(R.drawable.ic_broken_image)
                    creator.placeholder = R.drawable.ic_broken_image
                    creator.into(sceneImage, null)
                }

            }

            // This is an exact, case-sensitive match: any other value shows the free tag.
            if (scriptModel.model == "Pro")
                tierIcon.setImageResource(R.drawable.ic_pro_tag)
            else tierIcon.setImageResource(R.drawable.ic_free_tag)
        }

        // The click passes the model found at this bound position to the callback.
        holder.itemView.setOnClickListener {
            callback(items[position])
        }

    }
}
