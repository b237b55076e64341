package seller.growth

import app.registry.ProviderEntry
import seller.growth.defaults.DefaultsApi

/**
 * What the app hands the seller growth module: the provider entry of its API and the source of its
 * defaults.
 */
interface SellerGrowthModuleDependencies {
    fun providerEntry(): ProviderEntry<*>

    fun defaultsProvider(): DefaultsApi
}
