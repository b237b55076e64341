/*
 * Registers the config services in the platform registry and, once attached, moves pending config
 * values into the shared store. initialize registers the bootstrap settings, the config API, a
 * ConfigStore as EventSink, and a values listener that hands each map to EventSink.track. attach
 * then starts two coroutines on the lifecycle scope: one has the config API collect updates, and
 * the other merges the store's pending values with its overrides into the cache and publishes what
 * changed. Both coroutines look the services up through ApiRegistry, so initialize must have
 * registered them first.
 */
package app.config7

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.config.api.ConfigApi
import app.config2.BootstrapConfig
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class ConfigModule(private val configHolder: SettingsProvider): LifecycleModule() {
    override val TAG: String
        get() = "ConfigModule"

    override fun initialize(
        context: Context,
        registry: ServiceRegistry
    ) {
        super.initialize(context, registry)

        (registry as PlatformApiRegistry).run {
            register(BootstrapConfig::class.java) {
                configHolder.settings
            }
            register(ConfigApi::class.java) {
                ConfigApiImpl()
            }
            register(EventSink::class.java) {
                // The store runs its queued emissions on the module's lifecycle scope, moved onto
                // Dispatchers.Default.
                ConfigStore(context.applicationContext, this@ConfigModule.lifecycleScope + Dispatchers.Default)
            }
            // Config values handed on by the other modules go into the store.
            register(ConfigValuesListener::class.java) {
                ConfigValuesListener { ApiRegistry.getPlatformApi(EventSink::class.java).track(it) }
            }
        }
    }

    override fun attach(context: Context) {
        super.attach(context)

        // The cast only works while ConfigApi is registered as ConfigApiImpl, as initialize does;
        // any other implementation throws ClassCastException here.
        lifecycleScope.launch(Dispatchers.Default) {
            (ApiRegistry.getPlatformApi(ConfigApi::class.java) as ConfigApiImpl).collectUpdates()
        }

        // Apply the pending config values and their overrides to the cache
        lifecycleScope.launch(Dispatchers.Default) {
            val configStore = (ApiRegistry.getPlatformApi(EventSink::class.java) as ConfigStore)
            configStore.run {
                // The store's write lock keeps track() from editing the cache or reading
                // configFlow while the pending map is applied and cleared.
                lock.writeLock().withLock {
                    val incomingData = configFlow.value
                    /**
                     * Every pending key maps to its pending value unless an override exists for it;
                     * a null value removes that key from the cache.
                     */
                    val fullMap = incomingData.keys
                        .associateBy({ it }, { incomingData[it] }) + overridesFlow.value.filter {
                        // Overrides win because they are added last: pending {a=1, b=2} with
                        // overrides {b=5, c=7} gives {a=1, b=5}, and c is dropped because it has
                        // no pending value.
                        incomingData.keys.contains(it.key)
                    }
                    val changesList = arrayListOf<String>()

                    val configChangeLogger = ConfigChangeLogger(changesList)
                    fullMap.forEach { (key, value) ->
                        val oldValue = cache[key]
                        // A null for a key the cache lacks changes nothing. A key stored with null
                        // is removed but not logged, because its old and new values are both null.
                        when {
                            value == null && cache.containsKey(key) -> {
                                cache.remove(key)
                            }
                            oldValue != value -> {
                                cache[key] = value
                            }
                            else -> {
                                // N/A: ignore if value unchanged
                            }
                        }

                        if (oldValue != value)
                            configChangeLogger(key, oldValue, value)
                    }
                    // Clearing the pending map lets track() handle those keys again, since it
                    // skips every key still present in configFlow.
                    configFlow.value = emptyMap()

                    publishChanges(
                        changesList,
                        cache.toMap()
                    )
                }
            }
        }
    }
}
