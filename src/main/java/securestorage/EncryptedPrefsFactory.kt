package securestorage

import datastore.AppScope
import security.prefs.PrefResult

/**
 * Opens a scope's encrypted SharedPreferences for LocalStorage (looked up through ApiRegistry):
 * a failure still carries the preferences to fall back on.
 */
interface EncryptedPrefsFactory {
    suspend fun create(scope: AppScope): PrefResult

    /** Drops the encrypted stores' key material after a corrupted database. */
    suspend fun reset()
}
