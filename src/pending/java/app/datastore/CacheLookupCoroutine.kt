package app.datastore

import app.provider.MaterialIconsTheme
import kotlinx.coroutines.flow.g
import androidx.datastore.preferences.core.Preferences

// Reads the stored value for key, falling back to default when the store has none.
internal suspend fun PreferenceStorageImpl.cacheLookupCoroutine(
    default: Any,
    key: Preferences.Key<Any>
): Any = this.safeGet(default) {
    // The fallback covers both an empty first read and a stored value that has no entry for key.
    MaterialIconsTheme.load(this.dataStore).data.g()?.b(key) ?: default
}
