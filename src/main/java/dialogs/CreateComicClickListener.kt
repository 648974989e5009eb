package dialogs

import android.view.View

/**
 * The buttons of the leave-creation popup: mode 0 (confirm) closes the popup and leaves the
 * creation screen, any other mode (cancel) only closes the popup.
 */
class CreateComicClickListener(val owner: CreateComicFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                owner.dismiss()
                owner.requireActivity().finish()
            }
            else -> owner.dismiss()
        }
    }
}
