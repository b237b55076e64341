package iap.assurance

import app.auth2.AuthComponent
import app.module3.ApiRegistry

/**
 * Forwards every state of the auth component's step-up store to the state holder.
 */
suspend fun Endpoints.collectState() {
    ApiRegistry.getApi(AuthComponent::class.java).stepUpStore.stateFlow().collect(StateCollector(this))
}
