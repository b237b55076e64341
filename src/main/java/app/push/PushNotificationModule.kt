/*
 * Registers the push-notification services in a module's service registry during initialize, and
 * starts token observation during attach. A single lazily built PushNotificationRegistrar backs
 * both the SellerDataService and PushNotificationRegistrar entries, so both lookups resolve to the
 * same object. The remaining entries come from the module config or the context.
 */
package app.push

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.fcm.FcmRegistrationApiImpl
import app.fcm.TextFlowHolder
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.providers.SellerCenterConfig
import app.push2.PushNotificationRegistrar
import registration.AccountEndpoint
import registration.EndpointConfig
import app.registry.ProviderRegistry
import app.ui.service.SellerDataService
import app.options.ConfigOptions

class PushNotificationModule(val moduleConfig: SellerCenterConfig) : LifecycleModule() {

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        // The registrar is not built until the first lookup, and it runs its work in this module's
        // lifecycleScope.
        val pushRegistrationApi = lazy {
            PushNotificationRegistrar(context, moduleConfig.source, moduleConfig.isEnabled, lifecycleScope)
        }
        registry.register(SellerDataService::class.java) { pushRegistrationApi.value }
        registry.register(PushNotificationRegistrar::class.java) { pushRegistrationApi.value }
        registry.register(TextFlowHolder::class.java) { FcmRegistrationApiImpl(lifecycleScope) }
        registry.register(DeviceUnregisterApiProvider::class.java) { PushNotificationApiImpl(context) }
        // Hands out the config's options object directly instead of building a new one.
        registry.register(ConfigOptions::class.java) { moduleConfig.options }
        val receipts = moduleConfig.receipts
        // The receipts (device service) and graphQl (account) providers are registered through the
        // platform ProviderRegistry against this module's registry.
        ApiRegistry.getPlatformApi(ProviderRegistry::class.java).registerProvider(registry, EndpointConfig::class.java, receipts.factory)
        val graphQl = moduleConfig.graphQl
        ApiRegistry.getPlatformApi(ProviderRegistry::class.java).registerProvider(registry, AccountEndpoint::class.java, graphQl.factory)
    }

    override val TAG: String
        get() = "PushNotificationModule"

    override fun attach(context: Context) {
        super.attach(context)
        // Runs after super.attach and needs the registrar registered during initialize.
        ApiRegistry.requireApi(PushNotificationRegistrar::class.java).startObservingToken()
    }
}
