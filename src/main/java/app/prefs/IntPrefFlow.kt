/*
 * Maps DataStore Preferences snapshots to one Int setting: collect subscribes to source through an
 * IntPrefCollector, which reads key from every snapshot and emits it, repeats included.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPrefFlow(
    private val source: Flow<Preferences>,
    private val key: String,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(IntPrefCollector(collector, key))
    }

    // Emits the stored value for each snapshot, 0 when the key is absent.
    class IntPrefCollector<T>(
        private val collector: FlowCollector<Int>,
        private val key: String,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because collect only feeds this collector from source, a
            // Flow<Preferences>.
            val store = value as Preferences
            collector.emit(store.get(intPreferencesKey(key)) ?: 0)
        }
    }
}
