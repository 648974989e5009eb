package dialogs

import android.view.View

/**
 * Buttons of the leave-download popup (OptionsFragment), as in the leave-app popup's
 * MainClickListener: mode 0 closes the popup and leaves the screen; other modes only close the
 * popup.
 */
class OptionsClickListener(val owner: OptionsFragment, val mode: Int) : View.OnClickListener {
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
