/*
 * Provides one lazily built process-wide manager whose single owner field holds either an activity
 * or the UMP consent information, depending on the constructor used.
 */
package app.util

import android.content.Context
import com.ralledor.comiforge.ui.language.LanguageActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentManager {

    companion object {
        @Volatile
        var instance: ConsentManager? = null

        fun getInstance(context: Context): ConsentManager {
            // Double-checked locking: the volatile read skips the lock once set, and the check
            // inside it stops two threads both building one; this path always uses the Context
            // constructor.
            return instance ?: synchronized(this) {
                instance ?: ConsentManager(context).also { instance = it }
            }
        }
    }

    val owner: Any

    /** The UMP consent information; only a manager built from a Context holds one. */
    val consentInformation: ConsentInformation
        get() = owner as ConsentInformation

    constructor(activity: LanguageActivity) {
        owner = activity
    }

    constructor(context: Context) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        owner = consentInformation
    }
}
