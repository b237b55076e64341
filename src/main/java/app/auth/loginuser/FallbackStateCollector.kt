/*
 * Forwards each flow emission to the view model's phoneResetLiveData as a Result2 of
 * ValidateOtpResult; SendOtpLambda collects with it when password login is unsupported.
 */
package app.auth.loginuser

import app.result.Result2
import auth.mapper.ValidateOtpResult
import kotlinx.coroutines.flow.FlowCollector

class FallbackStateCollector<T>(
    private val viewModel: LoginUserViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.phoneResetLiveData.postValue(value as Result2<ValidateOtpResult>)
    }
}
