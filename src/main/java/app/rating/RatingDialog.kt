/*
 * Inflates the rate-us layout into a data binding, then wires two taps: the title opens the store
 * page through RateAppHolder.openStore and dismisses, the subtitle only dismisses.
 */
package app.rating

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.TitleTextBinding
import app.rate.RateAppHolder
import com.ralledor.comiforge.R

/**
 * The rate-us popup (popup_rate_us). Its stars (CustomRatingBar) store number_rating; the first
 * button opens the app's store page, the second closes the popup.
 */
class RatingDialog : AppCompatDialogFragment() {
    lateinit var binding: TitleTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_rate_us, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A transparent window background lets the layout's own shape show instead of the dialog's
        // default frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.mTitle.setOnClickListener {
            // The store opens before dismiss, while requireContext still finds the fragment
            // attached.
            RateAppHolder.openStore(requireContext())
            dismiss()
        }
        binding.mSubtitle.setOnClickListener { dismiss() }
    }
}
