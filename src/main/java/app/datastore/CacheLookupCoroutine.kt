package app.datastore

import graph.await
import kotlinx.coroutines.flow.firstOrNull
import androidx.datastore.preferences.core.Preferences

// Reads the stored value for key, falling back to default when the store has none.
internal suspend fun PreferenceStorageImpl.cacheLookupCoroutine(
    default: Any,
    key: Preferences.Key<Any>
): Any = this.safeGet(default) {
    // The fallback covers both an empty first read and a stored value that has no entry for key.
    this.dataStore.await().data.firstOrNull()?.get(key) ?: default
}
