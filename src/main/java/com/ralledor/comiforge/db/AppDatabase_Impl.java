/*
 * Supplies Room with AppDatabase's SQLite open helper, invalidation tracker, table wipe and DAO.
 * Room calls createOpenHelper and createInvalidationTracker while building the database.
 * ChatDatabaseOpenDelegate, given this instance, later hands over the opened database through
 * internalInitInvalidationTracker. The tracker watches the five tables that clearAllTables
 * empties, and getAppDao creates one ChatDao on first use and shares it between threads.
 */
package com.ralledor.comiforge.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.db.migration.ChatDatabaseOpenDelegate;
import dao.ChatDao;
import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up for AppDatabase (written by hand in the shape of
 * Room 2.6's generated code, as the build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO set inside getAppDao's lock is seen by threads that read the field
  // without taking the lock.
  private volatile ChatDao _chatDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Room checks the database against these two schema strings when it opens it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ChatDatabaseOpenDelegate(this), "2abdbfa5a38a9ac9c60948675049c984", "d22cbf2b99bb6ae855638210f96366d5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Called by ChatDatabaseOpenDelegate.onOpen (another package, hence public): keeps the opened
   * database, as Room's generated onOpen does, then binds the invalidation tracker to it.
   */
  @Override
  public void internalInitInvalidationTracker(@NonNull final SupportSQLiteDatabase db) {
    mDatabase = db;
    super.internalInitInvalidationTracker(db);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The five names are the tables clearAllTables deletes from. The empty maps mean no shadow
    // tables or views are mapped onto base tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatFillToList","ConversionModel","MessageData","AudioModel","HistoryPromptImage");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries, since the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together, or none do if one fails.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChatFillToList`");
      _db.execSQL("DELETE FROM `ConversionModel`");
      _db.execSQL("DELETE FROM `MessageData`");
      _db.execSQL("DELETE FROM `AudioModel`");
      _db.execSQL("DELETE FROM `HistoryPromptImage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction whether or not the deletes succeeded. The checkpoint writes WAL
      // pages back to the database file. VACUUM, which SQLite refuses inside a transaction, is
      // skipped while a caller's transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ChatDao getAppDao() {
    // Double-checked: the unlocked read serves the usual case, and the second check under the lock
    // keeps two threads from each creating a DAO.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          // ChatDao declares no queries, so its implementation has nothing to add.
          _chatDao = new ChatDao() { };
        }
        return _chatDao;
      }
    }
  }
}
