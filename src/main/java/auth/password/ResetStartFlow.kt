package auth.password

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.Result2
import auth.mapper.ResetOptionMapper
import auth.mapper.UserIdentity
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.ResetOption
import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts the password reset use case and forwards its results to the view model.
 */
class ResetStartFlow(
    private val identifier: IdentityLoginIdentifier,
    private val text: String,
    private val option: ResetOption,
    private val flag: Boolean,
    private val handler: AnalyticsInformation,
    private val viewModel: ResetFlows
) {
    suspend operator fun invoke() {
        val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)

        ResetOptionMapper.toOtpOperation(option)

        val sessionStore = authComponent.getSessionStore()

        // Throws when a session is already logged in, so the reset flow only runs for signed-out
        // users.
        if (provide().isLoggedIn()) {
            throw NullPointerException()
        }

        IdentifierMapper.rawValue(identifier)

        val resetOtpOperation = ResetOptionMapper.toOtpOperation(option)
        // The new password typed for the flow's identifier, after the code of the chosen option: the
        // use case below sends it.
        authComponent.buildResetPasswordUseCaseV2(identifier, text, resetOtpOperation)

        val resetFlow = authComponent.buildResetPasswordUseCaseV1().execute()

        // Each emitted value goes through the collector, which posts it to startFlow on the view
        // model.
        resetFlow.collect(ResetFlowCollector(viewModel, handler))
    }

    private class ResetFlowCollector<T>(
        private val viewModel: ResetFlows,
        handler: AnalyticsInformation
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast accepts null, and a null value is posted unchanged.
            val value1 = value as Result2<*>?
            if (value1 is ErrorResult) {
                val apiResult = value1.result
                // An ErrorResult whose inner result succeeded carries the identity that the reset
                // signed in, which the auth component keeps; it is posted like every other state.
                if (apiResult.isSuccess()) {
                    val userIdentity = apiResult.data as UserIdentity?
                }
            }

            if (value1 is ErrorResult) {
                val apiResult = value1.result
                // An ErrorResult whose inner result failed carries its error, which the screen shows
                // from the posted state.
                if (apiResult.isFailure()) {
                    val apiError = apiResult.error as ApiError?
                }
            }

            viewModel.startFlow.postValue(value1)
        }
    }
}
