/*
 * Sets up the location platform module. initialize registers device location, address and POI
 * storage, geofencing and telemetry services in the platform registry, plus a confidence score
 * amplifier, wiring in values from the injected config. attach then starts the internal geofence
 * API and, when the geofence API is the concrete implementation, its sensor processor. attach
 * looks both APIs up with requireApi, so they must already be registered by initialize. Services
 * that need coroutines get a scope built from the module's lifecycle scope plus a diagnostics
 * context.
 */
package glass.platform.location

import android.content.Context
import androidx.lifecycle.lifecycleScope
import diagnostics2.Diagnostics
import events.EventSource
import glass.platform.location.api.DeviceLocationApi
import glass.platform.location.device.DeviceLocationApiImpl
import glass.platform.location.device.repository.AddressRepository
import glass.platform.location.device.repository.AddressRepositoryImpl
import glass.platform.location.geofence.DebugPoiApiFactory
import glass.platform.location.geofence.GeofenceApiImpl
import glass.platform.location.geofence.InternalGeofenceApi
import glass.platform.location.geofence.InternalGeofenceApiImpl
import glass.platform.location.geofence.api.GeofenceApi
import glass.platform.location.geofence.config.GeofenceConfigProvider
import glass.platform.location.geofence.refresh.PoiRefreshApi
import glass.platform.location.geofence.refresh.PoiRefreshApiImpl
import glass.platform.location.geofence.repository.GeofenceEnvironment
import glass.platform.location.geofence.repository.PoiRepository
import glass.platform.location.geofence.repository.PoiRepositoryImpl
import glass.platform.location.geofence.score.ConfidenceScoreAmplifier
import glass.platform.location.geofence.score.WalmartWifiConfidenceScoreAmplifier
import glass.platform.location.geofence.telemetry.GeofenceTelemetryApi
import glass.platform.location.geofence.telemetry.GeofenceTelemetryApiImpl
import glass.platform.location.geofence.telemetry.GeofenceTelemetryGeoSpecificAttributeProvider
import glass.platform.location.geofence.telemetry.GeofenceTelemetryGeoSpecificAttributeProviderImpl
import kotlinx.coroutines.plus
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry

/**
 * The entrypoint class for the location platform module.
 */
class LocationModule(val config: LocationInjectableConfig) : LifecycleModule() {
    override val TAG: String = "LocationModule"

    /**
     * The registry is cast with as, so any ServiceRegistry that is not a PlatformApiRegistry fails
     * here with a ClassCastException.
     */
    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        (registry as PlatformApiRegistry).apply {
            // Each implementation is supplied as a lambda factory; DeviceLocationApiImpl,
            // InternalGeofenceApiImpl and GeofenceApiImpl each get their own createScope() result.
            register(DeviceLocationApi::class.java) { DeviceLocationApiImpl(context, createScope()) }
            register(AddressRepository::class.java) { AddressRepositoryImpl(context) }
            register(PoiRepository::class.java) { PoiRepositoryImpl(context) }
            // The lambda returns the injected instance rather than building a new one.
            register(GeofenceConfigProvider::class.java) { config.geofenceConfigProvider }
            register(PoiRefreshApi::class.java) { PoiRefreshApiImpl(config.nodeTypes) }
            register(InternalGeofenceApi::class.java) {
                InternalGeofenceApiImpl(context, createScope(), config.pattern)
            }
            register(GeofenceTelemetryGeoSpecificAttributeProvider::class.java) {
                GeofenceTelemetryGeoSpecificAttributeProviderImpl()
            }
            register(GeofenceTelemetryApi::class.java) { GeofenceTelemetryApiImpl() }
            register(GeofenceApi::class.java) { GeofenceApiImpl(createScope(), config.poiType) }
            // Registered with registerMulti rather than register, unlike every other service in
            // this block; the amplifier is a Wi-Fi based confidence score amplifier.
            registerMulti(ConfidenceScoreAmplifier::class.java) {
                WalmartWifiConfidenceScoreAmplifier(context)
            }

            val environmentProvider = config.geofenceEnvironmentProvider

            // The geofence environment goes through the ProviderRegistry platform API instead of
            // register, passing the same registry and the configured entry's factory.
            ApiRegistry.getPlatformApi(ProviderRegistry::class.java).registerProvider(
                registry, GeofenceEnvironment::class.java, environmentProvider.factory
            )

            // Makes sure the debug POI factory is set up
            DebugPoiApiFactory.getInstance()
        }
    }

    override fun attach(context: Context) {
        super.attach(context)
        // Runs after super.attach. The next line uses a safe cast, so the sensor processor is
        // started only when GeofenceApi is a GeofenceApiImpl with a non-null sensorProcessor;
        // otherwise it is skipped.
        ApiRegistry.requireApi(InternalGeofenceApi::class.java).onStart()
        (ApiRegistry.requireApi(GeofenceApi::class.java) as? GeofenceApiImpl)?.sensorProcessor?.onStart()
    }

    companion object {
        /**
         * Combines the module's lifecycleScope with a diagnostics context for this component,
         * tagged as a platform event source; each service above that takes a scope runs its
         * coroutines in it.
         */
        @JvmStatic
        fun LocationModule.createScope() = (lifecycleScope + Diagnostics.forComponent(this, EventSource.PLATFORM, "%s"))
    }
}
