/*
 * Implements the Room database declared by DraneToDatabase for a single table,
 * seller_search_history. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops,
 * validates and opens that schema, then hands it to the configured SQLite helper factory. Room
 * calls these hooks on first open, on upgrade and on every open. The invalidation tracker watches
 * the same table so that queries observing it can be invalidated after writes. The DAO is built
 * from this instance on the first getDao call and reused afterwards.
 */
package com.miroro.glass.seller.common.search.db

import androidx.room.RoomDatabase
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.Delegate
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import seller.search.data.SearchHistoryDao
import seller.search.data.SearchHistoryDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class DraneToDatabase_Impl : DraneToDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first callers still share one DAO bound
   * to this database.
   */
  private val daoLazy = lazy {
    SearchHistoryDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) fixes the schema version at 1. The first hash passed below must match the one
    // stored in room_master_table, and the second is accepted as a legacy match.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // modifiedAt is the only nullable column. AUTOINCREMENT keeps SQLite from reusing the id
        // of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `seller_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchText` TEXT NOT NULL, `sourceKey` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 with INSERT OR REPLACE keeps exactly one stored hash, which later
        // opens compare with the expected one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e33e4f98a4b80822bb0ad48a0d96f73')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Reached on destructive fallback, so all history rows are lost before callbacks learn of
        // it through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `seller_search_history`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs only when the database file is first created, after createAllTables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Room's callbacks have no pre-migration hook; FTS sync triggers are dropped before a
        // migration, as Room's generated helpers do.
        dropFtsSyncTriggers(db)
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database reference is assigned before internalInitInvalidationTracker and the
        // callbacks run, so they see the opened database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Reads the live table from disk and compares it with the expected shape. A false result
      // carries both descriptions and makes the open fail.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsDraneToData: HashMap<String, Column> = HashMap<String, Column>(5)
        // Arguments are name, type, not-null, primary-key position (1 only for id, 0 otherwise),
        // default, and where the column was declared (1, the entity).
        _columnsDraneToData.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsDraneToData.put("searchText", Column("searchText", "TEXT", true, 0, null, 1))
        _columnsDraneToData.put("sourceKey", Column("sourceKey", "TEXT", true, 0, null, 1))
        _columnsDraneToData.put("createdAt", Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsDraneToData.put("modifiedAt", Column("modifiedAt", "INTEGER", false, 0, null, 1))
        // Both sets are empty because the entity declares no foreign keys or indices.
        val _foreignKeysDraneToData: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesDraneToData: HashSet<Index> = HashSet<Index>(0)
        val _infoDraneToData: TableInfo = TableInfo("seller_search_history", _columnsDraneToData, _foreignKeysDraneToData, _indicesDraneToData)
        val _existingDraneToData: TableInfo = TableInfo.Companion.read(db, "seller_search_history")
        if (!_infoDraneToData.equals(_existingDraneToData)) {
          return ValidationResult(false, ("seller_search_history(com.miroro.glass.seller.common.search.db.data.DraneToData).\n"
                  + " Expected:\n" + _infoDraneToData + "\n"
                  + " Found:\n" + _existingDraneToData))
        }
        return ValidationResult(true, null)
      }
    }, "9e33e4f98a4b80822bb0ad48a0d96f73", "dcd53a98767d73106ee81c2cea3d8dd2")
    // config.name of null yields an in-memory database. The false flags keep the file out of the
    // no-backup directory and forbid data loss on recovery.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  // Empties the history table in one transaction, then checkpoints the log and compacts the file.
  public override fun clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      beginTransaction()
      _db.execSQL("DELETE FROM `seller_search_history`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
      // Runs after the transaction ends so the write-ahead log is folded into the main file before
      // compaction. The cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction is still
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * There are no shadow tables or views, so only seller_search_history is tracked.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "seller_search_history")
  }

  /**
   * No auto-migrations exist, so a version change relies on the destructive fallback.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet<Class<out AutoMigrationSpec>>()
  }

  /**
   * Declares that the DAO needs no type converters, so none have to be supplied for it.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(SearchHistoryDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getDao(): SearchHistoryDao = daoLazy.value

  public companion object {
    public const val version: Int = 0
  }
}
