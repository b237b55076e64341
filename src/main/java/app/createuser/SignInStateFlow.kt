/*
 * Runs the auth component's generate-OTP use case and forwards each state it emits to
 * RiskStepUpEnterPhoneViewModel's phoneEvents. collect suspends invoke until that flow completes.
 */
package app.createuser

import app.auth2.AuthComponent
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2
import app.module3.ApiRegistry

class SignInStateFlow(
    private val email: String,
    private val tag: String,
    private val viewModel: RiskStepUpEnterPhoneViewModel
) {
    suspend fun invoke() {
        val api = ApiRegistry.requireApi(AuthComponent::class.java)
        val operation = GraphQlOtpOperation.SIGN_IN_PHONE
        val registry = api.buildGenerateOtpUseCase()
        val stateFlow = registry.execute()
        stateFlow.collect(SignInStateCollector(viewModel))
    }

    class SignInStateCollector(private val viewModel: RiskStepUpEnterPhoneViewModel) : FlowCollector<Result2<*>> {
        override suspend fun emit(value: Result2<*>) {
            // The cast to Result2<String> is unchecked, so the payload type is not tested;
            // postValue permits emitting off the main thread.
            viewModel.phoneEvents.postValue(value as Result2<String>)
        }
    }
}
