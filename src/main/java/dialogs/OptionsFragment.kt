/*
 * Sets up a cancelable, animated dialog at width fraction 7. Its value text and label text each
 * get an OptionsClickListener owned by this dialog, with mode 0 and mode 1.
 */
package dialogs

import app.ui.base.BaseDialogFragment
import viewmodel.CollectionViewModel
import app.databinding.DualTextBaseBinding

class OptionsFragment :
    BaseDialogFragment<DualTextBaseBinding, CollectionViewModel>() {

    override fun initViews() {
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(7)

        binding.valueText.setOnClickListener(OptionsClickListener(this, 0))
        binding.labelText.setOnClickListener(OptionsClickListener(this, 1))
    }

    override fun getLayoutId(): Int = 2131558613

    override fun getViewModelClass(): Class<CollectionViewModel> =
        CollectionViewModel::class.java
}
