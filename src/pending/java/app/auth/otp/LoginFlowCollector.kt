package app.auth.otp

import app.di.service.ServiceLocatorKt.provide

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.result.Result2
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import kotlinx.coroutines.flow.FlowCollector

// Coroutine result collector for the login flow
class LoginFlowCollector(
    private val phoneNumber: IdentityPhoneNumber,
    private val loginIdentifier: IdentityLoginIdentifier,
    private val otpOperation: GraphQlOtpOperation,
    private val authRepository: AnalyticsInformation,
    private val token: String,
    private val viewModel: PhoneCollectorEnterPhoneViewModel
) {
    /**
     * Only the branch chosen by the session flag runs. The session flow requests the code for the
     * constructor's identifier, phone number and operation; the other flow repeats the last code
     * request. The analytics and token are not read here.
     */
    suspend fun collect() {
        // The auth configuration decides which use case feeds the view model
        if (provide().isSessionFlowEnabled()) {
            val authFactory = ApiRegistry.get(AuthComponent::class.java)
                .buildGenerateOTPUseCaseV2(loginIdentifier, phoneNumber, otpOperation).execute()
            authFactory.collect(SessionCollector(viewModel))
        } else {
            val authApi = ApiRegistry.get(AuthComponent::class.java)
            // The mapped identifier is discarded, so this call matters only for any side effect it
            // has.
            IdentifierMapper.rawValue(loginIdentifier)
            val authFactory = authApi.buildGenerateOtpUseCase()
            authFactory.execute().collect(AltSessionCollector(viewModel))
        }
    }

    class SessionCollector<T>(private val viewModel: PhoneCollectorEnterPhoneViewModel) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The unchecked cast throws ClassCastException if the flow emits anything other than a
            // Result2.
            viewModel.resultLiveData.setValue(value as Result2<String>)
        }
    }

    class AltSessionCollector<T>(private val viewModel: PhoneCollectorEnterPhoneViewModel) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Same cast as SessionCollector; both write to the same resultLiveData, so the view model
            // sees one stream whichever branch ran.
            viewModel.resultLiveData.setValue(value as Result2<String>)
        }
    }
}
