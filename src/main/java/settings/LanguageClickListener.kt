package settings

import android.view.View
import com.ralledor.comiforge.ui.language.LanguageActivity

/**
 * Clicks of the language screen: 0 Next (opened from settings) and 1 Continue (first run) save
 * the chosen language and move on; 2 goes back.
 */
class LanguageClickListener(
    private val activity: LanguageActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0, 1 -> activity.saveLanguageAndContinue()
            else -> activity.finish()
        }
    }
}
