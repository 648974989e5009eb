package dialogs

import app.ui.base.BaseDialogFragment
import viewmodel.CollectionViewModel
import com.ralledor.comiforge.ui.main.MainActivity
import databinding.LeaveAppBinding

class MainDialog :
    BaseDialogFragment<LeaveAppBinding, CollectionViewModel>() {

    /** Activity whose flag is reset by the second button. */
    lateinit var mainActivity: MainActivity

    override fun getLayoutId(): Int = 2131558611

    override fun getViewModelClass(): Class<CollectionViewModel> =
        CollectionViewModel::class.java

    /**
     * The exit button closes the dialog and finishes the activity. The wrapper only resets
     * mainActivity.ratingShown and closes, so mainActivity must be set first.
     */
    override fun initViews() {
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(7)

        binding.exitButton.setOnClickListener(MainClickListener(this, 0))
        binding.comicWrapper.setOnClickListener(MainClickListener(this, 1))
    }
}
