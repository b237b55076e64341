package security.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.storage.LocalStorageConfig
import datastore.AppScope
import kotlinx.coroutines.sync.Mutex
import logging.Logger2
import naming.storeNameOf
import securestorage.EncryptedPrefsFactory

/**
 * The local-storage module's [EncryptedPrefsFactory]: a scope's preferences are encrypted under
 * the keystore's default master key (the alias that [MasterKeyCleaner] deletes), and a scope whose
 * encrypted store can't be opened falls back on its plain preferences.
 *
 * @param config what the application handed the local-storage module; opening a store needs
 * nothing from it.
 */
internal class PrefsContext(
    config: LocalStorageConfig,
    private val context: Context,
) : EncryptedPrefsFactory {
    /** Serialises the opening of stores, so two callers never create one scope's store at once. */
    val mutex = Mutex()

    val logger = Logger2("EncryptedPrefsFactory")

    override suspend fun create(scope: AppScope): PrefResult = PrefsCreator(this, scope)()

    override suspend fun reset() = MasterKeyCleaner(this)()

    /** Throws the keystore's or the cipher's exception when the store can't be opened. */
    fun openEncryptedPreferences(scope: AppScope): SharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            storeNameOf(scope, true),
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /** The scope's plain preferences, the same file that LocalStorage opens for it. */
    fun openFallbackPreferences(scope: AppScope): SharedPreferences =
        context.getSharedPreferences(storeNameOf(scope, false), Context.MODE_PRIVATE)
}
