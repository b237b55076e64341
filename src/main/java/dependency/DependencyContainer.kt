package dependency

import app.module.AppCenterConfigFactory
import app.module.TrackerHolder
import app.registry.ProviderEntry

/**
 * What TempoModule2 is built from: the tracker configuration (App Center), made by
 * AppCenterConfigFactory when first asked for.
 */
class DependencyContainer {
    fun providerEntry(): ProviderEntry<TrackerHolder> =
        ProviderEntry<TrackerHolder>(TrackerHolder::class.java, AppCenterConfigFactory)
}
