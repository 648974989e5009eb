/*
 * Handles the sheet's two buttons, with id 0 for next and any other id for close. On step 0, next
 * scrolls the pager to page 1. On a later step it starts scene generation and closes the sheet
 * only when stepState is COMPLETE; otherwise it asks the user to wait.
 */
package app.comic.character

import android.view.View
import android.widget.Toast
import app.comic.state.CharacterLoadState

class ComicActionClickListener(
    private val fragment: CharacterSelectFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                if (fragment.currentStep == 0) {
                    fragment.binding.apply {
                        pagerCharacter.setCurrentItem(1, true)
                    }
                } else {
                    if (fragment.viewModel.stepState.value == CharacterLoadState.COMPLETE) {
                        // create scene
                        fragment.viewModel.startGenScene(fragment.viewModel.script!!.id)
                        fragment.dismiss()
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Character not ready. Please wait!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}
