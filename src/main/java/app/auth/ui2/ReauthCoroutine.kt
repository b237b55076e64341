package app.auth.ui2

import app.module3.ApiRegistry
import fraudapi.FraudApi

/**
 * Forces a new fraud-profiling session for the device.
 */
class ReauthCoroutine {
    suspend fun run() {
        ApiRegistry.requireApi(FraudApi::class.java).refreshProfile(true)
    }
}
