/*
 * Wires the tempo feature into the platform registries: initialize registers the provider,
 * telemetry, tracker-holder and service factories, and attach later starts telemetry. attach looks
 * up TelemetryService through ApiRegistry, so it depends on initialize having registered that type
 * first.
 */
package app.module

import android.content.Context
import dependency.DependencyContainer
import provider.Provider
import service.Service
import service.ServiceImpl
import tracker.Tracker
import tracker.TrackerLifecycle
import telemetry.TelemetryService
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import logging.LogTagged
import logging.Logger2

class TempoModule2(private val dependencies: DependencyContainer) : Module, LogTagged {
    private val logger = Logger2("TempoModule")
    /**
     * Each read delegates to the logger's tag, so TAG always matches the logger.
     */
    override val TAG: String get() {
        return logger.tag
    }

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // The cast throws ClassCastException when the registry is not a PlatformApiRegistry.
        val platformRegistry = registry as PlatformApiRegistry
        // The lambda captures the dependency container and builds a ProviderModule only when the
        // registry invokes it.
        platformRegistry.register(Provider::class.java) { ProviderModule(dependencies) }
        platformRegistry.register(TelemetryService::class.java, TrackerFactory)
        val providerEntry = dependencies.providerEntry()
        // The TrackerHolder factory is taken from the container's provider entry and registered on
        // the same registry that was passed in.
        ApiRegistry.getPlatformApi(ProviderRegistry::class.java).registerProvider(
            registry, TrackerHolder::class.java,
            providerEntry.factory
        )
        platformRegistry.register(Service::class.java, ServiceFactory)
    }

    override fun attach(context: Context) {
        // If the resolved telemetry service does not implement TrackerLifecycle, the safe cast
        // yields null and nothing is started.
        val telemetryService = ApiRegistry.getPlatformApi(TelemetryService::class.java)
        (telemetryService as? TrackerLifecycle)?.onStart()
    }

    private object TrackerFactory : () -> Tracker {
        override fun invoke(): Tracker = Tracker()
    }

    private object ServiceFactory : () -> ServiceImpl {
        override fun invoke(): ServiceImpl = ServiceImpl()
    }
}
