/*
 * Runs the auth component's step-up store and forwards every result it emits to the view model's
 * statusState. collect suspends invoke until that flow completes, so the caller's coroutine stays
 * busy for the whole run.
 */
package app.createuser

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import com.miroro.analytics.schema.PageEnum
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2
import app.module3.ApiRegistry

class AboutAppStateFlow(private val viewModel: VerifiedStatusViewModel) {
    suspend fun invoke() {
        val api = ApiRegistry.requireApi(AuthComponent::class.java)
        val analyticsInformation = AnalyticsInformation(PageEnum.aboutApp)
        val stateFlow = api.stepUpStore.execute()
        return stateFlow.collect(AboutAppStateCollector(viewModel))
    }

    class AboutAppStateCollector(private val viewModel: VerifiedStatusViewModel) : FlowCollector<Result2<*>> {
        override suspend fun emit(value: Result2<*>) {
            // postValue lets emit run off the main thread; results posted in quick succession may
            // reach observers as only the latest one.
            viewModel.statusState.postValue(value)
        }
    }
}
