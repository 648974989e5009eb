package app.comiclist

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of one row of the history and drafts lists (layout item_comic): the cover, the scene
 * count card with its text, the tier tag and the prompt.
 */
class ComicItemBinding(
    private val rootView: ConstraintLayout,
    val sceneImage: AppCompatImageView,
    val card: CardView,
    val tierIcon: AppCompatImageView,
    val promptText: AppCompatTextView,
    val countText: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
