package app.auth.ui2

import app.module3.ApiRegistry
import fraudapi.FraudApi

/**
 * Forces a new fraud-profiling session for the device, as sign-up starts.
 */
class SessionRefreshCoroutine {
    suspend fun run() {
        ApiRegistry.requireApi(FraudApi::class.java).refreshProfile(true)
    }
}
