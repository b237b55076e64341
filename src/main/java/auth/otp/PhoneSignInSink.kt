/*
 * Flow collector that posts each received value to OtpViewModel's otpResult as a Result2 of
 * ValidateOtpResultV2.
 */
package auth.otp

import app.result.Result2
import auth.mapper.ValidateOtpResultV2

class PhoneSignInSink<T>(
    private val viewModel: OtpViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.otpResult.postValue(value as Result2<ValidateOtpResultV2>)
    }
}
