/*
 * Sets up a cancellable dialog that uses the popup_no_ads layout and CollectionViewModel, passes
 * clicks on its action button to a SwitchClickListener built with 16 and this fragment, and
 * applies gray colors to its texts and container.
 */
package app.ui.fragment

import app.databinding.ButtonBaseBinding
import app.ui.base.BaseDialogFragment
import viewmodel.CollectionViewModel
import app.ui.listener.SwitchClickListener
import com.ralledor.comiforge.R
import androidx.core.content.ContextCompat

class ContentFragment : BaseDialogFragment<ButtonBaseBinding, CollectionViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.popup_no_ads

    override fun getViewModelClass(): Class<CollectionViewModel> =
        CollectionViewModel::class.java

    override fun initViews() {
        setWidthFraction(10)
        setDialogCancelable(true)
        setupWindowAnimations()
        // Lets a tap outside the dialog close it. requireDialog throws IllegalStateException if
        // the fragment has no dialog at this point.
        requireDialog().setCanceledOnTouchOutside(true)
        binding.actionButton.setOnClickListener(
            SwitchClickListener(
                16,
                this
            )
        )
        // Both texts get the same lighter gray, which ContextCompat resolves from each view's own
        // context.
        binding.firstText.apply {
            setTextColor(
                ContextCompat.getColor(
                    context, com.ralledor.comiforge.R.color.lighter_shade_of_gray)
            )
        }

        binding.secondText.apply {
            setTextColor(
                ContextCompat.getColor(
                    context, com.ralledor.comiforge.R.color.lighter_shade_of_gray)
            )
        }

        binding.containerLayout.setBackgroundResource(com.ralledor.comiforge.R.color.gray)
    }
}
