/*
 * Click handler for MainDialog: mode 0 dismisses and finishes the host activity, and other modes
 * clear mainActivity.ratingShown before dismissing.
 */
package dialogs

import android.view.View

class MainClickListener(val owner: MainDialog, val mode: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (mode) {
                0 -> {
                    val b = owner
                    b.dismiss()
                    b.requireActivity().finish()
                }
                else -> {
                    val b = owner
                    b.mainActivity.ratingShown = false
                    b.dismiss()
                }
            }
        }
    }
