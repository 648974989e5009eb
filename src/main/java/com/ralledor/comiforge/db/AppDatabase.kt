/*
 * Room database whose only declared DAO is ChatDao; Room generates the implementation of the
 * abstract property.
 */
package com.ralledor.comiforge.db

import androidx.room.RoomDatabase
import dao.ChatDao

abstract class AppDatabase: RoomDatabase() {
    abstract val appDao: ChatDao
}
