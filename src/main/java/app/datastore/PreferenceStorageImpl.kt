/*
 * Reads and writes typed values for one AppScope through an AndroidX DataStore. Each key name
 * becomes a typed Preferences.Key through the delegate, which EditorImpl shares, so reads and
 * writes resolve a name the same way. Every read and edit gets the store with await(), runs on the
 * IO dispatcher and passes through safeGet, so an IOException either yields the default or is
 * rethrown. Writes happen only inside edit, whose block gets an EditorImpl over the mutable
 * preferences.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import graph.GraphClient as SuspendLazy
import graph.await
import app.flags.PlatformInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.LogTagged
import logging.Logger3 as Logger
import logging.Logger2 as TagHolder
import app.module3.ApiRegistry
import datastore.AppScope
import naming.displayNameOf
import java.io.IOException

public class PreferenceStorageImpl public constructor(
    private val config: AppScope,
    dataStoreProvider: suspend () -> DataStore<Preferences>
) : datastore.DataStore, PreferenceReader, LogTagged {
    /**
     * This is the only source of Preferences.Key objects here, and it is passed into every
     * EditorImpl so edits use the same keys as reads.
     */
    private val delegate: PreferenceReader = TypedCache()

    private val logger: TagHolder = TagHolder("PreferenceDataStoreLocalStorageApiImpl")

    internal val dataStore: SuspendLazy<DataStore<Preferences>> = SuspendLazy(dataStoreProvider)

    public override val TAG: String
        get() = logger.tag

    override fun getBoolean(key: String): Preferences.Key<Boolean> = delegate.getBoolean(key)

    override fun getString(key: String): Preferences.Key<String> = delegate.getString(key)

    override fun getInt(key: String): Preferences.Key<Int> = delegate.getInt(key)

    override fun getLong(key: String): Preferences.Key<Long> = delegate.getLong(key)

    public override suspend fun getString(key: String, default: String?): String? = readOrDefault(delegate.getString(key), default)

    public override suspend fun getLong(key: String, default: Long): Long? = readOrDefault(delegate.getLong(key), default)

    public override suspend fun getBoolean(key: String, default: Boolean): Boolean? = readOrDefault(delegate.getBoolean(key), default)

    public override suspend fun getInt(key: String, default: Int): Int? = readOrDefault(delegate.getInt(key), default)

    // Reads the stored value on the IO dispatcher, falling back to the default.
    private suspend fun <T : Any> readOrDefault(key: Preferences.Key<T>, default: T?): T? =
        withContext(Dispatchers.IO) {
            // first() takes one snapshot of the data flow, and an absent key yields the default.
            // Example: getInt("count", 5) with nothing stored returns 5, and an IOException here
            // also returns 5 unless it is rethrown.
            safeGet(default) { dataStore.await().data.first()[key] ?: default }
        }

    public override suspend fun edit(block: suspend (datastore.DataStore.SessionEditor) -> Unit) {
        safeGet(Unit) {
            withContext(Dispatchers.IO) {
                // DataStore writes the block's changes as one transaction once the block returns,
                // so the EditorImpl is only valid inside the block.
                dataStore.await().edit { preferences -> block(EditorImpl(preferences, delegate)) }
            }
        }
    }

    // Returns the default on I/O failure, unless the platform requires the failure to be rethrown.
    public suspend fun <T> safeGet(default: T, fn: suspend () -> T): T {
        try {
            return fn.invoke()
        } catch(e: IOException) {
            // On a low-RAM device the IOException reaches the caller of the read or edit;
            // otherwise it is logged with the scope's display name.
            if(ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam()) {
                throw e
            } else {
                Logger.error(TAG, "${e.javaClass.simpleName} thrown when retrieving value from ${displayNameOf(config)} datastore.", e)
                return default
            }
        }
    }
    public class EditorImpl public constructor(private val preferences: MutablePreferences, private val delegate: PreferenceReader) : datastore.DataStore.SessionEditor, PreferenceReader {
        override fun getBoolean(key: String): Preferences.Key<Boolean> = delegate.getBoolean(key)

        /**
         * Takes the value before the key, as putLong does, while putBoolean and putString take the
         * key first.
         */
        public override fun putInt(value: Int, key: String) {
            preferences.set<Int>(delegate.getInt(key), value)
        }

        override fun getInt(key: String): Preferences.Key<Int> = delegate.getInt(key)

        override fun getString(key: String): Preferences.Key<String> = delegate.getString(key)

        public override fun getLong(key: String): Preferences.Key<Long> = delegate.getLong(key)

        public override fun putLong(value: Long, key: String) {
            preferences.set<Long>(delegate.getLong(key), value)
        }

        public override fun remove(key: String) {
            // Uses a String key, but DataStore keys compare by name only, so this removes a value
            // of any type stored under that name.
            preferences.remove<String>(delegate.getString(key))
        }

        public override fun putBoolean(key: String, value: Boolean) {
            preferences.set<Boolean>(delegate.getBoolean(key), value)
        }

        public override fun putString(key: String, value: String?) {
            // A null value deletes the entry, so a later getString(key, default) returns the
            // default.
            if (value == null) preferences.remove<String>(delegate.getString(key))
            else preferences.set<String>(delegate.getString(key), value)
        }
    }
}
