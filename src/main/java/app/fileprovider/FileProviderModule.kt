/*
 * Registers, during initialization, a lambda that builds FileProviderApiImpl as the
 * UpdateFileProvider implementation in the platform registry.
 */
package app.fileprovider

import android.content.Context
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.update.contract.UpdateFileProvider

class FileProviderModule : LifecycleModule() {

    override val TAG = "FileProviderModule"

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // The cast throws ClassCastException unless the registry is a PlatformApiRegistry.
        super.initialize(context, registry)

        (registry as PlatformApiRegistry).register(
            UpdateFileProvider::class.java,
            { FileProviderApiImpl() },
        )
    }
}
