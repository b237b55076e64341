package app.consent

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import glass.platform.consent.api.ConsentApi
import location.consent.ConsentModule as LocationConsentModule

/**
 * Registers the consent API, gated by the location consent module's consent feature.
 */
class ConsentModule(private val locationConsent: LocationConsentModule) : Module {
    override val TAG: String = "ConsentModule"

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        // The cast throws if the registry is not a PlatformApiRegistry, as in the other modules.
        (serviceRegistry as PlatformApiRegistry).register(ConsentApi::class.java) {
            ConsentApiImpl(locationConsent.provideConsentFeature())
        }
    }

    override fun attach(context: Context) {
        // Nothing to start: consents are read and stored on request.
    }
}
