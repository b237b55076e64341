/*
 * Fetches AuthComponent from ApiRegistry and builds a reset-PIN use case from the owner's pin
 * input and the given key. It then collects every result and posts each one to the owner's
 * resultLiveData, which postValue allows from any coroutine thread.
 */
package feedback

import app.auth2.AuthComponent
import kotlinx.coroutines.flow.FlowCollector
import app.module3.ApiRegistry
import app.result.Result2
import auth.recovery.PinDetails

class ObserveBiometricLambda(
    private val owner: EnterPinDialogViewModel,
    private val key: String
) {
    suspend fun invoke() {
        val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
        val useCase = authComponent.buildResetPinUseCase(owner.pinInput, key)
        // Suspends until the reset request completes, forwarding each result to the owner's live
        // data.
        useCase.execute().collect(object : FlowCollector<Result2<PinDetails>> {
            override suspend fun emit(value: Result2<PinDetails>) {
                owner.resultLiveData.postValue(value)
            }
        })
    }
}
