/*
 * Subscribes a seller view model to connection-state changes from the registry and forces a
 * refresh when one particular state arrives.
 */
package app.seller.state2

import app.ui.state.ConnectionState
import app.ui.state.ConnectionStateProvider
import app.module3.ApiRegistry
import kotlinx.coroutines.flow.FlowCollector

class CollectStateLambda(private val viewModel: SellerBaseViewModel) {

    suspend fun run() {
        val stateFlow = ApiRegistry.get(ConnectionStateProvider::class.java).connectionStates()
        // collect suspends for as long as the flow keeps emitting, and it hands each emission to
        // StateCollector in order.
        stateFlow.collect(StateCollector(viewModel))
    }

    class StateCollector(private val viewModel: SellerBaseViewModel) : FlowCollector<ConnectionState> {

        override suspend fun emit(value: ConnectionState) {
            // Only the constant at ordinal 1 acts, and every repeat of it refreshes again. All
            // other states are ignored.
            if (value.ordinal == 1) {
                viewModel.refresh(target = viewModel.refreshTarget, force = true)
            }
        }
    }
}
