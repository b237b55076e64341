package providers

import app.module3.ServiceRegistry
import app.registry.ProviderRegistry

/**
 * Registers a feature's provider factory under its type in the registry that the feature passes.
 */
class DefaultProviderRegistry : ProviderRegistry {
    override fun registerProvider(serviceRegistry: ServiceRegistry, cls: Class<*>, function0: Function0<*>) {
        @Suppress("UNCHECKED_CAST")
        serviceRegistry.register(cls as Class<Any?>, function0 as () -> Any?)
    }
}
