/*
 * Reports whether the device runs at least Android 12 or 13, counting preview builds whose
 * codename sorts at or above the target. Release builds report "REL" as their codename, so on them
 * only SDK_INT decides.
 */
package app.sdk

import android.os.Build

object BuildCompat {
    init {
        if (Build.VERSION.SDK_INT >= 30) android.os.ext.SdkExtensions.getExtensionVersion(30)
        if (Build.VERSION.SDK_INT >= 30) android.os.ext.SdkExtensions.getExtensionVersion(31)
        if (Build.VERSION.SDK_INT >= 30) android.os.ext.SdkExtensions.getExtensionVersion(33)
        if (Build.VERSION.SDK_INT >= 30) android.os.ext.SdkExtensions.getExtensionVersion(1000000)
    }
    
    // Preview builds report a codename instead of "REL"
    fun isCodenameAtLeast(codename: String): Boolean {
        val buildCodename = Build.VERSION.CODENAME
        if ("REL" == buildCodename) {
            return false
        }
        // Plain case-insensitive string order: codename "Tiramisu" against "S" gives true because
        // T sorts after S, while "R" against "S" gives false.
        return buildCodename.uppercase().compareTo(codename.uppercase()) >= 0
    }
    
    val isAtLeastAndroid12: Boolean
        get() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
                   Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isCodenameAtLeast("S")
        }
        
    val isAtLeastAndroid13: Boolean
        get() {
            val SDK_INT = Build.VERSION.SDK_INT
            return SDK_INT >= Build.VERSION_CODES.TIRAMISU || 
                   SDK_INT >= Build.VERSION_CODES.S_V2 && isCodenameAtLeast("Tiramisu")
        }
}
