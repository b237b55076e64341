/*
 * Flow collector that posts each received value to EmailOtpViewModel's messageResult.
 */
package auth.otp

import app.result.Result2

class GenerateOtpViaEmailSink<T>(
    private val viewModel: EmailOtpViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.messageResult.postValue(value as Result2<String>)
    }
}
