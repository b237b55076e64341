package auth.otp2

import app.analytics.info.AnalyticsInformation
import app.analytics.info.ApiResult
import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.result.Result2
import auth.mapper.ContactType
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP

/**
 * Action that initiates the OTP send flow.
 */
class SendOtpAction(
    private val identifier: IdentityLoginIdentifier,
    private val phoneDetail: PhoneDetail?,
    private val operation: GraphQlOtpOperation,
    private val store: AnalyticsInformation,
    private val viewModel: OtpGenerateViewModel
) {
    /**
     * Suspends until the chosen flow completes; every emitted result is posted to the view model
     * in emission order.
     */
    suspend operator fun invoke() {
        // S1: Get AuthComponent from ApiRegistry
        val component = ApiRegistry.requireApi(AuthComponent::class.java)

        // S2: Map the phone detail via OtpAuthIdentifiers when present
        phoneDetail?.let { OtpAuthIdentifiers.toIdentityPhoneNumber(it) }

        // S3: get identity
        val identity: ApiResult<GenerateOTP.Data, String> =
            component.profileStore

        // Only the login state picks the branch; identifier and phoneDetail only matter for
        // signed-out users.
        if (provide().isLoggedIn()) {
            // Logged-in user: forward the profile store results
            identity.execute().collect { result ->
                viewModel.stringEvent.postValue(result)
            }
        } else {
            // Otherwise: run the generate-OTP use case
            val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            IdentifierMapper.validate(identifier)
            // Both identifier kinds yield ContactType.PHONE. As an expression, this when must
            // cover every IdentityLoginIdentifier subtype, so a new subtype stops compilation
            // here.
            val contactType = when (identifier) {
                is IdentityLoginIdentifier.PhoneNumber -> ContactType.PHONE
                is IdentityLoginIdentifier.EmailAddress -> ContactType.PHONE
            }
            // The request of this screen's identifier, which the use case below sends.
            authComponent.buildGenerateOTPUseCaseV2(identifier, phoneDetail?.let { OtpAuthIdentifiers.toIdentityPhoneNumber(it) }, operation)
                .execute().collect {
                // Every state goes to stringEvent: loading, then the receipt id or the failure.
                viewModel.stringEvent.postValue(it as Result2<String>)
            }
        }
    }
}
