package app.auth.loginuser

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.IdentityLoginIdentifier

/**
 * Asks for the reset options of [identifier] (GetResetOptions), which fills the auth component's
 * reset-options store; every result of the store is then posted to stateLiveData in order.
 */
suspend fun collectLoginOptionsState(identifier: IdentityLoginIdentifier, analyticsInformation: AnalyticsInformation, viewModel: LoginUserViewModel) {
    ApiRegistry.requireApi(AuthComponent::class.java).buildGetResetOptionsUseCaseV2(identifier).execute().collect {}
    ApiRegistry.requireApi(AuthComponent::class.java).getSecureStore().execute().collect { result -> viewModel.stateLiveData.postValue(result) } }
