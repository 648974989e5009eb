/*
 * Keeps a context and the alarm manager fetched from it once at construction.
 */
package app.util

import android.app.AlarmManager
import android.content.Context

class AlarmHolder(val context: Context) {
    val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
