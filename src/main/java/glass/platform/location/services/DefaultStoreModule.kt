/*
 * Registers DefaultStoreApiImpl as the supplier for DefaultStoreApi in the platform registry. All
 * the work happens in initialize, and attach does nothing.
 */
package glass.platform.location.services

import android.content.Context
import glass.platform.location.api.DefaultStoreApi
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry

/**
 * Module responsible for registering [DefaultStoreApi] with the [PlatformApiRegistry].
 * */
class DefaultStoreModule : Module {

    /** @see [Module.initialize] */
    override fun initialize(context: Context, registry: ServiceRegistry) {
        (registry as PlatformApiRegistry).register(DefaultStoreApi::class.java) {
            // The factory lambda. The registry passed in must be a PlatformApiRegistry, or the
            // cast above throws ClassCastException.
            DefaultStoreApiImpl()
        }
    }

    /** @see [Module.TAG] */
    override val TAG: String
        get() = "DefaultStoreModule"

    override fun attach(context: Context) {}
}
