package buildinfo

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry

/**
 * Registers the app's build facts as the BuildInfo API.
 */
class BuildInfoModule(private val buildInfo: BuildInfo) : Module {
    override val TAG: String = "BuildInfoModule"

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        // The cast throws if the registry is not a PlatformApiRegistry, as in the other modules.
        (serviceRegistry as PlatformApiRegistry).register(BuildInfo::class.java) { buildInfo }
    }

    override fun attach(context: Context) {
        // Nothing to start: the build facts are fixed.
    }
}
