/*
 * Wires up web content at startup: attach does nothing, and initialize registers factories for
 * UrlOpener, LinkMarker and CustomTabsController. The cast means any ServiceRegistry that is not a
 * PlatformApiRegistry throws ClassCastException.
 */
package app.webcontent

import android.content.Context
import app.customtabs.CustomTabsController
import app.customtabs.CustomTabsManager
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import links.LinkMarker
import links.UrlOpener

public class WebContentModule : Module {

    override val TAG: String = "WebContentModule"

    public override fun attach(application: Context) {}

    public override fun initialize(application: Context, apiRegistry: ServiceRegistry) {
        val registry = apiRegistry as PlatformApiRegistry
        registry.register(UrlOpener::class.java, LauncherFactory.FACTORY)
        registry.register(LinkMarker::class.java, ActivityFactory.FACTORY)
        // The lambda captures the application context, so each CustomTabsManager it creates is
        // built from that context.
        registry.register(
            CustomTabsController::class.java
        ) { CustomTabsManager(application) }
    }
}
