package dialogs

import app.ui.base.BaseDialogFragment
import app.databinding.DualTextBaseBinding

class OptionsFragment :
    BaseDialogFragment<DualTextBaseBinding, ContestMyComicsAdapter>() {

    /**
     * Both texts get OptionsClickListener, mode 0 on the value text and mode 1 on the label. The
     * listener decides what each mode does.
     */
    override fun initViews() {
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(7)

        getBinding().valueText.setOnClickListener(OptionsClickListener(this, 0))
        getBinding().labelText.setOnClickListener(OptionsClickListener(this, 1))
    }

    override fun getLayoutId(): Int = 2131558613

    override fun getViewModelClass(): Class<ContestMyComicsAdapter> =
        ContestMyComicsAdapter::class.java
}
