/*
 * Opens the encrypted preferences for a scope while holding the owner's mutex and produces a
 * PrefResult. On IOException, GeneralSecurityException or SecurityException it opens the owner's
 * fallback preferences instead and reports them as PrefFailure with the cause attached. Other
 * errors are logged and rethrown.
 */
package security.prefs

import logging.Logger3 as Logger
import datastore.AppScope
import kotlinx.coroutines.sync.withLock
import apollo.network.CoroutineCatching.runCatchingSuspend
import java.io.IOException
import java.security.GeneralSecurityException

internal class PrefsCreator(
    private val owner: PrefsContext,
    private val keySource: AppScope
) {

    suspend operator fun invoke(): PrefResult = owner.mutex.withLock {
        runCatchingSuspend(
            function = {
                try {

                    // Attempt to open encrypted shared preferences
                    val output = owner.openEncryptedPreferences(keySource)
                    // Success carries the encrypted store, so callers can tell it apart from a
                    // fallback store by the result type.
                    PrefResult.PrefSuccess(output)

                } catch (sc: IOException) {
                    // If opening the fallback also throws, that exception escapes this catch and
                    // goes to onError.
                    PrefResult.PrefFailure(
                        owner.openFallbackPreferences(keySource),
                        sc
                    )
                } catch (sc: GeneralSecurityException) {
                    PrefResult.PrefFailure(
                        owner.openFallbackPreferences(keySource),
                        sc
                    )
                } catch (sc: SecurityException) {
                    PrefResult.PrefFailure(
                        owner.openFallbackPreferences(keySource),
                        sc
                    )
                }

                        },
            onError = { e ->

                Logger.logError(owner.logger.tag, "Unable to create encrypted shared prefs", e)
                throw e
            }
        )
    }
}
