package app.datastore2

import androidx.datastore.preferences.core.Preferences
import app.prefs2.KeyRegistry

class KeysMatchChecker(
    private val keys: Set<String>
) {
    /**
     * Compares keys with KeyRegistry.keys by identity, so an equal but separate set is
     * checked key by key.
     */
    suspend fun check(prefs: Preferences): Boolean {
        val dataStoreKeys = prefs.asMap().keys.map { it.name }

        // Migration is needed when all keys were requested or a requested key is still missing from DataStore
        val needsMigration = keys === KeyRegistry.keys || keys.any { !dataStoreKeys.contains(it) }

        return needsMigration
    }
}
