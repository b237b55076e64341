/*
 * Wires this feature into the module host when the host calls initialize, since attach is empty. A
 * provider factory for SellerGrowthApi goes into the platform ProviderRegistry. Factory lambdas
 * for BadgeState, TagState and DefaultsApi are registered on the same service registry.
 */
package seller.growth

import android.content.Context
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import seller.growth.defaults.DefaultsApi
import seller.growth.state.BadgeState
import seller.growth.state.BadgeStateImpl
import seller.growth.state.TagState

class SellerGrowthModule(
    private val dependencies: SellerGrowthModuleDependencies
) : Module {
    override val TAG: String = "SellerGrowthModule"

    override fun attach(context: Context) {
    }

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        val providerEntry = dependencies.providerEntry()

        ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
            .registerProvider(serviceRegistry, SellerGrowthApi::class.java, providerEntry.factory)

        // The unchecked cast throws ClassCastException if the host passes a ServiceRegistry that
        // is not a PlatformApiRegistry, so the three registrations below never run.
        val platformApiRegistry = serviceRegistry as PlatformApiRegistry
        platformApiRegistry.register(BadgeState::class.java) { BadgeStateImpl() }
        platformApiRegistry.register(TagState::class.java) { NumberFormatter() }
        platformApiRegistry.register(DefaultsApi::class.java) { dependencies.defaultsProvider() }
    }
}
