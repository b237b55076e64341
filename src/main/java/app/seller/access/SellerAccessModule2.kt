/*
 * Registers the seller access services in the platform registry during initialize, each as a
 * factory lambda. The message handler is built as SellerAccessPolicyImpl, and AccessChecker is
 * answered with whatever ApiRegistry returns for that handler. The store is a SellerAccessCache
 * bound to an IO scope, the config comes from veldaTia's repository, and veldaTia's blocking info
 * is added as a provider.
 */
package app.seller.access

import access.AccessChecker
import android.content.Context
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import diagnostics2.Diagnostics
import events.EventSource
import kotlinx.coroutines.Dispatchers
import seller.access.SellerAccessCache
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore
import seller.config.SellerAccessConfig
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.plus

class SellerAccessModule2(private val veldaTia: SellerAccessModule) : LifecycleModule() {
    private val sellerCenterUrl by lazy { Diagnostics.forComponent(this, EventSource.SELLERCENTER, "%s") }

    private val sellerApiService by lazy {
        // Work in this scope runs on Dispatchers.IO, carries the diagnostics context and is
        // cancelled with the lifecycle scope.
        this.lifecycleScope.plus(sellerCenterUrl).plus(Dispatchers.IO)
    }

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        // Throws ClassCastException if the registry is any other ServiceRegistry.
        val platformRegistry = registry as PlatformApiRegistry
        platformRegistry.register(SellerAccessMessageHandler::class.java) {
            SellerAccessPolicyImpl()
        }
        // The message actions check access through AccessChecker: the same handler.
        platformRegistry.register(AccessChecker::class.java) {
            ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        }
        platformRegistry.register(SellerAccessStore::class.java) {
            SellerAccessCache(
                sellerApiService
            )
        }
        platformRegistry.register(SellerAccessConfig::class.java) {
            veldaTia.getAccessRepository()
        }
        val entry = veldaTia.getAccessBlockingInfo()
        ApiRegistry.getPlatformApi(ProviderRegistry::class.java).registerProvider(registry, entry.type, entry.factory)
    }

    override val TAG: String
        get() = "SellerAccessModule"
}
