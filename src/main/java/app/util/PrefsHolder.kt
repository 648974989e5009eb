/*
 * Holds one preferences instance, fixed at construction, for later access.
 */
package app.util

import com.ralledor.comiforge.data.preferences.SharedPreferences

class PrefsHolder(sharePref: SharedPreferences) {
    val prefs: SharedPreferences = sharePref
}
