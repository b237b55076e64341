package buildinfo

import android.content.Context
import app.flags.PlatformInfo
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry

/**
 * Registers the app's build facts as the BuildInfo API, and a snapshot of them as the PlatformInfo
 * that the flag and config checks read.
 */
class BuildInfoModule(private val buildInfo: BuildInfo) : Module {
    override val TAG: String = "BuildInfoModule"

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        // The cast throws if the registry is not a PlatformApiRegistry, as in the other modules.
        val registry = serviceRegistry as PlatformApiRegistry
        registry.register(BuildInfo::class.java) { buildInfo }
        registry.register(PlatformInfo::class.java) { BuildInfoSnapshot(buildInfo) }
    }

    override fun attach(context: Context) {
        // Nothing to start: the build facts are fixed.
    }
}
