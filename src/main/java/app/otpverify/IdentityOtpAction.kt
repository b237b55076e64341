/*
 * Starts an identity code step from an identifier and its additional info. run looks up the auth
 * component, converts the identifier, reads the email and asks for the secondary store. It then
 * throws NullPointerException, so every call ends in that exception and nothing is posted to the
 * view model.
 */
package app.otpverify

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.ui.mellero.data.AdditionalInfo
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerifyViewModel

public class IdentityOtpAction(
        val identifier: OtpAuthIdentifier,
        private val additionalInfo: AdditionalInfo,
        private val phoneNumber: IdentityPhoneNumber?,
        private val firstText: String,
        private val secondText: String,
        private val request: AnalyticsInformation,
        private val fragment: OtpVerifyViewModel
) {
    public suspend fun run() {
        val validateOtpApi = ApiRegistry.requireApi(AuthComponent::class.java)
        val loginIdentifier = OtpAuthIdentifiers.toLoginIdentifier(identifier)
        val emailId = additionalInfo.emailId
        validateOtpApi.getSecondaryStore()
        throw NullPointerException()
    }
}
