package app.datastore2

import app.prefstore.StoredPreferences

class KeysMatchChecker(
    private val keys: Set<String>
) {
    /**
     * Compares keys with MigrationKeys.allKeys by identity, so an equal but separate set is
     * checked key by key.
     */
    suspend fun check(prefs: StoredPreferences): Boolean {
        val dataStoreKeys = prefs.asMap().keys.map { it.name }

        // Migration is needed when all keys were requested or a requested key is still missing from DataStore
        val needsMigration = keys === MigrationKeys.allKeys || keys.any { !dataStoreKeys.contains(it) }

        return needsMigration
    }
}
