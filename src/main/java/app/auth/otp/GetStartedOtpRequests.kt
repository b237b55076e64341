package app.auth.otp

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.auth3.Outcome
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.LoadingState
import auth.otpauth.OtpAuthResponse
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends a code for [operation] to [phoneNumber] on behalf of the account named by [identifier].
 * The request's states go to [GetStartedViewModel.result]: Pending while it runs, then Success
 * with an [OtpAuthResponse] that carries the receipt id, or Error with the request's ApiError.
 */
fun GetStartedViewModel.generateOtp(
    phoneNumber: IdentityPhoneNumber,
    identifier: IdentityLoginIdentifier,
    operation: GraphQlOtpOperation,
    analytics: AnalyticsInformation,
    referrer: String
) {
    scope.launch(Dispatchers.IO) {
        ApiRegistry.requireApi(AuthComponent::class.java)
            .buildGenerateOTPUseCaseV2(identifier, phoneNumber, operation)
            .execute()
            .collect { state ->
                val outcome = when (state) {
                    is LoadingState -> Outcome.Pending
                    is ErrorResult -> if (state.result.isSuccess()) {
                        Outcome.Success(
                            OtpAuthResponse(
                                loginIdentifier = identifier,
                                response = state.result.data,
                                otpAuthNavHostInfo = null,
                                shouldFetchPhoneInfo = false,
                                otpAuthAnalyticsData = OtpAuthAnalyticsData(
                                    pageName = analytics.pageEnum,
                                    flow = referrer,
                                    additionalAttributes = analytics.analyticsAttributes
                                        .mapNotNull { (name, value) -> value?.let { name to it } }
                                )
                            )
                        )
                    } else {
                        Outcome.Error(state.result.error)
                    }
                }
                resultLiveData.postValue(outcome)
            }
    }
}
