package app.comic.character

import android.view.View

/** A tap on one of the four pictures of a character row: that picture becomes the chosen one. */
class CharacterClickListener(private val holder: CharacterViewHolder, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.selectedIndex = index
        holder.updateBorders()
    }
}
