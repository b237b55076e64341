package app.datastore2

import app.prefs2.PrefsState
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class PreferencesMigrator {
    /**
     * Copies SharedPreferences entries whose keys are absent from prefs into a new store; keys
     * already in prefs are never overwritten.
     */
    suspend fun migrate(store: PrefsState, prefs: Preferences): Preferences {
        val dataStoreKeys = prefs.asMap().keys.map { it.name }
        val sharedPreferencesKeys = store.prefs.all
        // A null store.keys makes every entry eligible; otherwise only the listed keys are copied.
        val allowedKeys = if (store.keys != null) {
            sharedPreferencesKeys.filter { (key, _) -> store.keys.contains(key) }
        } else {
            sharedPreferencesKeys
        }.mapValues { (_, value) ->
            if (value is Set<*>) {
                value.toSet()
            } else {
                value
            }
        }

        val diffedKeys = allowedKeys.filter { (key, _) ->
            !dataStoreKeys.contains(key)
        }

        val existingDataStore = prefs.toMutablePreferences()
        // Only Boolean, Float, Int, Long, String and Set values are copied; entries of any other
        // type are skipped.
        diffedKeys.forEach { (sharedPrefsKey, sharedPrefsValue) ->
            when (sharedPrefsValue) {
                is Boolean,
                is Float,
                is Int,
                is Long,
                is String -> {
                    // Create a mutable key for the value type.
                    val key = anyKey(sharedPrefsKey)

                    // Set the mutable key and value pair onto dataStore.
                    existingDataStore.set(key, sharedPrefsValue)
                }

                is Set<*> -> {
                    // Expect set type to be a string
                    @Suppress("UNCHECKED_CAST")
                    val compliantSet = sharedPrefsValue as Set<String>

                    // Create a mutable key for the value type.
                    val key = anyKey(sharedPrefsKey)

                    // Set the mutable key and value pair onto dataStore.
                    existingDataStore[key] = compliantSet
                }
            }
        }

        return existingDataStore.toPreferences()
    }

    /**
     * Preferences keys are matched by name alone, so a key made for one value type stands for the
     * value of any type stored under that name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun anyKey(name: String): Preferences.Key<Any> =
        stringPreferencesKey(name) as Preferences.Key<Any>
}
