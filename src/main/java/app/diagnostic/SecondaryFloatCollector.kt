/*
 * Stores each emitted value as the config's error threshold; a non-Number value throws
 * ClassCastException.
 */
package app.diagnostic

import kotlinx.coroutines.flow.FlowCollector

class SecondaryFloatCollector<T>(private val state: DiagnosticConfig) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        state.errorThreshold = (value as Number).toFloat()
    }
}
