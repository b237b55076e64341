/*
 * Supplies per-AppScope storage: Room builders backed by SQLCipher, plain and encrypted
 * SharedPreferences, and DataStore wrappers. Every scope is turned into a single name by
 * storeNameOf(name, false), which keys the caches and names the files and databases. Plain and
 * encrypted preferences sit in separate LruCaches, and DataStores are shared through
 * ProviderRegistry.registry under its lock. Encrypted preferences are created one call at a time
 * under a Mutex. The suspending entry points switch to Dispatchers.IO, and runWithCleanup reruns a
 * block once after an SQLiteException, resetting EncryptedPrefsFactory first.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import androidx.collection.LruCache
import androidx.room.Room
import androidx.room.RoomDatabase
import app.datastore.DataStoreFactory
import app.datastore.PreferenceStorageImpl
import app.module3.ApiRegistry
import apollo.network.CoroutineCatching.runCatchingSuspend
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import securestorage.EncryptedPrefsFactory
import security.prefs.KeyBytesSource
import security.prefs.PrefResult
import naming.storeNameOf
import datastore.AppScope
import datastore.CallService
import datastore.DataStore
import logging.LogTagged
import logging.Logger2
import logging.Logger3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import events.EventSource

class LocalStorage(
    private val host: LocalStorageConfig,
    private val context: Context
) : CallService, LogTagged {
    /**
     * Set once SqlCipherLoader.loadSqlCipher has run for this instance; it is read and written
     * only inside synchronized(this) in openDatabase, so the normal path loads the library once
     * per instance.
     */
    private var encryptedFlag: Boolean = false

    private val logger = Logger2("LocalStorageApi")

    override val TAG: String get() = logger.tag

    override val namespace: String get() = ""

    private val moduleId: DiagnosticMetaData by lazy {
        DiagnosticMetaData(EventSource.PLATFORM, "LocalStorageApiImpl")
    }

    /**
     * Both caches use LruCache's default size of 1 per entry, so each holds at most 100 scopes
     * before evicting the least recently used one.
     */
    private val encryptedPrefsCache = LruCache<String, SharedPreferences>(100)
    private val prefsCache = LruCache<String, SharedPreferences>(100)

    /**
     * Holding the registry lock across the lookup and the create means two concurrent callers for
     * one scope get the same DataStore; the first one created is stored and reused.
     */
    private fun getDataStore(name: AppScope) = synchronized(ProviderRegistry.registry) {
        val scopeKey = storeNameOf(name, false)
        ProviderRegistry.registry[scopeKey] ?: DataStoreFactory.createDataStore(context, name).also {
            ProviderRegistry.registry[scopeKey] = it
        }
    }

    private val mutex = Mutex()

    /**
     * Only called while holding mutex, so the cache check, the create and the cache update run as
     * one step. A cache hit is wrapped in PrefSuccess without calling the factory again.
     */
    private suspend fun fetchKeyResult(name: AppScope): PrefResult {
        val scopeKey = storeNameOf(name, false)
        // Check the cache first
        encryptedPrefsCache.get(scopeKey)?.let { return PrefResult.PrefSuccess(it) }

        val newResult = ApiRegistry.requireApi(EncryptedPrefsFactory::class.java).create(name)
        if (newResult is PrefResult.PrefFailure) {
            // Evict every cached entry when creation failed
            encryptedPrefsCache.trimToSize(-1)
        }
        // Only a result from a successful creation is cached for this scope, so a failed creation
        // is tried again on later calls.
        if (newResult !is PrefResult.PrefFailure) {
            encryptedPrefsCache.put(scopeKey, newResult.preferences)
        }
        return newResult
    }

    private suspend fun createEncryptedPrefs(name: AppScope): SharedPreferences {
        // The lock serialises creation across all scopes, not just the same scope.
        val result = mutex.withLock {
            fetchKeyResult(name)
        }
        if (result is PrefResult.PrefSuccess) {
            return result.preferences
        }
        // A result that is neither success nor failure ends in NoWhenBranchMatchedException.
        val failure = result as? PrefResult.PrefFailure ?: throw NoWhenBranchMatchedException()

        // After logging the cause, the failure's own preferences are still returned, so callers
        // get a SharedPreferences even when creation reported a failure.
        ApiRegistry.getPlatformApi(LogSink::class.java)
            .logError(
                moduleId.withExtra(storeNameOf(name, false), "module"),
                logger.tag, "createEncryptedSharedPref retry attempted",
                failure.cause
            )

        return failure.preferences
    }

    override suspend fun <T : RoomDatabase> openDatabase(
        context: Context,
        klass: Class<T>,
        name: AppScope
    ): RoomDatabase.Builder<T> {

        return withContext(Dispatchers.IO) {

            // Locks on this instance so concurrent openDatabase calls cannot load SQLCipher twice
            // through this path.
            synchronized(this@LocalStorage) {
                if (!encryptedFlag) {
                    SqlCipherLoader.loadSqlCipher(context)
                    encryptedFlag=true
                }
            }

            // The passphrase comes from the key provider
            val keyProvider = ApiRegistry.getPlatformApi(KeyBytesSource::class.java)
            // The key bytes are passed unchanged to SupportOpenHelperFactory as the database
            // passphrase.
            val passphrase: ByteArray = keyProvider.getKeyBytes()

            // Initialize the supportFactory with the passphrase
            val supportFactory = SupportOpenHelperFactory(passphrase)

            val dbName = storeNameOf(name, false)
            val builder = Room.databaseBuilder(context, klass, dbName)

            try {
                // If configuring the builder raises UnsatisfiedLinkError, the library is loaded
                // again and the same configuration is applied a second time.
                builder.openHelperFactory(supportFactory)
                    .addCallback(DestructiveMigrationCallback(this@LocalStorage, klass.name, dbName))

            } catch (exception: UnsatisfiedLinkError) {
                SqlCipherLoader.loadSqlCipher(context)
                builder.openHelperFactory(supportFactory)
                    .addCallback(DestructiveMigrationCallback(this@LocalStorage,  klass.name, dbName))
            }
            // The builder is returned unbuilt, so the caller still calls build().
            builder
        }
    }

    override suspend fun <T> runWithCleanup(block: suspend () -> T) =
        withContext(Dispatchers.IO) {
            // An SQLiteException from the first run is logged twice, the factory is reset, and
            // block runs again. An exception from that second run, or any non-SQLite exception,
            // reaches the handler below, which logs it and rethrows it to the caller.
            runCatchingSuspend({
                try {
                    block()
                } catch (exception: SQLiteException) {
                    Logger3.logError(logger.tag, "Found a corrupted database, remove all databases", exception)

                    ApiRegistry.getPlatformApi(LogSink::class.java)
                        .logError(
                            DiagnosticMetaData(EventSource.PLATFORM, logger.tag),
                            "DatabaseCorrupt",
                            "DB: Operation failed, cleaning up the database now",
                            exception
                        )

                    ApiRegistry.requireApi(EncryptedPrefsFactory::class.java).reset()

                    // Still try the block again after the reset
                    block()
                }
            }) { e ->
                Logger3.logError(logger.tag, "Unable to execute block after cleaning up databases", e)
                throw e
            }
        }

    /**
     * Resolves encrypted preferences on the IO dispatcher, so the mutex wait and the factory call
     * stay off the calling thread.
     */
    override suspend fun loadPreferences(
        name: AppScope,
    ): SharedPreferences = withContext(Dispatchers.IO) { createEncryptedPrefs(name) }

    /**
     * The same storeNameOf string is both the cache key and the preferences file name, and the
     * file is opened with MODE_PRIVATE.
     */
    override suspend fun getSharedPrefs(name: AppScope): SharedPreferences {
        return withContext(Dispatchers.IO) {
            val scopeKey = storeNameOf(name, false)
            prefsCache.get(scopeKey) ?: run {
                val filePath = storeNameOf(name, false)
                context.getSharedPreferences(filePath, Context.MODE_PRIVATE).also {
                    prefsCache.put(scopeKey, it)
                }
            }
        }
    }

    /**
     * The store is resolved right away: unencrypted scopes use the shared DataStore, and encrypted
     * ones use the encrypted preferences. The lambdas only return the value that was already
     * resolved.
     */
    override suspend fun getDatabaseHolder(name: AppScope, encrypted: Boolean): DataStore {
        return withContext(Dispatchers.IO) {
            if (!encrypted) {
                // If the DS is already created, then a NOOP 👌
                val dataStore = getDataStore(name)
                PreferenceStorageImpl(name) { dataStore }
            } else {
                val encrypted = loadPreferences(name)
                SharedPreferencesStore { encrypted }
            }
        }
    }

    /**
     * Being non-suspending, this resolves nothing itself. Loading is deferred into the lambdas,
     * which switch to IO whenever the returned store invokes them.
     */
    override fun observeDatabase(
        name: AppScope,
        encrypted: Boolean
    ): DataStore {
        return if (encrypted) {
            SharedPreferencesStore {
                withContext(Dispatchers.IO) {
                    loadPreferences(name)
                }
            }
        } else {
            PreferenceStorageImpl(name) {
                withContext(Dispatchers.IO) {
                    getDataStore(name)
                }
            }
        }
    }
}
