package app.auth.otp2

import identity.IdentityStateCollector
import app.module3.ApiRegistry

/**
 * Passes `true` to the identity state collector.
 */
internal suspend fun signInStateCoroutine() {
    // Always passes true, whatever the outcome of sign-in.
    ApiRegistry.getPlatformApi(IdentityStateCollector::class.java).updateState(true)
}
