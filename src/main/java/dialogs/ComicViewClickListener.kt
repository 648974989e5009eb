/*
 * Click handler for ComicViewDialog: mode 0 starts the comic download and then dismisses, and any
 * other mode only dismisses.
 */
package dialogs

import android.view.View

class ComicViewClickListener(val owner: ComicViewDialog, val mode: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (mode) {
                0 -> {
                    val b = owner
                    b.comicView.downloadComic()
                    b.dismiss()
                }
                else -> owner.dismiss()
            }
        }
    }
