/*
 * Returns the raw bytes of a 32-byte key that is kept Base64-encoded in local storage preferences,
 * and generates and persists a random key on first use. The mutex makes the check and the creation
 * one step across coroutines, so concurrent first calls can't each write a different key.
 */
package security.prefs

import android.util.Base64
import app.module3.ApiRegistry
import app.storage.LocalStorageNamespace
import datastore.CallService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.security.SecureRandom

internal class MasterKeyProvider : KeyBytesSource {

    private val mutex = Mutex()

    override suspend fun getKeyBytes(): ByteArray = mutex.withLock {
        // The non-null assertion throws if the platform returns no preferences for the namespace.
        val saved: String? =
            ApiRegistry.getPlatformApi(CallService::class.java)
                .loadPreferences(LocalStorageNamespace.LOCAL_STORAGE_NAMESPACE)!!
                .getString("", null)
        if (saved != null) {
            return Base64.decode(saved, Base64.DEFAULT)
        }

        // No stored key yet: generate a random 32-byte key and persist it
        val freshBytes = ByteArray(32)
        SecureRandom().nextBytes(freshBytes)
        val freshEncoded = Base64.encodeToString(freshBytes, Base64.DEFAULT)
        val editor = ApiRegistry.getPlatformApi(CallService::class.java)
            .loadPreferences(LocalStorageNamespace.LOCAL_STORAGE_NAMESPACE)!!
            .edit()
        editor.putString("", freshEncoded)
        editor.commit()
        return freshBytes
    }
}
