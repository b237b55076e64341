/*
 * Stores each emitted value as the config's info threshold; a non-Number value throws
 * ClassCastException.
 */
package app.diagnostic

import kotlinx.coroutines.flow.FlowCollector

class PrimaryFloatCollector<T>(private val state: DiagnosticConfig) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        state.infoThreshold = (value as Number).toFloat()
    }

}
