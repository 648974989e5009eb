package app.dispatch

import android.content.Context
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.widget.WidgetComicView

/**
 * Work a WidgetComicView posts to run once its views are laid out. Kind 2 pins the info layout at
 * the content's current scroll offset and picks the avatar for it, as ScrollChangeListener does on
 * each scroll, so the first frame already matches.
 */
class ComicViewPostAction(
    val view: WidgetComicView,
    val kind: Int,
    val context: Context
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val binding = view.binding
                val scrollY = binding.contentScroll.scrollY
                binding.infoLayout.y = scrollY.toFloat()
                binding.avatarImage.setImageResource(
                    if (scrollY == 0) R.drawable.ic_small_avatar_full else R.drawable.ic_small_avatar
                )
            }
        }
    }
}
