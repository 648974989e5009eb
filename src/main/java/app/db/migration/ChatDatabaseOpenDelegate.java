/*
 * Tells Room how to create, drop and check the schema of a chat database holding five entity
 * tables plus the room_master_table bookkeeping row. RoomOpenHelper drives the callbacks:
 * createAllTables builds a fresh database, onPreMigrate and onPostMigrate run around migrations,
 * onValidateSchema compares the live tables with the expected shape, and onOpen runs once a
 * connection is ready. The only shared state is the database reference, which onOpen uses to start
 * invalidation tracking. createAllTables and onValidateSchema describe the same columns twice, so
 * they must change together.
 */
package app.db.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.room.util.DBUtil;

import com.ralledor.comiforge.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 聊天数据库版本管理类：告知Room数据表结构，数据库版本，数据结构检测
 **/
public final class ChatDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * 绑定Room
     **/
    public final AppDatabase_Impl database;

    /**
     * @param database1 Room库文件
     **/
    public ChatDatabaseOpenDelegate(com.ralledor.comiforge.db.AppDatabase_Impl database1) {
        // Schema version 5. AppDatabase_Impl hands RoomOpenHelper the identity hash written into
        // room_master_table in createAllTables, so a schema change must update both places together.
        super(5);
        // Kept so onOpen can pass the open connection to this database's invalidation tracker.
        this.database = database1;
    }

    /**
     * Each statement uses IF NOT EXISTS, so a table that already exists is left as it is rather
     * than causing an error.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase connection) {
        // Nullability here must agree with onValidateSchema. NOT NULL columns are expected with
        // true as the third TableInfo.Column argument and nullable ones with false, so a column
        // edit must be made in both methods or validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatFillToList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isSend` INTEGER NOT NULL, `time` INTEGER NOT NULL, `conversionId` INTEGER NOT NULL, `content` TEXT NOT NULL, `count` INTEGER NOT NULL)");
        // conversionId is this table's key, and other tables also carry a conversionId column, but
        // no foreign key is declared; validation therefore expects empty foreign-key sets.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ConversionModel` (`conversionId` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        // Unlike ChatFillToList, MessageData leaves conversionId and time nullable, so rows may
        // lack a conversation or a timestamp.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MessageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `conversionId` INTEGER, `time` INTEGER)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AudioModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `role` TEXT NOT NULL, `text` TEXT, `filename` TEXT, `format` TEXT, `size` INTEGER, `time` INTEGER, `duration` INTEGER, `type` TEXT NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryPromptImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prompt` TEXT NOT NULL, `createAt` INTEGER NOT NULL)");
        // Bookkeeping table that Room reads to confirm the stored schema matches this one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 leaves exactly one hash row, overwriting any older
        // value.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2abdbfa5a38a9ac9c60948675049c984')");
    }

    /**
     * Only the five entity tables are dropped; room_master_table stays, and createAllTables
     * rewrites its row afterwards.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase connection) {
        connection.execSQL("DROP TABLE IF EXISTS `ChatFillToList`");
        connection.execSQL("DROP TABLE IF EXISTS `ConversionModel`");
        connection.execSQL("DROP TABLE IF EXISTS `MessageData`");
        connection.execSQL("DROP TABLE IF EXISTS `AudioModel`");
        connection.execSQL("DROP TABLE IF EXISTS `HistoryPromptImage`");
    }

    /**
     * No post-creation work: nothing is seeded into the new tables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase connection) {

    }

    @Override
    public void onOpen(SupportSQLiteDatabase connection) {
        // Starts Room's change tracking on this connection so observers learn when these tables
        // change.
        database.internalInitInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase connection) {
        // Removes Room's FTS sync triggers before migration statements run, so they cannot fire
        // while tables are altered.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Nothing extra runs after a migration.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase connection) {

    }

    @Override
    public ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        // Tables are checked one at a time, and the first mismatch returns at once, so later
        // tables go unchecked until it is resolved. Each map's capacity equals that table's column
        // count (6 here).
        HashMap hashMap = new HashMap(6);
        // The fourth argument is 1 only for the column declared PRIMARY KEY. The key column gets
        // false as its third argument, as the DDL leaves it without NOT NULL.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap.put("isSend", new TableInfo.Column("isSend", "INTEGER", true, 0, null, 1));
        hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap.put("conversionId", new TableInfo.Column("conversionId", "INTEGER", true, 0, null, 1));
        hashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        hashMap.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        // Empty sets for foreign keys and indices mean a live table that has any of them no longer
        // compares equal.
        HashSet hashSet  = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("ChatFillToList", hashMap, hashSet, hashSet2);
        // Reads the table's real columns, keys and indices from the open database.
        TableInfo tableInfoRead = TableInfo.read(connection, "ChatFillToList");
        if (!tableInfo.equals(tableInfoRead)) {
            // The message prints the expected and the found TableInfo one after the other, so the
            // differing column can be spotted.
            return new ValidationResult(false, "ChatFillToList(com.ralledor.comiforge.data.model.chat.ChatFillToList).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("conversionId", new TableInfo.Column("conversionId", "INTEGER", false, 1, null, 1));
        hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap2.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("ConversionModel", hashMap2, hashSet3, hashSet4);
        TableInfo tableInfoRead2 = TableInfo.read(connection, "ConversionModel");
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new ValidationResult(false, "ConversionModel(com.ralledor.comiforge.data.model.chat.ConversionModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
        }
        HashMap hashMap3 = new HashMap(5);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap3.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        hashMap3.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        // Nullable here, matching the DDL, which declares conversionId and time in MessageData
        // without NOT NULL.
        hashMap3.put("conversionId", new TableInfo.Column("conversionId", "INTEGER", false, 0, null, 1));
        hashMap3.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("MessageData", hashMap3, hashSet5, hashSet6);
        TableInfo tableInfoRead3 = TableInfo.read(connection, "MessageData");
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new ValidationResult(false, "MessageData(com.ralledor.comiforge.data.model.chat.MessageData).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
        }
        // Nine columns; only id, role and type differ from the rest, since role and type are NOT
        // NULL and id is the key.
        HashMap hashMap4 = new HashMap(9);
        hashMap4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap4.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        hashMap4.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        hashMap4.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, 1));
        hashMap4.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, 1));
        hashMap4.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        hashMap4.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        hashMap4.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        hashMap4.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("AudioModel", hashMap4, hashSet7, hashSet8);
        TableInfo tableInfoRead4 = TableInfo.read(connection, "AudioModel");
        if (!tableInfo4.equals(tableInfoRead4)) {
            return new ValidationResult(false, "AudioModel(com.ralledor.comiforge.data.model.audio.AudioModel).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
        }
        // The same pattern for HistoryPromptImage, where prompt and createAt are both required.
        HashMap hashMap5 = new HashMap(3);
        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap5.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, 1));
        hashMap5.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("HistoryPromptImage", hashMap5, hashSet9, hashSet10);
        TableInfo tableInfoRead5 = TableInfo.read(connection, "HistoryPromptImage");
        if (!tableInfo5.equals(tableInfoRead5)) {
            return new ValidationResult(false, "HistoryPromptImage(com.ralledor.comiforge.data.model.photo.HistoryPromptImage).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
        }
        // Reached only when all five tables matched; the message is null because there is nothing
        // to report.
        return new ValidationResult(true, null);
    }
}
