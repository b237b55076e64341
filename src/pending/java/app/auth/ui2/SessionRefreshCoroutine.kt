package app.auth.ui2

import app.module3.ApiRegistry
import app.session.SessionRepository

/**
 * Forces a session refresh by passing true to refreshSession.
 */
class SessionRefreshCoroutine {
    suspend fun run() {
        ApiRegistry.getPlatformApi(SessionRepository::class.java).refreshSession(true)
    }
}
