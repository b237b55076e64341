package tracing

import app.config.api.ConfigApi
import app.module3.ApiRegistry

/**
 * Whether tracing is on now, read from the same platform config key, with the same default
 * (off), as the tracing feature's flag.
 */
object TracingConfig {
    @JvmStatic
    fun tracingEnabled(): Boolean =
        ApiRegistry.getPlatformApi(ConfigApi::class.java).getBoolean("platform.tracing.enabled", false)
}
