/*
 * Makes database open helpers two ways: create ignores its configuration and picks a
 * DatabaseOpenHelper variant from mode, while createHelper checks the configuration's name and
 * rebuilds it with this factory's context and the no-backup flag set before wrapping it in a
 * FrameworkOpenHelper.
 */
package app.database

import android.content.Context
import app.tasks.OpenHelperConfiguration

class FrameworkOpenHelperFactory(
    private val context: Context,
    private val mode: Int
) : OpenHelperProvider, SupportOpenHelperFactory {

    override fun create(configuration: DatabaseConfiguration?): SqliteOpenHelper? {
        return when (mode) {
            // Mode 1 passes 0 to the helper, and every other mode passes 2.
            1 -> DatabaseOpenHelper(context, 0)
            else -> DatabaseOpenHelper(context, 2)
        }
    }

    override fun createHelper(configuration: OpenHelperConfiguration): SupportOpenHelper {
        val name = configuration.name as String?
        val callback = configuration.callback as OpenHelperCallback
        // Null and empty names both fail here, before any helper exists.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // Same name and callback, but bound to this factory's context and the no backup directory
        val withNoBackupDirectoryOverride = OpenHelperConfiguration(context, name, callback, true)
        return FrameworkOpenHelper(
            withNoBackupDirectoryOverride.context as Context,
            withNoBackupDirectoryOverride.name as String?,
            withNoBackupDirectoryOverride.callback as OpenHelperCallback,
            withNoBackupDirectoryOverride.noBackupDirectory
        )
    }
}
