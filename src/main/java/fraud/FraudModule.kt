/*
 * Registers the fraud services with the platform registry when the module initializes: a coroutine
 * scope, one shared TmxProfiler under two interfaces, a provider factory, the fraud config and the
 * bot detector. Each binding is a factory lambda that reads the module config or the captured
 * context.
 */
package fraud

import android.content.Context
import androidx.lifecycle.lifecycleScope
import diagnostics2.Diagnostics
import events.EventSource
import app.coroutine2.ScopeHolder
import app.coroutine2.ScopeProvider
import fraudapi.FraudApi
import identity.IdentityStateCollector
import fraud.config.FraudConfig
import app.dalsalio.profiling.DrfdisConfig
import fraudsetup.FraudModuleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.registry.ProviderRegistry
import botdetection.BotDetector
import evreren.EvreRenInitializer
import app.platform.registry.PlatformApiRegistry

/**
 * Installs the fraud scope, the fraud engine, provider config, fraud config and the bot-defence
 * starter into the platform registry during module initialization.
 */
class FraudModule(val module: FraudModuleConfig) : LifecycleModule(), LogTagged {
    val logger = Logger2("FraudModule")
    /**
     * Built on first access, so lifecycleScope is read then rather than at construction; it adds a
     * diagnostics element and runs work on Dispatchers.IO.
     */
    val scope: CoroutineScope by lazy {
        lifecycleScope + Diagnostics.forComponent(this, EventSource.PLATFORM, "%s") + Dispatchers.IO
    }

    override val TAG: String
        get() = logger.tag

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)

        // Throws ClassCastException for any other registry type; after it, the registry is
        // smart-cast for the register calls below.
        registry as PlatformApiRegistry

        registry.register(ScopeProvider::class.java) {
            ScopeHolder(scope)
        }
        // One profiler serves both names of the fraud engine.
        val profiler = lazy { TmxProfiler(context) }
        // Kotlin's lazy is synchronized by default, so whichever lambda runs first creates the
        // profiler and the other gets that same instance.
        registry.register(FraudApi::class.java) {
            profiler.value
        }
        registry.register(IdentityStateCollector::class.java) {
            profiler.value
        }

        // providerEntry() supplies the factory that is registered for DrfdisConfig through the
        // global ProviderRegistry.
        with(module.providerEntry()) {
            ApiRegistry.resolve(ProviderRegistry::class.java).registerProvider(registry, DrfdisConfig::class.java, factory)
        }

        registry.register(FraudConfig::class.java) {
            module.fraudConfig()
        }

        // The bot-defence SDK, which BotDetectionInitTask starts at app start.
        registry.register(BotDetector::class.java) {
            EvreRenInitializer(context)
        }
    }
}
