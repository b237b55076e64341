package app.auth.otp2

import app.analytics.info.AnalyticsInformation
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Starts passkey sign-in from the one-time-code/password screen with the challenge in
 * [passkeyInitData], reported as that screen (otpPassword) with the same params as its passkey
 * prompt overlay.
 */
class PasskeyInitCoroutine(
    private val fragment: EnterOtpPasswordFragment,
    private val passkeyInitData: PasskeyInitData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val attributes = listOf(
            "verificationMethod" to "fidoPasskey",
            "flowType" to AuthBaseFragment.flowType,
            "flowSubType" to "signIn",
            "signInOption" to fragment.getSignInOption()
        )
        val analyticsInfo = AnalyticsInformation(PageEnum.otpPassword, analyticsAttributes = attributes)
        // requireContext throws unless the fragment is attached; the launch runs in its scope.
        fragment.passkeyViewModel.handlePasskeyRegistration(fragment.requireContext(), true, passkeyInitData, analyticsInfo)
    }
}
