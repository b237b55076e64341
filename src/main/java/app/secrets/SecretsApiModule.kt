/*
 * Makes an OrgIdProvider available through the platform registry during initialize. The registered
 * factory wraps the injected ApiKeyProvider in a CryptoStringProvider, and attach does nothing.
 */
package app.secrets

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.secrets.api.ApiKeyProvider
import app.secrets.api.OrgIdProvider

/**
 * Registers an [OrgIdProvider] backed by [CryptoStringProvider] with the platform's
 * [app.platform.registry.PlatformApiRegistry].
 */
class SecretsApiModule(private val orgIdSource: ApiKeyProvider) : Module {
    override val TAG: String
        get() = "SecretsApiModule"

    /**
     * The registry must be a PlatformApiRegistry; any other ServiceRegistry makes the cast throw
     * ClassCastException.
     */
    override fun initialize(context: Context, apiRegistry: ServiceRegistry) {
        (apiRegistry as PlatformApiRegistry).register(OrgIdProvider::class.java) {
            CryptoStringProvider(orgIdSource)
        }
    }

    override fun attach(context: Context) {
    }
}
