/*
 * Maps a string name to a typed Preferences key for boolean, int, long or string values; it
 * returns keys, not stored values.
 */
package app.datastore;

import androidx.datastore.preferences.core.Preferences;

public interface PreferenceReader {
    Preferences.Key<Boolean> getBoolean(String str);

    Preferences.Key<Integer> getInt(String str);

    Preferences.Key<Long> getLong(String str);

    Preferences.Key<String> getString(String str);
}
