package app.auth.loginuser

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.IdentityLoginIdentifier

/**
 * Identifier and analytics arguments are not read; every emitted result is posted to stateLiveData
 * in order.
 */
suspend fun collectLoginOptionsState(identifier: IdentityLoginIdentifier, analyticsInformation: AnalyticsInformation, viewModel: LoginUserViewModel) { ApiRegistry.requireApi(AuthComponent::class.java).getSecureStore().execute().collect { result -> viewModel.stateLiveData.postValue(result) } }
