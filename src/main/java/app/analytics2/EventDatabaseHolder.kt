/*
 * Picks, on each call, one of two ways to open the event database, based on the remote config's
 * async-init flag. With the flag off, a field guarded by a mutex is rebuilt through CallService
 * whenever it is null or closed. With the flag on, a SuspendLazy loaded by AnalyticsDbSetup opens
 * the database and closes it on release. The holder also acts as a coroutine scope that borrows
 * the lifecycle scope's context.
 */
package app.analytics2

import analytics.batch.BatchCache
import analytics2.ProviderFlagReference
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.module3.ApiRegistry
import concurrency.SuspendLazy
import concurrency.get
import glass.platform.analytics.obvetro.db.EventDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import analytics.obvetro.config.RemoteConfigProvider
import datastore.AppScope
import datastore.CallService

/**
 * Hands out the event database's [BatchCache], either from a shared lazily opened database
 * or from one that is reopened under a lock whenever it is closed.
 */
internal class EventDatabaseHolder(
    val context: Context,
    private val scope: LifecycleCoroutineScope,
    val databaseFactory: ProviderFlagReference,
): CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var database: EventDatabase? = null
    private val mutex = Mutex()

    private val sharedDatabase = SuspendLazy<EventDatabase>(
        release = { it.close() },
        load = AnalyticsDbSetup(this)
    )

    suspend fun acquireDatabase(): BatchCache {
        if (!RemoteConfigProvider.getConfig().isAsyncDatabaseInitEnabled()) {
            mutex.withLock {
                if (database == null || database?.isOpen != true) {
                    // runBlocking here blocks the calling thread while the mutex is held, until
                    // the database is built.
                    database = runBlocking {
                        val service = ApiRegistry.getPlatformApi(CallService::class.java)
                        val builder = service.openDatabase(
                            context = context,
                            klass = EventDatabase::class.java,
                            name = AppScope(databaseFactory().databaseName)
                        ).apply {
                            fallbackToDestructiveMigration()
                        }
                        ApiRegistry.getPlatformApi(CallService::class.java).runWithCleanup {
                            builder.build().apply {
                                // Each newly built database starts with an empty batch cache, so
                                // batches left from an earlier open are discarded.
                                batchCache().clearAll()
                            }
                        }
                    }
                }
            }
            // This cannot be null, because the locked block above assigned the field if it was
            // missing or closed.
            return database!!.batchCache()
        } else {
            // This path skips the cache clearing that the locked path performs after each rebuild.
            return sharedDatabase.get().batchCache()
        }
    }
}
