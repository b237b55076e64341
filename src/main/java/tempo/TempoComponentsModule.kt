/*
 * A module that, on initialize, registers lambdas for TempoComponents and FeatureFlag. The
 * FeatureFlag lambda reads from the component provider held in a field. The registry is cast to
 * PlatformApiRegistry, so any other registry type throws ClassCastException. attach does nothing.
 */
package tempo

import android.content.Context
import app.components.TempoComponentsImpl
import logging.LogTagged
import logging.Logger2
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.tempo2.FeatureFlag

class TempoComponentsModule : Module, LogTagged {

    val components = TempoComponentProvider()
    val logger = Logger2("TempoComponentsModule")

    override fun initialize(context: Context, registry: ServiceRegistry) {
        registry as PlatformApiRegistry
        registry.register(TempoComponents::class.java) {
            TempoComponentsImpl()
        }
        registry.register(FeatureFlag::class.java) {
            components.provideFeatureFlag()
        }
    }

    override val TAG: String get() = logger.tag

    override fun attach(context: Context) {
    }
}
