/*
 * Clears the platform ScreenViewModel, then runs the auth component's create-account use case.
 * Every state the use case emits is forwarded to CreateUserViewModel's mutableAuthState, where
 * createUserResult observers see it. onClear comes before the verification setting is read, so the
 * screen model is cleared on each call to invoke.
 */
package app.createuser

import auth.mapper.UserIdentity
import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import app.di.service.ServiceLocatorKt.provide
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2
import home.ScreenViewModel
import app.module3.ApiRegistry

class IdentitySignInFlow(
    private val identifier: IdentityLoginIdentifier,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val password: String,
    private val number: IdentityPhoneNumber,
    private val otpCode: String,
    private val isOptedIn: Boolean,
    private val analyticsInformation: AnalyticsInformation,
    private val clientId: String,
    private val viewModel: CreateUserViewModel
) {
    suspend fun invoke() {
        val api = ApiRegistry.requireApi(AuthComponent::class.java)
        val screenViewModel = ApiRegistry.getPlatformApi(ScreenViewModel::class.java)
        screenViewModel.onClear()
        val isEnabled = provide().isVerificationEnabled()
        if (isEnabled) {
            api.secondaryStore
            throw NullPointerException()
        }
        IdentifierMapper.rawValue(identifier)
        val registry = api.buildCreateAccountUseCase()
        val stateFlow = registry.execute()
        // collect suspends invoke until the use case's flow completes.
        stateFlow.collect(AuthStateCollector(viewModel))
    }

    class AuthStateCollector(private val viewModel: CreateUserViewModel) : FlowCollector<Result2<UserIdentity>> {
        override suspend fun emit(value: Result2<UserIdentity>) {
            // postValue lets emit run off the main thread; states posted in quick succession may
            // reach observers as only the last one.
            viewModel.mutableAuthState.postValue(value)
        }
    }
}
