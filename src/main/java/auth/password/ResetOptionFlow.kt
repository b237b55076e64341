/*
 * Runs the reset-option step of a password reset. invoke looks up the AuthComponent in
 * ApiRegistry, stops if a session is logged in, then runs the skip-reset-password use case and
 * collects its flow. A private collector casts each emission to Result2 and posts it to the view
 * model's optionFlow. Results leave this class only through that LiveData-style post, not through
 * a return value.
 */
package auth.password

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.Result2
import auth.mapper.ContactType
import auth.mapper.ResetOptionMapper
import auth.mapper.UserIdentity
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.ResetOption
import kotlinx.coroutines.flow.FlowCollector

class ResetOptionFlow(
    private val identifier: IdentityLoginIdentifier,
    private val option: ResetOption,
    private val flag: Boolean,
    private val handler: AnalyticsInformation,
    private val viewModel: ResetFlows
) {
    suspend operator fun invoke() {
        val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)

        ResetOptionMapper.toOtpOperation(option)

        val userStore = authComponent.getUserStore()

        // When provide().isLoggedIn() is true, invoke throws NullPointerException before the use
        // case runs, so callers must invoke it with no signed-in session.
        if (provide().isLoggedIn()) {
            throw NullPointerException()
        }

        IdentifierMapper.rawValue(identifier)

        val temp = when {
            option == ResetOption.Email -> ContactType.PHONE
            else -> ContactType.PHONE
        }

        val resetIdentifier = ResetOptionMapper.toOtpOperation(option)

        val skipFlow = authComponent.buildSkipResetPasswordUseCase().execute()

        // collect suspends until the use case's flow completes, passing each emission to a new
        // collector bound to this viewModel.
        skipFlow.collect(ResetOptionCollector(viewModel, handler))
     }

    private class ResetOptionCollector<T>(
        private val viewModel: ResetFlows,
        handler: AnalyticsInformation
    ) : FlowCollector<T> {

        /**
         * Both ErrorResult branches and the final line post the same value, so each emission
         * reaches optionFlow exactly once whatever its kind.
         */
        override suspend fun emit(value: T) {
            // A null emission passes this cast and is posted as null; a non-null value that is not
            // a Result2 throws ClassCastException.
            val value1 = value as Result2<*>?
            if (value1 is ErrorResult) {
                val apiResult = value1.result
                // An ErrorResult whose inner result succeeded is posted here.
                if (apiResult.isSuccess()) {
                    val userIdentity = apiResult.data as UserIdentity?
                    viewModel.optionFlow.postValue(value1)
                    return
                }
            }

            if (value1 is ErrorResult) {
                val apiResult = value1.result
                // An ErrorResult whose inner result failed is also posted, so the post below is
                // reached only when neither branch posts.
                if (apiResult.isFailure()) {
                    val apiError = apiResult.error as ApiError?
                    viewModel.optionFlow.postValue(value1)
                    return
                }
            }

            viewModel.optionFlow.postValue(value1)
        }
    }
}
