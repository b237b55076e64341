/*
 * Registers three providers with the platform registry in initialize: device info for AppInfo, a
 * resource flag provider for DeviceTypeInfo, and DefaultInfoFactory for LaunchTracker. On attach,
 * it resolves LaunchTracker from ApiRegistry and calls track, so initialize must have registered
 * it first. The cast throws if the registry passed in is not a PlatformApiRegistry.
 */
package app.appinfo

import android.content.Context
import defaults.DeviceDefaults
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import device.identity.DeviceInfo
import device.identity.LaunchTracker
import devicetype.DeviceTypeInfo
import appinfo.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.ResourceFlagProvider
import androidx.lifecycle.lifecycleScope

/**
 * Registers app-level info providers into the Platform API registry:
 *
 * - [AppInfo]
 * - [DeviceTypeInfo]
 * - [LaunchTracker]
 *
 * and reports the launch to [LaunchTracker] when attached.
 */
class AppInfoModule(private val appComponent: DeviceDefaults) : LifecycleModule() {
    override val TAG = "AppInfoModule"
    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        (registry as PlatformApiRegistry).apply {
            // These two lambdas capture the context passed to initialize.
            register(AppInfo::class.java) { DeviceInfo(appComponent = appComponent, context = context) }
            register(DeviceTypeInfo::class.java) { ResourceFlagProvider(context) }
            register(LaunchTracker::class.java, DefaultInfoFactory)
        }
    }

    override fun attach(context: Context) {
        super.attach(context)
        // Dispatchers.Default keeps track off the calling thread, and the coroutine is bound to
        // this module's lifecycleScope.
        this.lifecycleScope.launch(Dispatchers.Default) {
            ApiRegistry.getPlatformApi(LaunchTracker::class.java).track()
        }
    }
}
