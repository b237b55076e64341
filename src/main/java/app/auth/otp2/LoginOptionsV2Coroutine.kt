/*
 * Builds an OTP auth context from the login id, the V2 login options and the account preference
 * fetched from the registered SellerDataSource, then starts the flow on the fragment. Unlike the
 * context built from non-V2 options, no login type is supplied here.
 */
package app.auth.otp2

import app.module3.ApiRegistry
import app.sources.SellerDataSource
import app.styledtext.StringsHelper
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData

internal suspend fun loginOptionsV2Coroutine(
    loginId: String,
    loginOptionsResultV2: LoginOptionsResultV2?,
    analyticsData: OtpAuthAnalyticsData?,
    launchAnalyticsData: OtpAuthAnalyticsData?,
    fragment: LoginFragment,
) {
    val accountIdProvider = ApiRegistry.requireApi(SellerDataSource::class.java)
    val authPreference: AuthPreference = accountIdProvider.getAccountId()
    val authContext = OtpAuthFactory.buildFragmentOtpAuthContext(
        loginId,
        loginOptionsResultV2,
        analyticsData,
        launchAnalyticsData,
        authPreference,
    )
    // A null context means no context could be built from these options, so the generic error
    // alert is shown and the failure is tracked as SomethingWentWrong with the same message.
    if (authContext != null) {
        fragment.startMelleRo(authContext, null)
    } else {
        val errMsg = StringsHelper.getString(R.string.generic_error)
        fragment.showAlert(errMsg)
        fragment.trackLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), errMsg)
    }
}
