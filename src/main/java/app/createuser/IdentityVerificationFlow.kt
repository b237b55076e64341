/*
 * Takes a sign-up's identity, OTP code and client data along with a RiskSignUpEnterCodeViewModel;
 * invoke resolves the auth component, clears the platform ScreenViewModel and reads the
 * component's secondary store.
 */
package app.createuser

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import home.ScreenViewModel
import app.module3.ApiRegistry

class IdentityVerificationFlow(
    private val identifier: IdentityLoginIdentifier,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val isOptedIn: Boolean,
    private val password: String,
    private val otpCode: String,
    private val analyticsInformation: AnalyticsInformation,
    private val clientId: String,
    private val viewModel: RiskSignUpEnterCodeViewModel
) {
    suspend fun invoke() {
        val api = ApiRegistry.requireApi(AuthComponent::class.java)
        val screenViewModel = ApiRegistry.getPlatformApi(ScreenViewModel::class.java)
        // onClear runs before the secondary store is read, so the screen model is cleared first.
        screenViewModel.onClear()
        api.secondaryStore
        throw NullPointerException()
    }
}
