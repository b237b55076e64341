/*
 * Hands out DataStore preference keys by name, building each key once per type and returning the
 * same object on later calls. Every typed getter passes its own map and key factory to one helper,
 * which looks up or creates the key while holding that map's lock.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class TypedCache : PreferenceReader {
    private val intKeys = LinkedHashMap<String, Preferences.Key<*>>()
    private val longKeys = LinkedHashMap<String, Preferences.Key<*>>()
    private val stringKeys = LinkedHashMap<String, Preferences.Key<*>>()
    private val booleanKeys = LinkedHashMap<String, Preferences.Key<*>>()

    private fun <T> getOrCreate(
        key: String,
        cache: LinkedHashMap<String, Preferences.Key<*>>,
        create: (String) -> Preferences.Key<T>
    ): Preferences.Key<T> {
        // The cast holds because each map is filled only by its getter's factory; one name asked
        // for as two types yields two distinct keys.
        @Suppress("UNCHECKED_CAST")
        return synchronized(cache) { cache.getOrPut(key) { create(key) } } as Preferences.Key<T>
    }

    override fun getBoolean(key: String): Preferences.Key<Boolean> =
        getOrCreate(key, booleanKeys) { booleanPreferencesKey(it) }

    override fun getString(key: String): Preferences.Key<String> =
        getOrCreate(key, stringKeys) { stringPreferencesKey(it) }

    override fun getInt(key: String): Preferences.Key<Int> =
        getOrCreate(key, intKeys) { intPreferencesKey(it) }

    override fun getLong(key: String): Preferences.Key<Long> =
        getOrCreate(key, longKeys) { longPreferencesKey(it) }
}
