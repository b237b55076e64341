/*
 * Builds an OTP auth context from the login-options result, the email, the optional password and
 * the account id, then hands it to observeMelleRo. When the factory returns null, it shows an
 * error alert and logs a SomethingWentWrong failure.
 */
package app.auth.otp2

import living.design.widget.Alert
import app.module3.ApiRegistry
import app.sources.SellerDataSource
import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData

/**
 * Loads the stored auth preference and starts step-up OTP auth,
 * or reports a generic failure when no OTP context can be built.
 */
internal suspend fun otpAuthV1Coroutine(
    email: String,
    password: String?,
    otpEndpoint: LoginOptionsResult,
    otpFallbackSource: OtpAuthAnalyticsData,
    otpFallbackTarget: OtpAuthAnalyticsData,
    binding: SignInComponent
) {
    val accountId = ApiRegistry.requireApi(SellerDataSource::class.java).getAccountId()
    // A null result is the only signal for the error branch below.
    val context = OtpAuthFactory.buildZalneNixContext(email, password, otpEndpoint, otpFallbackSource, otpFallbackTarget, accountId)
    if (context != null) binding.observeMelleRo(context, navHostInfo = null)
    else {
        // The same string is used for the alert and for the failure log, so the two always match.
        val defaultMessage = StringsHelper.getString(R.string.somethingWentWrong)
        AccessibilityHelpers.showAlert(binding.binding.alert, defaultMessage, Alert.AlertType.ALERT_ERROR, null, true)
        binding.logLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), defaultMessage)
    }
}
