/*
 * Sets up a cancelable, animated dialog at width fraction 7 whose single text view is wired to a
 * SwitchClickListener built with 17 and this dialog.
 */
package dialogs

import app.ui.base.BaseDialogFragment
import viewmodel.CollectionViewModel
import app.databinding.SingleTextBaseBinding
import app.ui.listener.SwitchClickListener

class SingleActionFragment :
    BaseDialogFragment<SingleTextBaseBinding, CollectionViewModel>() {

    override fun initViews() {
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(7)
        binding.textView.setOnClickListener(SwitchClickListener(17, this))
    }

    override fun getLayoutId(): Int = 2131558615

    override fun getViewModelClass(): Class<CollectionViewModel> =
        CollectionViewModel::class.java
}
