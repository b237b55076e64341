/*
 * Sets up location services in two phases. initialize builds an IO coroutine scope from the
 * lifecycle scope and the logger, then registers factories for the internal and public location
 * APIs. It also registers the injected environment providers through ProviderRegistry and the
 * injected GEP config provider. attach then launches a background refresh of the internal API in
 * that scope, so initialize must run before attach.
 */
package glass.platform.location.services

import android.content.Context
import androidx.lifecycle.lifecycleScope
import diagnostics2.Diagnostics
import events.EventSource
import glass.platform.location.api.LocationServicesApi
import glass.platform.location.services.config.GepConfigProvider
import glass.platform.location.services.service.LocationServicesEnvironment
import glass.platform.location.services.service.LocationServicesGqlEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.registry.ProviderRegistry
import app.platform.registry.PlatformApiRegistry

/**
 * Module registering the location services APIs
 */
class LocationServiceModule(
    internal val config: LocationServiceInjectableConfig
) : LifecycleModule() {

    /** @see [Module.TAG] */
    override val TAG: String
        get() = "LocationServiceModule"

    private val logger =
        Diagnostics.forComponent(this, EventSource.PLATFORM, "LocationServiceModule")

    /**
     * Assigned only in initialize. Reading it in attach before initialize has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    /** @see [Module.initialize] */
    override fun initialize(
        context: Context,
        registry: ServiceRegistry
    ) {
        super.initialize(context, registry)

        // Because logger is added to the context, it must be a coroutine context element. Work
        // launched in this scope runs on the IO dispatcher.
        scope = lifecycleScope + Dispatchers.IO + logger

        // This cast throws ClassCastException if the registry is not a PlatformApiRegistry.
        with(registry as PlatformApiRegistry) {
            register(InternalLocationServicesApi::class.java) { InternalLocationServicesApiImpl() }
            register(LocationServicesApi::class.java) { LocationServicesApiImpl() }

            // Register the location services environment implementation
            ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
                .registerProvider(registry, LocationServicesEnvironment::class.java, config.environment.factory)

            ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
                .registerProvider(registry, LocationServicesGqlEnvironment::class.java, config.gqlEnvironment.factory)

            // Register the GEP Configuration
            register(GepConfigProvider::class.java) { config.gepConfigProvider }
        }
    }

    override fun attach(context: Context) {
        super.attach(context)

        scope.launch {
            // The internal API is resolved when the coroutine runs, so the instance registered in
            // initialize performs the refresh.
            ApiRegistry.requireApi(InternalLocationServicesApi::class.java)
                .refresh()
        }
    }
}
