/*
 * Deletes the master key entry from the Android key store when one exists under the fixed alias,
 * and logs each outcome. Errors while loading, deleting or storing are logged and swallowed.
 * Getting the key store instance happens outside the try, so a failure there reaches the caller.
 */
package security.prefs

import logging.Logger3 as Logger
import java.security.KeyStore

internal class MasterKeyCleaner(
    private val owner: PrefsContext
) {
    private companion object AndroidConstants {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val MASTER_KEY_ALIAS = "_androidx_security_master_key_"
    }

    suspend operator fun invoke() {
        val logger = owner.logger
        Logger.logVerbose(logger.tag, "cleanUpKeyStore()")
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        try {
            keyStore.load(null)
            if (keyStore.containsAlias(MASTER_KEY_ALIAS)) {
                keyStore.deleteEntry(MASTER_KEY_ALIAS)
                keyStore.store(null)
            } else {
                Logger.logVerbose(logger.tag, "cleanUpKeyStore: keystore claims to not contain a key for the alias")
            }
        } catch (exception: Exception) {
            Logger.logVerbose(logger.tag, "cleanUpKeyStore: keystore interaction failed: $exception")
        }
    }
}
