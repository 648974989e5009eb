package com.ralledor.comiforge.db

import B1.y_2
import dao.ChatDao

/**
 * Abstract: the ChatDao instance comes from the implementing subclass.
 */
abstract class AppDatabase: y_2() {
    abstract val appDao: ChatDao
}
