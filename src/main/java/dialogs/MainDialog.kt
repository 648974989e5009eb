package dialogs

import app.ui.base.BaseDialogFragment
import com.ralledor.comiforge.ui.main.MainActivity
import databinding.ExitDialogBinding

class MainDialog :
    BaseDialogFragment<ExitDialogBinding, ContestMyComicsAdapter>() {

    /** Activity whose flag is reset by the second button. */
    lateinit var event: MainActivity

    override fun getLayoutId(): Int = 2131558611

    override fun getViewModelClass(): Class<ContestMyComicsAdapter> =
        ContestMyComicsAdapter::class.java

    /**
     * The exit button closes the dialog and finishes the activity. The wrapper only resets
     * event.ratingShown and closes, so event must be set first.
     */
    override fun initViews() {
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(7)

        getBinding().exitButton.setOnClickListener(MainClickListener(this, 0))
        getBinding().comicWrapper.setOnClickListener(MainClickListener(this, 1))
    }
}
