package flags

import com.miroro.analytics.schema.PageEnum

/**
 * A feature switch looked up through ApiRegistry, asked per page; ReviewItemsView reads it to
 * decide whether its rating bars accept input. A missing API counts as off.
 */
interface FeatureFlag {
    fun isEnabled(page: PageEnum): Boolean
}
