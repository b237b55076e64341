/*
 * Runs the auth component's generate-OTP use case and forwards each state it emits to
 * RiskSignUpEnterCodeViewModel's codeResultLiveData. collect suspends invoke until that flow
 * completes.
 */
package app.createuser

import app.auth2.AuthComponent
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2
import app.module3.ApiRegistry

class SignInPhoneStateFlow(
    private val phoneNumber: String,
    private val tag: String,
    private val viewModel: RiskSignUpEnterCodeViewModel
) {
    suspend fun invoke() {
        val api = ApiRegistry.requireApi(AuthComponent::class.java)
        val operation = GraphQlOtpOperation.SIGN_IN_PHONE
        val registry = api.buildGenerateOtpUseCase()
        val stateFlow = registry.execute()
        stateFlow.collect(SignInPhoneCollector(viewModel))
    }

    class SignInPhoneCollector(private val viewModel: RiskSignUpEnterCodeViewModel) : FlowCollector<Result2<*>> {
        override suspend fun emit(value: Result2<*>) {
            // The cast to Result2<String> is unchecked, so the payload type is not tested here;
            // postValue allows emit to run off the main thread.
            viewModel.codeResultLiveData.postValue(value as Result2<String>)
        }
    }
}
