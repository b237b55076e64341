package app.analytics2

import app.module3.ApiRegistry
import glass.platform.analytics.obvetro.db.EventDatabase
import datastore.AppScope
import datastore.CallService
import androidx.room.RoomDatabase

internal class AnalyticsDbSetup(
    private val owner: EventDatabaseHolder,
) : suspend () -> EventDatabase {

    /**
     * Creates the event database builder, sets its two builder flags, then builds the
     * database, runs a cleanup on its event DAO and returns it.
     */
    override suspend fun invoke(): EventDatabase {
        // The builder is configured before the build call, because its flags are read when the
        // database is built and setting them afterwards would have no effect.
        val state: RoomDatabase.Builder<EventDatabase> = ApiRegistry.getPlatformApi(CallService::class.java)
            .openDatabase(owner.context, EventDatabase::class.java, AppScope(owner.databaseFactory().databaseName))
        state.fallbackToDestructiveMigration()
        // With this flag set, opening the database after a downgrade drops the stored events
        // instead of failing.
        state.fallbackToDestructiveMigrationOnDowngrade()

        // The event DAO cleanup runs in the same execute block as the build, so callers only ever
        // receive a database that has already been cleaned.
        return ApiRegistry.getPlatformApi(CallService::class.java).runWithCleanup {
            state.build().apply { batchCache().clearAll() }
        }
    }
}
