/*
 * Posts each emitted value to OtpViewModel's otpResult; the cast checks only the Result2 class,
 * since its type argument is erased.
 */
package auth.otp

import app.result.Result2
import auth.mapper.ValidateOtpResultV2

class ValidateOtpSink<T>(
    private val viewModel: OtpViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.otpResult.postValue(value as Result2<ValidateOtpResultV2>)
    }
}
