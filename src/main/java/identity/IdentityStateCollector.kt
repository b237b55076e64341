package identity

import app.module3.PlatformApi

/**
 * The platform's identity state: sign-in sets it to true so the signed-in identity (profile,
 * session) is collected again, and startup collects it once the same way.
 */
interface IdentityStateCollector : PlatformApi {
    suspend fun updateState(changed: Boolean)
}
