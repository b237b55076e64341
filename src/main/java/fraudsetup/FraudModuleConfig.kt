package fraudsetup

import app.dalsalio.profiling.DrfdisConfig
import app.registry.ProviderEntry
import fraud.config.FraudConfig

/**
 * What the fraud module is built from: the provider entry of the profiling server's config and the
 * fraud settings.
 */
interface FraudModuleConfig {
    fun providerEntry(): ProviderEntry<DrfdisConfig>

    fun fraudConfig(): FraudConfig
}
