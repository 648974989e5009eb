/*
 * Reacts to view model updates for the character sheet, with id choosing how the value is read.
 * With id 0 the value is cast to Boolean: true marks the image at the fragment's selectedIndex
 * active in both the view model and the adapter, and false shows a toast. Any other id casts the
 * value to CharacterLoadState and then redraws one page, reloads the whole list, or reports an
 * error. A null state is ignored.
 */
package app.comic.character

import android.widget.Toast
import callback.AdCallback
import app.comic.state.CharacterLoadState
import app.util.ViewExt

class CharacterStateObserver(private val fragment: CharacterSelectFragment, private val id: Int) : AdCallback {
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                // The cast has no null check, so a null value here throws.
                val result = p0 as Boolean
                if (result) {
                    if (fragment.selectedIndex != -1) {
                        // Both lists are updated because the adapter keeps its own list, which is
                        // filled from the view model.
                        fragment.viewModel.character!!.characterImages[fragment.selectedIndex].isActive =
                            true
                        fragment.adapter.characterImages[fragment.selectedIndex].isActive = true
                        fragment.adapter.notifyItemChanged(fragment.selectedIndex)
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Energy do not enough",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                val result = p0 as CharacterLoadState?
                result?.let {
                    when (result) {
                        // SUCCESS_1 and SUCCESS_2 redraw only page 0 or page 1, and each hides the
                        // fragment's own generate view, not the one in the holder.
                        CharacterLoadState.SUCCESS_1 -> {
                            fragment.adapter.apply {
                                notifyItemChanged(0)
                            }
                            ViewExt.gone(fragment.binding.generateCharacter)
                        }

                        CharacterLoadState.SUCCESS_2 -> {
                            fragment.adapter.apply {
                                notifyItemChanged(1)
                            }
                            ViewExt.gone(fragment.binding.generateCharacter)
                        }

                        // These states can change the set of images, so the list is rebuilt from
                        // the view model; with no character the list is left as it is.
                        CharacterLoadState.PROCESSING, CharacterLoadState.REVERT -> {
                            fragment.viewModel.character?.let {
                                fragment.adapter.run {
                                    characterImages.clear()
                                    characterImages.addAll(it.characterImages)
                                    notifyDataSetChanged()
                                }
                            }
                            ViewExt.gone(fragment.binding.generateCharacter)
                        }

                        CharacterLoadState.ERROR -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                "Some error. Please create comic again!",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        else -> {
                        }
                    }
                }
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
