/*
 * Maps DataStore Preferences snapshots to one String setting: collect subscribes to source through
 * a StringPrefCollector, which reads key from every snapshot and emits it, repeats included.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPrefFlow(
    private val source: Flow<Preferences>,
    private val key: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringPrefCollector(collector, key))
    }

    // Emits the stored value for each snapshot, an empty string when the key is absent.
    class StringPrefCollector<T>(
        private val collector: FlowCollector<String>,
        private val key: String,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because collect only feeds this collector from source, a
            // Flow<Preferences>.
            val store = value as Preferences
            collector.emit(store.get(stringPreferencesKey(key)) ?: "")
        }
    }
}
