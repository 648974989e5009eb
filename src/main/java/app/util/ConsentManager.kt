package app.util

import android.content.Context
import com.ralledor.comiforge.ui.language.LanguageActivity
import components.ConsentInfo
import components.ConsentProvider
import sheet.SceneSelectSheet

class ConsentManager {

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        fun getInstance(context: Context): ConsentManager {
            // The second null check inside synchronized stops two racing threads from each
            // creating an instance, and @Volatile makes the stored instance visible to other
            // threads.
            return instance ?: synchronized(this) {
                instance ?: ConsentManager(context).also { instance = it }
            }
        }
    }

    val owner: Any

    /**
     * This constructor bypasses getInstance, so the object it builds is never the shared instance.
     */
    constructor(activity: LanguageActivity) {
        owner = activity
    }

    constructor(context: Context) {
        val consentInformation = (SceneSelectSheet.from(context).provider as ConsentProvider).provide() as ConsentInfo
        owner = consentInformation
    }
}
