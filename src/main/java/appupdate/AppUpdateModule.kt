/*
 * Wires the app-update feature into the platform service registry and starts its background work.
 * initialize registers factories for feature flags, upgrade config and the ForceUpdateController,
 * which is built as AppUpdateApiImpl on a scope tied to this module's lifecycle. attach must run
 * after initialize: it looks the controller up again and, only if it is an AppUpdateApiImpl,
 * launches nudge-visibility collection and a nudge reset on that scope.
 */
package appupdate

import android.content.Context
import app.config5.UpgradeConfig
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.session3.SessionHolder
import diagnostics2.Diagnostics
import events.EventSource
import app.holder3.FeatureFlagsService
import app.holder3.ValueProviderImpl
import forceupdate.ForceUpdateController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import androidx.lifecycle.lifecycleScope

internal class AppUpdateModule(private val provider: SessionHolder) : LifecycleModule() {

    override val TAG: String
        get() = "AppUpdateModule"

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        // Throws ClassCastException if a registry of another type is passed in.
        val r = registry as PlatformApiRegistry
        r.register(FeatureFlagsService::class.java) { ValueProviderImpl(provider) }
        r.register(UpgradeConfig::class.java) { provider.getUpgradeConfig() }
        r.register(ForceUpdateController::class.java) {
            AppUpdateApiImpl(
                context.applicationContext,
                this.lifecycleScope + Dispatchers.IO + Diagnostics.forComponent(this, EventSource.PLATFORM, "%s"),
            )
        }
    }

    override fun attach(context: Context) {
        super.attach(context)

        // A controller registered elsewhere as another type makes attach return without starting
        // any work.
        val impl =
            ApiRegistry.getPlatformApi(ForceUpdateController::class.java) as? AppUpdateApiImpl
                ?: return

        // Two separate launches run concurrently, so resetNudge is not ordered after collection
        // begins.
        impl.scope.launch { impl.collectNudgeVisibility() }

        impl.scope.launch { impl.resetNudge() }
    }
}
