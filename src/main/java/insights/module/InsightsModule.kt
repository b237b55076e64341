/*
 * A lifecycle module that first runs the base initialization and then registers an EventSink
 * factory that creates IdentityStateCollector instances. The registry it receives must be a
 * PlatformApiRegistry, or the cast throws.
 */
package insights.module

import analytics3.EventSink
import android.content.Context
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import logging.LogTagged
import logging.Logger2

/**
 * Insights module that registers event sink services.
 */
internal class InsightsModule : LifecycleModule(), LogTagged {

    private val logger = Logger2("InsightsModule")

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        (registry as PlatformApiRegistry).register(EventSink::class.java) { IdentityStateCollector() }
    }

    override val TAG: String
        get() = logger.tag
}
