/*
 * Wires three service factories into the platform registry: the two marker interfaces map to no-op
 * callbacks, and the currency API maps to a provider built from the shared component.
 */
package app.module2

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import currency.CurrencyProvider
import currency.CurrencyApi as CurrencyService
import app.appcomponent.AppComponent
import ui.marker.ActionMarker
import ui.marker.EventMarker

class UnitModule(
    private val component: AppComponent
) : Module {

    override val TAG: String = "UnitModule"

    override fun attach(context: Context) {}

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        // Initialization requires the concrete PlatformApiRegistry, so passing any other registry
        // type makes this cast throw ClassCastException.
        val registry = serviceRegistry as PlatformApiRegistry
        registry.register(
            EventMarker::class.java
        ) {
            NoOpCallbackB()
        }

        registry.register(
            ActionMarker::class.java
        ) {
            NoOpCallbackA()
        }

        registry.register(
            CurrencyService::class.java
        ) {
            CurrencyProvider(component)
        }
    }
}
