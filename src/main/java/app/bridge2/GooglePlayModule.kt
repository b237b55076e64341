/*
 * Binds Play Store services into the registry: AlertPresenter to a new PlayStoreLauncher and
 * AlertCallback to NoopBridge. attach does nothing, so all setup happens in initialize.
 */
package app.bridge2

import android.content.Context
import app.alerts.AlertCallback
import app.alerts.AlertPresenter
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry

public class GooglePlayModule : Module {

    override val TAG: String = "GooglePlayModule"

    public override fun attach(context: Context) {
        // No platform-specific behavior.
    }

    public override fun initialize(context: Context, registry: ServiceRegistry) {
        // Throws ClassCastException when the registry is not a PlatformApiRegistry.
        val platformRegistry = registry as PlatformApiRegistry
        platformRegistry.register(AlertPresenter::class.java) { PlayStoreLauncher(context) }
        platformRegistry.register(AlertCallback::class.java) { NoopBridge() }
    }
}
