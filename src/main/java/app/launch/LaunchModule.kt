package app.launch

import android.content.Context
import app.launch2.LaunchApiImpl
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry

/**
 * Registers the launch API that starts activities from any context.
 */
class LaunchModule : Module {
    override val TAG: String = "LaunchModule"

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        // The cast throws if the registry is not a PlatformApiRegistry, as in the other modules.
        (serviceRegistry as PlatformApiRegistry).register(IdentityStateCollector::class.java) { LaunchApiImpl() }
    }

    override fun attach(context: Context) {
        // Nothing to start: activities are launched on request.
    }
}
