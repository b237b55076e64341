/*
 * Registers the two permission API factories with the platform registry when the module
 * initializes.
 */
package permissions

import android.content.Context
import androidx.lifecycle.lifecycleScope
import glass.platform.permissions.api.PermissionsFlowController
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.permissions.PermissionsApiImpl as DefaultPermissionsApi
import app.permissions.PermissionsApi
import app.platform.registry.PlatformApiRegistry

class PermissionsModule : LifecycleModule() {
    override val TAG: String get() = "PermissionsModule"

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)

        // The cast throws if the registry passed in is not a PlatformApiRegistry.
        val registryApi: PlatformApiRegistry = registry as PlatformApiRegistry
        registryApi.apply {
            register(PermissionsFlowController::class.java) {
                // The flow controller is bound to this module's lifecycleScope, so its result
                // emissions follow the module's lifecycle.
                PermissionsApiImpl(context, this@PermissionsModule.lifecycleScope)
            }

            register(PermissionsApi::class.java) {
                // DefaultPermissionsApi is the app.permissions class aliased on import, not the
                // PermissionsApiImpl of this package.
                DefaultPermissionsApi(context)
            }
        }
    }
}
