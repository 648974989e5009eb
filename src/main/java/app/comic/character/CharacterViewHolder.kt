/*
 * Holds one character page with four avatar slots and tracks which slot is chosen. Each avatar
 * gets a CharacterClickListener with its slot number from 0 to 3. updateBorders paints the chosen
 * slot blue and the other three light, then saves the choice into the view model, both in the
 * row's charSelected and in sceneIds under the image's index. The adapter sets characterImage,
 * itemPosition and selectedIndex before it calls updateBorders.
 */
package app.comic.character

import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding.RoundedImageBaseBinding2
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.response.CharacterResponse

class CharacterViewHolder(
    val binding: RoundedImageBaseBinding2,
    onCharacterListener: CharacterSelectFragment
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This holds a slot from 0 to 3; updateBorders draws any value outside 0..2 as slot 3.
     */
    var selectedIndex = 0
    /**
     * This is null until the first bind, and while it is null updateBorders only repaints and
     * saves nothing.
     */
    var characterImage: CharacterResponse.CharacterImage? = null
    /**
     * The adapter position at bind time, used to index the view model's image list.
     */
    var itemPosition = 0
    /**
     * This is typed as the interface, but updateBorders casts it back to CharacterSelectFragment
     * to reach the view model.
     */
    private val listener: CharacterSelectListener = onCharacterListener
    /**
     * A copy of the bound row's URLs, refilled on each bind.
     */
    val urls = ArrayList<String>()

    init {
        binding.run {
            // The listeners are created once, when the holder is made and not on bind, so the same
            // listener serves every row this holder is recycled for.
            this.avatarOne.setOnClickListener(CharacterClickListener(
                this@CharacterViewHolder,
                0
            ))
            this.avatarTwo.setOnClickListener(
                CharacterClickListener(
                    this@CharacterViewHolder,
                    1
                )
            )
            this.avatarThree.setOnClickListener(
                CharacterClickListener(
                    this@CharacterViewHolder,
                    2
                )
            )
            this.avatarFour.setOnClickListener(
                CharacterClickListener(
                    this@CharacterViewHolder,
                    3
                )
            )
        }
    }

    fun updateBorders() {
        // For example, a selectedIndex of 2 gives avatarThree a blue border and the other three
        // light ones.
        when (selectedIndex) {
            0 -> {
                binding.run {
                    avatarOne.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.blue_100)
                    avatarTwo.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                    avatarThree.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                    avatarFour.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                }
            }

            1 -> {
                binding.run {
                    avatarOne.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                    avatarTwo.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.blue_100)
                    avatarThree.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                    avatarFour.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                }
            }

            2 -> {
                binding.run {
                    avatarOne.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                    avatarTwo.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                    avatarThree.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.blue_100)
                    avatarFour.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                }
            }

            else -> {
                binding.run {
                    avatarOne.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                    avatarTwo.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                    avatarThree.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.light_100)
                    avatarFour.borderColor =
                        ContextCompat.getColor(binding.root.context, R.color.blue_100)
                }
            }
        }
        // The choice is written back only when an image is bound.
        characterImage?.let {
            val index = it.index
            val selected = selectedIndex
            val position = itemPosition
            val fragment = listener as CharacterSelectFragment
            // This needs a non-null character in the view model and an itemPosition within its
            // list; the !! throws otherwise.
            fragment.viewModel.character!!.characterImages[position].charSelected = selected
            // The choice is stored under the image's own index rather than the page position.
            fragment.viewModel.sceneIds.set(index, selected)
        }
    }
}
