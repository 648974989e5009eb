package app.util

import android.util.Log

/** Error logging in the form the callers write it: message start, detail, tag. */
object LogUtils {
    @JvmStatic
    fun logError(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }
}
