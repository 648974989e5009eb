/*
 * Shows a cancellable notice dialog whose label holds the "message" argument. Its action button
 * goes to a SwitchClickListener built with 15, and gray colors apply only under theme 0.
 */
package app.ui.fragment

import app.databinding.ButtonTextBinding
import app.ui.base.BaseDialogFragment
import viewmodel.CollectionViewModel
import app.ui.listener.SwitchClickListener
import app.util.ViewExt
import com.ralledor.comiforge.R

class MessageFragment : BaseDialogFragment<ButtonTextBinding, CollectionViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.popup_common_notice

    override fun getViewModelClass(): Class<CollectionViewModel> =
        CollectionViewModel::class.java

    override fun initViews() {
        // requireArguments throws if no arguments were set, and the !! throws when "message" is
        // absent or null.
        binding.label.text =
            requireArguments().getString("message")!!
        setWidthFraction(10)
        setDialogCancelable(true)
        setupWindowAnimations()
        requireDialog().setCanceledOnTouchOutside(true)

        binding.actionButton.setOnClickListener(
            SwitchClickListener(
                15,
                this
            )
        )

        // Only appTheme 0 gets the gray label and row background. Any other value keeps the
        // layout's own colors.
        if (sharedPreferences.appTheme == 0) {
            ViewExt.setTextColorRes(binding.label, com.ralledor.comiforge.R.color.lighter_shade_of_gray)
            binding.contentRow.setBackgroundResource(com.ralledor.comiforge.R.color.gray)
        }
    }
}
