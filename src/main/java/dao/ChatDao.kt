package dao

import androidx.room.Dao

/**
 * The chat DAO that AppDatabase provides; none of its callers run a query through it.
 */
@Dao
interface ChatDao
