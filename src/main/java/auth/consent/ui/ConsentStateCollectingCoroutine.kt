/*
 * Forwards every result from the auth component's password store flow into the view model's
 * authState. run suspends until that flow completes, so it belongs in a coroutine scope tied to
 * the screen.
 */
package auth.consent.ui

import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2
import app.analytics.info.AnalyticsInformation
import app.module3.ApiRegistry
import app.auth2.AuthComponent

class ConsentStateCollectingCoroutine(
    private val repository: AnalyticsInformation,
    private val viewModel: ConsentViewModel
) {
    suspend fun run() {
        ApiRegistry.requireApi(AuthComponent::class.java).passwordStore.execute().collect(ConsentStateCollector(viewModel))
    }

    /**
     * A named collector that updates authState once for each emitted result, in emission order.
     */
    class ConsentStateCollector(private val viewModel: ConsentViewModel) : FlowCollector<Result2<*>> {
        override suspend fun emit(value: Result2<*>) {
            viewModel.authState.update(value)
        }
    }
}
