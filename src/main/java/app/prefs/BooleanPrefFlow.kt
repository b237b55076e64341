/*
 * Maps DataStore Preferences snapshots to one boolean setting: collect subscribes to source
 * through a BooleanPrefCollector, which reads key from every snapshot and emits it, repeats
 * included.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefFlow(
    private val source: Flow<Preferences>,
    private val key: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanPrefCollector(collector, key))
    }

    // Emits the stored value for each snapshot, false when the key is absent.
    class BooleanPrefCollector<T>(
        private val collector: FlowCollector<Boolean>,
        private val key: String,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because collect only feeds this collector from source, a
            // Flow<Preferences>.
            val store = value as Preferences
            collector.emit(store.get(booleanPreferencesKey(key)) ?: false)
        }
    }
}
