/*
 * Shows a dialog with the title layout and MainActivityViewModel. A click on the title text goes
 * to a SwitchClickListener built with 14 and this fragment.
 */
package app.ui.fragment

import app.databinding.TitleBinding
import app.ui.base.BaseDialogFragment
import app.ui.listener.SwitchClickListener
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.main.MainActivityViewModel

class MainFragment : BaseDialogFragment<TitleBinding, MainActivityViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.title

    override fun getViewModelClass(): Class<MainActivityViewModel> =
        MainActivityViewModel::class.java

    override fun initViews() {
        // Unlike the other dialogs here, this one is not made cancelable and does not turn on
        // dismissal by outside touch.
        setDialogCancelable(false)
        setupWindowAnimations()
        setWidthFraction(7)
        binding.titleText.setOnClickListener(
            SwitchClickListener(
                14,
                this
            )
        )

    }
}
