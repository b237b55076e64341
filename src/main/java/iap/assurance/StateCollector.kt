/*
 * A flow collector that passes each emitted Result2, in order, to the endpoints' state holder.
 */
package iap.assurance

import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val collector: Endpoints) : FlowCollector<Result2<*>> {
    override suspend fun emit(value: Result2<*>) {
        collector.stateHolder.update(value)
    }
}
