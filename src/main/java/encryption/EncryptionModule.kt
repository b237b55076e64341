/*
 * Plugs encryption into the module system: initialize registers a factory that builds an
 * EncryptionApiImpl for EncryptionApi, and attach does nothing.
 */
package encryption

import android.content.Context
import app.cache.crypto.EncryptionApi
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry

internal class EncryptionModule : Module {

    /**
     * The registry must be a PlatformApiRegistry, or the cast throws ClassCastException.
     */
    override fun initialize(context: Context, registry: ServiceRegistry) {
        (registry as PlatformApiRegistry)
            .register(EncryptionApi::class.java) { EncryptionApiImpl() }
    }

    override val TAG: String
        get() = "EncryptionModule"

    override fun attach(context: Context) {}
}
