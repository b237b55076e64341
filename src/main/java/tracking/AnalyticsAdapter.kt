package tracking

import analytics6.ModuleDelegate
import marker2.ContentModule

/**
 * A module list adapter that can tell, for each of its modules, which tracker reports that
 * module's view event.
 */
interface AnalyticsAdapter {
    /** The tracker of [module], or null when no delegate of this adapter shows it. */
    fun trackerFor(module: ContentModule): ModuleViewTracker?

    /**
     * Reports the view events of the modules that one delegate shows, through that delegate's
     * [ModuleDelegate], and remembers which modules were already reported so each is reported
     * at most once.
     */
    class ModuleViewTracker(private val delegate: ModuleDelegate<ContentModule>) {
        private val sentModules = HashSet<Int>()

        fun isViewEventSent(module: ContentModule): Boolean = sentModules.contains(module.hashCode())

        fun markViewEventSent(module: ContentModule) {
            sentModules.add(module.hashCode())
        }

        /** The items of [module] that are reported with its view event. */
        fun items(module: ContentModule): List<Any?> = delegate.listPayload(module)

        fun itemName(index: Int, module: ContentModule, item: Any?): String = delegate.formatId(index, module, item)

        fun itemProperties(module: ContentModule, item: Any?): Map<String, Any?> = delegate.buildAttributes(module, item)

        fun moduleProperties(module: ContentModule): Map<String, Any?> = delegate.toMetadata(module)
    }
}
