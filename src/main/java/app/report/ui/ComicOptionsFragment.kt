/*
 * Bottom sheet of comic options that wires three views to ComicOptionsClickListener. badgeImage
 * gets action 0 (dismiss), cardFront gets action 1 (the layoutMode-driven download path), and
 * cardBack gets action 2, which falls into the listener's report branch. layoutMode must be set
 * before initViews and ioComicOptionsEvent before any tap, because the listener reads both from
 * this fragment.
 */
package app.report.ui

import app.databinding.ImageCardBaseBinding
import app.task2.ComicViewModel2
import app.ui.base.BaseBottomSheetFragment
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.widget.WidgetComicView

class ComicOptionsFragment : BaseBottomSheetFragment<ImageCardBaseBinding, ComicViewModel2>() {
    var layoutMode: Int = 0
    lateinit var ioComicOptionsEvent: WidgetComicView
    override fun getLayoutResId(): Int {
        return R.layout.bottomsheet_comic_options
    }

    override fun getViewModelClass(): Class<ComicViewModel2> {
        return ComicViewModel2::class.java
    }

    override fun initViews() {
        binding.badgeImage.setOnClickListener(
            ComicOptionsClickListener(
                this,
                0
            )
        )
        binding.cardFront.setOnClickListener(
            ComicOptionsClickListener(
                this,
                1
            )
        )
        binding.cardBack.setOnClickListener(
            ComicOptionsClickListener(
                this,
                2
            )
        )
        // layoutMode 1 shows the report-scene icon. 0, 2 and any other value show the plain report
        // icon.
        if (layoutMode == 1) {
            binding.overlayImage.setImageResource(R.drawable.ic_report_scene)
        } else {
            binding.overlayImage.setImageResource(R.drawable.ic_report)
        }
    }


}
