package app.flags2

import app.module3.ApiRegistry
import notificationsapi.NotificationsApi

/**
 * Looks up feature flags via the platform NotificationsApi service.
 */
internal class FlagLookup(private val flagName: String) : () -> Any {
    /**
     * Queries the service on every invocation; nothing is cached here.
     */
    override fun invoke(): Any {
        return ApiRegistry.getPlatformApi(NotificationsApi::class.java).isFeatureEnabled(flagName)
    }
}
