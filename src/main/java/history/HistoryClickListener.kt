package history

import android.view.View
import com.ralledor.comiforge.ui.promotion.PromotionActivity

/** Clicks of the promotion screen: 0 redeems the code typed in the field, 1 goes back. */
class HistoryClickListener(
    private val activity: PromotionActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.viewModel.getPromotionCode(activity.binding.inputField.text.toString())
            else -> activity.finish()
        }
    }
}
