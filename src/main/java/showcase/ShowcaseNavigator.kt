/*
 * Opens ComicShowCaseActivity for one showcase, passing the config order under "configOrder" and
 * the showcase object under "script_model".
 */
package showcase

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity

object ShowcaseNavigator {
    @JvmStatic
    fun startShowcase(
        activity: FragmentActivity,
        configOrder: Int,
        comicShowcase: MasterData.ComicShowcase
    ) {
        Intent(activity, ComicShowCaseActivity::class.java).also { intent ->
            intent.putExtra("configOrder", configOrder)
            // This putExtra call needs ComicShowcase to be Parcelable or Serializable.
            intent.putExtra("script_model", comicShowcase)
            activity.startActivity(intent)
        }
    }
}
