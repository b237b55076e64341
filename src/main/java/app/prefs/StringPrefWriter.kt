/*
 * Writes value under key when invoked with MutablePreferences, matching DataStore's edit
 * transform; an existing entry for key is overwritten.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class StringPrefWriter(
    private val key: String,
    private val value: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor.set(stringPreferencesKey(key), value)
    }
}
