/*
 * Builds an OTP auth context from the login inputs and the account preference fetched from the
 * registered SellerDataSource, then hands it to the fragment to start the flow. The login type is
 * passed through to the context builder along with both analytics payloads.
 */
package app.auth.otp2

import app.module3.ApiRegistry
import app.sources.SellerDataSource
import app.styledtext.StringsHelper
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData

internal suspend fun loginContextCoroutine(
    loginId: String,
    loginType: String,
    loginOptionsResult: LoginOptionsResult?,
    analyticsData: OtpAuthAnalyticsData?,
    launchAnalyticsData: OtpAuthAnalyticsData?,
    fragment: LoginFragment,
) {
    val accountIdProvider = ApiRegistry.requireApi(SellerDataSource::class.java)
    val authPreference: AuthPreference = accountIdProvider.getAccountId()
    val authContext = OtpAuthFactory.buildZalneNixContext(
        loginId,
        loginType,
        loginOptionsResult,
        analyticsData,
        launchAnalyticsData,
        authPreference,
    )
    // A null context means the factory could not build one from these inputs, so the user sees the
    // generic error alert and the failure is tracked as SomethingWentWrong with that same message.
    if (authContext != null) {
        fragment.startMelleRo(authContext, null)
    } else {
        val errMsg = StringsHelper.getString(R.string.generic_error)
        fragment.showAlert(errMsg)
        fragment.trackLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), errMsg)
    }
}
