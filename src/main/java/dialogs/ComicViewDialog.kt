package dialogs

import app.ui.base.BaseDialogFragment
import viewmodel.CollectionViewModel
import com.ralledor.comiforge.ui.widget.WidgetComicView
import app.databinding.TwoTextBinding

class ComicViewDialog :
    BaseDialogFragment<TwoTextBinding, CollectionViewModel>() {

    /** Comic view acted on by the first button. */
    lateinit var comicView: WidgetComicView

    override fun getLayoutId(): Int = 2131558607

    override fun getViewModelClass(): Class<CollectionViewModel> =
        CollectionViewModel::class.java

    /**
     * The wrapper starts the download through mode 0 and the label only closes. Since the dialog
     * is cancelable, tapping outside also closes it. comicView must be set before the wrapper is
     * tapped.
     */
    override fun initViews() {
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(7)

        binding.primaryText.setOnClickListener(ComicViewClickListener(this, 0))
        binding.secondaryText.setOnClickListener(ComicViewClickListener(this, 1))
    }
}
