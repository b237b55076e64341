/*
 * Implements EventDatabase for Room: it creates and validates the Batch and Event tables, opens
 * connections and hands out one lazily built BatchDao. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks create the tables on first use, check the stored schema on open and
 * turn on foreign keys so that deleting a Batch cascades to its Events. clearAllTables empties
 * both tables in one transaction and then compacts the file.
 */
package glass.platform.analytics.obvetro.db

import analytics.batch.BatchCache
import analytics.batch.BatchDao
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = arrayOf("unchecked", "cast", "SpellCheckingInspection"))
public class EventDatabase_Impl : EventDatabase() {
  /**
   * Creates one BatchDao on first access and reuses it afterwards.
   */
  private val batchCacheLazy: Lazy<BatchCache> = lazy { BatchDao(this) }

  /**
   * Builds the SQLite helper Room uses for every connection; the callback below decides whether to
   * create, migrate or validate tables when the file opens.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 3 is the schema version; the two hash strings passed after it are compared
    // with the stored hash to spot a changed schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Batch` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `complete` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `params` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `lockedBy` TEXT)")
        // Each Event row must point at an existing Batch uid, and deleting that Batch deletes its
        // Events.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`event` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchId` INTEGER NOT NULL, FOREIGN KEY(`batchId`) REFERENCES `Batch`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash that later opens compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e557b3c8634d796239ba32fc5b8a44bc')")
      }

      // Used for destructive migration: drops both tables, then tells each registered callback.
      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `Batch`")
        _db.execSQL("DROP TABLE IF EXISTS `Event`")
        if (mCallbacks != null) {
          for (_callback in mCallbacks!!) {
            _callback.onDestructiveMigration(_db)
          }
        }
      }

      public override fun onCreate(_db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_callback in mCallbacks!!) {
            _callback.onCreate(_db)
          }
        }
      }

      public override fun onOpen(_db: SupportSQLiteDatabase) {
        mDatabase = _db
        _db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(_db)
        if (mCallbacks != null) {
          for (_callback in mCallbacks!!) {
            _callback.onOpen(_db)
          }
        }
      }

      // Removes Room's FTS sync triggers before any migration step runs.
      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      // Checks Batch, then Event; the first mismatch returns a message showing expected and found,
      // e.g. a file where lockedBy is NOT NULL fails on Batch and Event is never read.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsBatch: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // Arguments are name, type, not-null, primary-key position (1 for uid, 0 elsewhere),
        // default and origin.
        _columnsBatch.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBatch.put("complete", TableInfo.Column("complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBatch.put("retries", TableInfo.Column("retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBatch.put("params", TableInfo.Column("params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBatch.put("totalSize", TableInfo.Column("totalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBatch.put("lockedBy", TableInfo.Column("lockedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBatch: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBatch: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBatch: TableInfo = TableInfo("Batch", _columnsBatch, _foreignKeysBatch, _indicesBatch)
        val _existingBatch: TableInfo = TableInfo.read(_db, "Batch")
        if (!_infoBatch.equals(_existingBatch)) {
          return RoomOpenHelper.ValidationResult(false, "Batch(glass.platform.analytics.obvetro.db.Batch).\n"
                  + " Expected:\n" + _infoBatch + "\n"
                  + " Found:\n" + _existingBatch)
        }
        val _columnsEvent: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsEvent.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("batchId", TableInfo.Column("batchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // Matches the table DDL: cascade on delete, no action on update, batchId referencing Batch
        // uid.
        _foreignKeysEvent.add(TableInfo.ForeignKey("Batch", "CASCADE", "NO ACTION",
                listOf("batchId"), listOf("uid")))
        val _indicesEvent: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEvent: TableInfo = TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        val _existingEvent: TableInfo = TableInfo.read(_db, "Event")
        if (!_infoEvent.equals(_existingEvent)) {
          return RoomOpenHelper.ValidationResult(false, "Event(glass.platform.analytics.obvetro.db.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e557b3c8634d796239ba32fc5b8a44bc", "aeac331f1dd146f030d5212fbfaddcde")
    // The helper opens the file named in config and routes lifecycle events to the callback above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Watches Batch and Event for changes; no shadow tables or views are mapped.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Batch", "Event")
  }

  /**
   * Must run off the main thread; the deletes share one transaction, so a failure before it is
   * marked successful rolls both back.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Batch`")
      _db.execSQL("DELETE FROM `Event`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint writes changes back, and VACUUM, which
      // SQLite refuses inside a transaction, runs only when none is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * BatchCache needs no type converters.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(BatchCache::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun batchCache(): BatchCache = batchCacheLazy.value
}
