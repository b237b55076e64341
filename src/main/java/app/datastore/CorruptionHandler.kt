/*
 * Answers every CorruptionException by returning empty Preferences and discarding the exception;
 * the companion keeps one shared instance so callers need not create their own.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

public class CorruptionHandler public constructor() : Function1<CorruptionException, Preferences> {
    override fun invoke(exception: CorruptionException): Preferences = emptyPreferences()

    public companion object {
        public val handler: CorruptionHandler = CorruptionHandler()
    }
}
