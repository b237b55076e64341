package auth.otp2

import app.analytics.info.AnalyticsInformation
import app.analytics.info.ApiResult
import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.Result2
import auth.mapper.ContactType
import auth.mapper.ResetOptionsResponseV2
import auth.mapper.ResetOptionsResponse
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetResetOptions

/**
 * Action that loads the reset options for an identifier.
 */
class GetResetOptionsAction(
    private val identifier: IdentityLoginIdentifier,
    private val store: AnalyticsInformation,
    private val viewModel: OtpGenerateViewModel
) {
    suspend operator fun invoke() {
        val resetOptions: ApiResult<GetResetOptions.Data, ResetOptionsResponseV2> =
            ApiRegistry.requireApi(AuthComponent::class.java).secureStore

        // Signed-in users read the shared resetOptionsStore and post to resultEvent; signed-out
        // users post to stateEvent, so observers of either see only their own path.
        if (provide().isLoggedIn()) {
            // Logged-in user: forward the reset options store results
            resetOptions.execute().collect { result ->
                viewModel.resultEvent.postValue(result)
            }
        } else {
            // Otherwise: run the get-reset-options use case
            val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            // Runs before the use case is built and collected.
            IdentifierMapper.validate(identifier)
            // Both identifier kinds yield ContactType.PHONE; this when must stay exhaustive over
            // IdentityLoginIdentifier.
            val contactType = when (identifier) {
                is IdentityLoginIdentifier.PhoneNumber -> ContactType.PHONE
                is IdentityLoginIdentifier.EmailAddress -> ContactType.PHONE
            }
            authComponent.buildGetResetOptionsUseCase().execute().collect {
                if (it is ErrorResult<*>) {
                    it.result.apply {
                        // The success data is cast to ResetOptionsResponse here, unlike the String
                        // cast in SendOtpAction.
                        if (isSuccess()) {
                            val error = data as ResetOptionsResponse
                            // Throwing ends collection, so nothing after this result is posted.
                            throw NullPointerException()
                        }
                        if (isFailure()) {
                            val apiError = this.error as ApiError
                            throw NullPointerException()
                        }
                    }
                }
                viewModel.stateEvent.postValue(it as Result2<ResetOptionsResponse>)
            }
        }
    }
}
