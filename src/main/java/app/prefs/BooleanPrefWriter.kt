/*
 * Writes value under key when invoked with MutablePreferences, matching DataStore's edit
 * transform; an existing entry for key is overwritten.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class BooleanPrefWriter(
    private val key: String,
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor.set(booleanPreferencesKey(key), value)
    }
}
