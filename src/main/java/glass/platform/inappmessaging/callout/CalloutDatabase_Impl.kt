package glass.platform.inappmessaging.callout

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.callout.RecordSyncer
import app.callout.CalloutDaoImpl2
import app.callout.DismissedColumnMigration

/**
 * CalloutDatabase as Room's compiler would generate it: the `callout` and `CalloutPage` tables of
 * CalloutEntity and CalloutPage, with the 1 to 2 migration that adds `dismissed`.
 */
class CalloutDatabase_Impl : CalloutDatabase() {
    private val dao: CalloutDaoImpl2 by lazy { CalloutDaoImpl2(this) }

    override fun calloutDao(): RecordSyncer = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_CALLOUT)
                db.execSQL(CREATE_CALLOUT_PAGE)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `callout`")
                db.execSQL("DROP TABLE IF EXISTS `CalloutPage`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }
        }, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "callout", "CalloutPage")

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `callout`")
            db.execSQL("DELETE FROM `CalloutPage`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = listOf(DismissedColumnMigration(1, 2))

    private companion object {
        const val VERSION = 2
        const val CREATE_CALLOUT =
            "CREATE TABLE IF NOT EXISTS `callout` (`calloutId` TEXT NOT NULL, `dislayCount` INTEGER NOT NULL, PRIMARY KEY(`calloutId`))"
        const val CREATE_CALLOUT_PAGE =
            "CREATE TABLE IF NOT EXISTS `CalloutPage` (`pageId` TEXT NOT NULL, `viewedTimestamp` INTEGER NOT NULL, `calloutId` TEXT NOT NULL, `dismissed` INTEGER NOT NULL, `primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"

        /** Identifies the schema in room_master_table, so a changed schema is noticed on open. */
        val IDENTITY_HASH: String = Integer.toHexString((CREATE_CALLOUT + CREATE_CALLOUT_PAGE).hashCode())
    }
}
