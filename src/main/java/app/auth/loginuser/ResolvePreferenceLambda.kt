/*
 * Picks the login preference to show and posts it to authPreferenceLiveData, trying the seller
 * data source's value first and then the fallback preference.
 */
package app.auth.loginuser

import app.module3.ApiRegistry
import app.sources.SellerDataSource
import com.miroro.glass.auth.domain.AuthPreference

class ResolvePreferenceLambda(
    private val fallbackPreference: AuthPreference,
    private val preferMobileOtp: Boolean,
    private val viewModel: LoginUserViewModel
) {
    suspend operator fun invoke() {
        var authPreference = ApiRegistry.requireApi(SellerDataSource::class.java)
            .getAccountId()
        if (authPreference == AuthPreference.NONE) authPreference = fallbackPreference
        // Reached only when both earlier sources gave NONE; for example, NONE, NONE and
        // preferMobileOtp true yields MOBILE_OTP, otherwise PASSWORD.
        if (authPreference == AuthPreference.NONE) authPreference = if (preferMobileOtp) {
            AuthPreference.MOBILE_OTP
        } else {
            AuthPreference.PASSWORD
        }
        viewModel.authPreferenceLiveData.postValue(authPreference)
    }
}
