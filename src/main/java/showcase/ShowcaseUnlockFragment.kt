/*
 * Shows a bottom sheet asking to spend lightningCost to unlock a showcase. It wires a close tap
 * and an unlock tap through ShowcaseClickListener. The unlock result is handed to
 * ShowcaseUnlockCallback through FunctionObserver on the view model's unlockSuccess and
 * unlockError. The observers use this fragment as lifecycle owner, so they stop with it.
 */
package showcase

import app.databinding.LottieHeaderBinding
import app.prompt.FunctionObserver
import app.task2.ComicViewModel2
import app.ui.base.BaseBottomSheetFragment
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.widget.WidgetComicView

class ShowcaseUnlockFragment(
    val configOrder: Int,
    iOnUnlockShowcaseEvent: WidgetComicView,
    val lightningCost: Int
) : BaseBottomSheetFragment<LottieHeaderBinding, ComicViewModel2>() {

    /**
     * Holds the same WidgetComicView as a ComicViewListener; ShowcaseUnlockCallback casts it back
     * to WidgetComicView.
     */
    val iOnUnlockShowcaseEvent: ComicViewListener = iOnUnlockShowcaseEvent

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_unlock_showcase
    }

    override fun getViewModelClass(): Class<ComicViewModel2> {
        return ComicViewModel2::class.java
    }

    /**
     * Action 0 is the close image and action 1 the container. The title embeds the cost, e.g.
     * lightningCost 5 reads "-5 Lightning to unlock this showcase?".
     */
    override fun initViews() {
        (binding as LottieHeaderBinding).imageView.setOnClickListener(
                ShowcaseClickListener(
                        this,
                        0
                )
        )
        (binding as LottieHeaderBinding).titleView.text = "-$lightningCost Lightning to unlock this showcase?"
        (binding as LottieHeaderBinding).container.setOnClickListener(
                ShowcaseClickListener(
                        this,
                        1
                )
        )

        (viewModel as ComicViewModel2).unlockSuccess.observe(
                this,
                FunctionObserver(
                        ShowcaseUnlockCallback(
                                this,
                                0
                        ), 12
                )
        )
        (viewModel as ComicViewModel2).unlockError.observe(
                this,
                FunctionObserver(
                        ShowcaseUnlockCallback(
                                this,
                                1
                        ), 12
                )
        )
    }
}
