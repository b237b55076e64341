/*
 * Stores callout records and time-windowed counts in a database, passing each call through a DAO.
 * databaseTask builds the database with createDatabase, and cleanupTask awaits that task and takes
 * its calloutDao. Every public method first awaits cleanupTask, so no DAO call runs before the
 * database exists. Time bounds are millisecond timestamps that hoursAgo counts back from the
 * current clock.
 */
package app.callout

import android.content.Context
import app.inappmessaging.InAppLogSource
import app.module3.ApiRegistry
import glass.platform.inappmessaging.callout.CalloutDatabase
import graph.GraphClient
import graph.await
import java.util.concurrent.TimeUnit
import datastore.CallService

/**
 * Persistent record store using Room database.
 */
class CalloutStore(context: Context) {
    internal val databaseTask: GraphClient<CalloutDatabase>
    private val cleanupTask: GraphClient<RecordSyncer>

    init {
        databaseTask = GraphClient { createDatabase(context) }
        cleanupTask = GraphClient { databaseTask.await().calloutDao() }
    }

    suspend fun insertCallout(
        calloutId: String,
        payload: String,
    ) {
        val dao = cleanupTask.await()
        dao.pushRecord(calloutId, payload)
    }

    suspend fun updateCallout(
        calloutId: String,
        payload: String,
    ) {
        val dao = cleanupTask.await()
        dao.resetRecord(calloutId, payload)
    }

    /**
     * Passes the current time and the cutoff [ttlHours] ago to the DAO.
     */
    suspend fun saveWithTtl(
        calloutId: String,
        payload: String,
        ttlHours: Int,
    ) {
        val dao = cleanupTask.await()
        val now = System.currentTimeMillis()
        // The cutoff comes from a separate clock read, so it can trail now by a few milliseconds;
        // ttlHours = 3 gives now minus 10,800,000.
        val earlier = hoursAgo(ttlHours)
        dao.syncRange(calloutId, payload, now, earlier)
    }

    /**
     * Count events in time window.
     */
    suspend fun countInWindow(
        calloutId: String,
        userId: String,
        from: Int,
        until: Int,
    ): Int {
        val dao = cleanupTask.await()
        // Both bounds count back from the present: from = 24 and until = 0 give the timestamps of
        // 24 hours ago and now, passed in that order.
        val earlier = hoursAgo(from)
        val later = hoursAgo(until)
        return dao.diffCount(calloutId, userId, earlier, later)
    }

    /**
     * Counts via the DAO, then deletes entries older than [windowHours].
     */
    suspend fun countAndTrim(
        calloutId: String,
        userId: String,
        windowHours: Int,
        keepHours: Int,
    ): Int {
        val dao = cleanupTask.await()
        val earlier = hoursAgo(windowHours)
        val later = hoursAgo(keepHours)
        val counter = dao.measureGap(calloutId, userId, earlier, later)
        // This runs after the count, so the count still sees rows that this cleanup removes; its
        // cutoff comes from a fresh clock read.
        deleteOlderThan(windowHours)
        return counter
    }

    suspend fun countAndClear(
        calloutId: String,
        userId: String,
        windowHours: Int,
        keepHours: Int,
    ): Int {
        val dao = cleanupTask.await()
        val earlier = hoursAgo(windowHours)
        val later = hoursAgo(keepHours)
        val avg = dao.measureLag(calloutId, userId, earlier, later)
        deleteOlderThan(windowHours)
        return avg
    }

    /**
     * Delete events older than specified window.
     */
    suspend fun deleteOlderThan(keepHours: Int) {
        val dao = cleanupTask.await()
        val marker = hoursAgo(keepHours)
        dao.loadBlock(marker)
    }

    /**
     * Subtracts whole hours in milliseconds from the clock: hours = 2 gives now minus 7,200,000,
     * and a negative value gives a time in the future.
     */
    private fun hoursAgo(hours: Int): Long {
        return System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours.toLong())
    }

    companion object {
        suspend fun createDatabase(context: Context): CalloutDatabase {
            val service = ApiRegistry.getPlatformApi(CallService::class.java)
            val builder =
                service.openDatabase(
                    context,
                    CalloutDatabase::class.java,
                    InAppLogSource.INSTANCE,
                )
            // If the stored schema has no migration path, Room drops and rebuilds the tables, so
            // saved callouts are lost rather than the database failing to open.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
