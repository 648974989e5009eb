package dialogs

import app.ui.base.BaseDialogFragment
import app.databinding.SingleTextBaseBinding
import app.ui.listener.SwitchClickListener

class SingleActionFragment :
    BaseDialogFragment<SingleTextBaseBinding, ContestMyComicsAdapter>() {

    override fun initViews() {
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(7)
        // Only the text view reacts, and SwitchClickListener kind 17 decides the action. Tapping
        // outside cancels the dialog.
        getBinding().textView.setOnClickListener(SwitchClickListener(17, this))
    }

    override fun getLayoutId(): Int = 2131558615

    override fun getViewModelClass(): Class<ContestMyComicsAdapter> =
        ContestMyComicsAdapter::class.java
}
