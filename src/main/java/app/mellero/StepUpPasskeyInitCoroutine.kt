package app.mellero

import app.analytics.info.AnalyticsInformation
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment

internal class StepUpPasskeyInitCoroutine(
    private val owner: OtpAuthBaseFragment,
    private val data: PasskeyInitData
) {
    suspend fun run() {
        val analyticsInformation = AnalyticsInformation(
            owner.pageType,
            analyticsAttributes = owner.customParams.map {
                // Only the "verificationMethod" value is replaced, with "fidoPasskey"; all other
                // params and their order are kept.
                if (it.first == "verificationMethod") Pair(it.first, "fidoPasskey") else it
            }
        )
        owner.authOperationHandler.handlePasskeyRegistration(
            owner.requireContext(),
            true,
            data,
            analyticsInformation
        )
    }
}
