package app.auth.otp2

import living.design.widget.Alert
import app.module3.ApiRegistry
import app.sources.SellerDataSource
import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData

/**
 * Loads the stored auth preference and starts step-up OTP auth from a V2 login
 * options result, or reports a generic failure when no OTP context can be built.
 */
internal suspend fun otpAuthV2Coroutine(
    email: String?,
    otpResultData: LoginOptionsResultV2,
    otpFallbackSource: OtpAuthAnalyticsData,
    otpFallbackTarget: OtpAuthAnalyticsData,
    binding: SignInComponent
) {
    // Same flow as the V1 coroutine, but the context is built from the V2 result and no password
    // is passed.
    val accountId = ApiRegistry.requireApi(SellerDataSource::class.java).getAccountId()
    val context = OtpAuthFactory.buildFragmentOtpAuthContext(email, otpResultData, otpFallbackSource, otpFallbackTarget, accountId)
    // A null context leads to the generic alert and a failure log with the same message instead of
    // step-up auth.
    if (context != null) binding.observeMelleRo(context, navHostInfo = null)
    else {
        val defaultMessage = StringsHelper.getString(R.string.somethingWentWrong)
        AccessibilityHelpers.showAlert(binding.binding.alert, defaultMessage, Alert.AlertType.ALERT_ERROR, null, true)
        binding.logLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), defaultMessage)
    }
}
