/*
 * Carries an identifier, an OTP code and two flags for a validation attempt; when invoked, it
 * fetches AuthComponent from ApiRegistry and builds the validate-OTP use case.
 */
package auth.otp2

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.IdentityLoginIdentifier

/**
 * Action that starts the OTP validation use case.
 */
class ValidateOtpAction(
    private val identifier: IdentityLoginIdentifier,
    private val code: String,
    private val rememberDevice: Boolean,
    private val isStepUp: Boolean,
    private val store: AnalyticsInformation,
    private val viewModel: OtpGenerateViewModel
) {
    /**
     * As a suspend operator, callers run it as action() from within a coroutine.
     */
    suspend operator fun invoke() {
        ApiRegistry.requireApi(AuthComponent::class.java).buildValidateOtpUseCaseV2()
        throw NullPointerException()
    }
}
