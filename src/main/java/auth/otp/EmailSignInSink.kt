/*
 * Flow collector that posts each value it receives to EmailOtpViewModel's messageResult.
 */
package auth.otp

import app.result.Result2

class EmailSignInSink<T>(
    private val viewModel: EmailOtpViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.messageResult.postValue(value as Result2<String>)
    }
}
