package security.prefs

import logging.Logger3 as Logger
import datastore.AppScope
import kotlinx.coroutines.sync.withLock
import util.runCatchingSuspend
import java.io.IOException
import java.security.GeneralSecurityException

internal class PrefsCreator(
    private val owner: PrefsContext,
    private val keySource: AppScope
) {

    suspend operator fun invoke(): PrefResult = owner.mutex.withLock {
        runCatchingSuspend(
            block = {
                try {

                    // Attempt to open encrypted shared preferences
                    val output = owner.openEncryptedPreferences(keySource)
                    PrefResult.PrefSuccess(output)

                } catch (sc: IOException) {
                    PrefResult.PrefFailure(
                        prefs = owner.openFallbackPreferences(keySource),
                        exception = sc
                    )
                } catch (sc: GeneralSecurityException) {
                    PrefResult.PrefFailure(
                        prefs = owner.openFallbackPreferences(keySource),
                        exception = sc
                    )
                } catch (sc: SecurityException) {
                    PrefResult.PrefFailure(
                        prefs = owner.openFallbackPreferences(keySource),
                        exception = sc
                    )
                }

                        },
            catch = { e ->

                Logger.logError(owner.logger.tag, "Unable to create encrypted shared prefs", e)
                throw e
            }
        )
    }
}
