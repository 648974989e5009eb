/*
 * Turns a list of character image sets into pager pages, where a row with no URLs shows a generate
 * prompt and any other row shows four avatars loaded with Picasso. The fragment and
 * CharacterStateObserver fill characterImages and call the notify methods. onBindViewHolder copies
 * the row, its position and its saved choice into the holder, and the holder later writes the
 * user's choice back to the view model. The fragment is passed to every holder as its listener.
 */
package app.comic.character

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoundedImageBaseBinding2
import com.squareup.picasso.Picasso
import androidx.databinding.DataBindingUtil
import app.util.ViewExt
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.response.CharacterResponse

class CharacterAdapter(private val fragment: CharacterSelectFragment) : RecyclerView.Adapter<CharacterViewHolder>() {
    /**
     * Only the fragment and CharacterStateObserver change this list, clearing it and refilling it
     * from the view model before they notify; the adapter only reads it.
     */
    val characterImages = ArrayList<CharacterResponse.CharacterImage>()

    override fun getItemCount(): Int {
        return this.characterImages.size
    }

    public override fun onBindViewHolder(
            holder: CharacterViewHolder, position: Int
    ) {
        val character: CharacterResponse.CharacterImage = this.characterImages.get(position)
        val binding2: RoundedImageBaseBinding2 = holder.binding
        holder.characterImage = character
        holder.itemPosition = position
        // An empty URL list means the set is not generated yet, so the avatar steps are hidden and
        // the generate view is shown; INVISIBLE keeps the hidden steps' space in the layout.
        if (character.urls.isEmpty()) {
            binding2.charStep2.visibility = View.INVISIBLE
            binding2.charStep1.visibility = View.INVISIBLE
            ViewExt.visible(binding2.generateCharacter)
        } else {
            ViewExt.visible(binding2.charStep2)
            ViewExt.visible(binding2.charStep1)
            ViewExt.gone(binding2.generateCharacter)
            // A non-empty list must hold at least four URLs, one for each avatar slot, or get()
            // throws.
            Picasso.get()
                .load(character.urls.get(0)).placeholder(R.drawable.default_avatar).into(binding2.avatarOne, null)
            Picasso.get()
                .load(character.urls.get(1)).placeholder(R.drawable.default_avatar).into(binding2.avatarTwo, null)
            Picasso.get()
                .load(character.urls.get(2)).placeholder(R.drawable.default_avatar).into(binding2.avatarThree, null)
            Picasso.get()
                .load(character.urls.get(3)).placeholder(R.drawable.default_avatar).into(binding2.avatarFour, null)
            // Restoring the saved choice on every bind stops a recycled holder from showing
            // another row's border; updateBorders also saves it back to the view model.
            holder.selectedIndex = character.charSelected
            holder.updateBorders()
        }
        // This list is rebuilt on every bind, including the empty case, so the holder never keeps
        // a previous row's URLs.
        holder.urls.clear()
        holder.urls.addAll(
            character.urls
        )
    }

    public override fun onCreateViewHolder(
            parent: ViewGroup, type: Int
    ): CharacterViewHolder {
        val binding2: RoundedImageBaseBinding2 = DataBindingUtil.inflate(
                LayoutInflater.from(
                        parent.getContext()
                ), R.layout.widget_character, parent, false
        )
        // The fragment doubles as the listener, and the holder later casts it back to reach the
        // view model.
        return CharacterViewHolder(
            binding = binding2,
            onCharacterListener = this.fragment
        )
    }
}
