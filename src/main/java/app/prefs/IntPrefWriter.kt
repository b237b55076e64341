/*
 * Writes value under key when invoked with MutablePreferences, matching DataStore's edit
 * transform; any existing entry is overwritten.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class IntPrefWriter(
    private val key: String,
    private val value: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor.set(intPreferencesKey(key), value)
    }
}
