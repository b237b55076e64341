/*
 * Runs the code step for the screen and posts its states to the view model. When the feature flag
 * is on, run signs in with the entered code, streams every state to loginResultState and returns.
 * Otherwise it reads the code store and posts its results to errorMessage.
 */
package app.otpverify

import app.di.service.ServiceLocatorKt.provide

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.model.ResendOtpPayload
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.ApiError
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerifyViewModel

public class ResendOtpAction(
        val identifier: OtpAuthIdentifier,
        val value: String,
        private val operation: GraphQlOtpOperation,
        private val resend: Boolean,
        private val request: AnalyticsInformation,
        private val fragment: OtpVerifyViewModel
) {
    /**
     * Signs in with the entered code ([value]). With the feature disabled, the code store's
     * states are replayed instead.
     */
    public suspend fun run() {
        val validateOtpApi = ApiRegistry.requireApi(AuthComponent::class.java)
        val loginIdentifier = OtpAuthIdentifiers.toLoginIdentifier(identifier)
        validateOtpApi.getOtpStore()
        if (provide().isFeatureEnabled()) {
            // The entered code signs the account in; the screen follows the sign-in's states.
            validateOtpApi.buildSignInWithOTPUseCaseV2(loginIdentifier, value, operation).execute().collect { fragment.loginResultState.postValue(it) }
            // Returning here keeps the enabled path from also reading the code store below.
            return
        }
        val resendOtpApi = ApiRegistry.requireApi(AuthComponent::class.java)
        val emailAddress = IdentifierMapper.getEmailAddress(OtpAuthIdentifiers.toLoginIdentifier(identifier))
        val identityPhoneNumber = OtpAuthIdentifiers.getIdentifierType(identifier)
        // A successful ErrorResult throws NullPointerException after its data is cast to
        // ResendOtpPayload. A failed one does the same after its error is cast to ApiError, and a
        // failed cast throws ClassCastException instead. Only results that are not ErrorResult, or
        // are neither success nor failure, reach postValue.
        resendOtpApi.getOtpStore().execute().collect { result ->
            if (result is ErrorResult) {
                val response = result.result
                if (response.isSuccess()) {
                    response.data as ResendOtpPayload
                    throw NullPointerException()
                }
            }
            if (result is ErrorResult) {
                val response = result.result
                if (response.isFailure()) {
                    response.error as ApiError
                    throw NullPointerException()
                }
            }
            fragment.errorMessage.postValue(result)
        }
    }
}
