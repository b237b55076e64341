/*
 * Flow collector that posts each received value to OtpViewModel's errorMessage.
 */
package auth.otp

import app.result.Result2

class GenerateOtpSink<T>(
    private val viewModel: OtpViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.errorMessage.postValue(value as Result2<String>)
    }
}
