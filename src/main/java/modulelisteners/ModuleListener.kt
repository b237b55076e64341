package modulelisteners

import loading.LoadEvent
import metadata.ModuleMetadata
import paging.PaginationConfig

/**
 * The page that hosts a list of content modules, as the modules' delegates see it.
 */
interface ModuleListener {
    /** A module asks the page for [loadEvent], e.g. the next page after [moduleInfo]'s. */
    fun onLoadState(loadEvent: LoadEvent, moduleInfo: ModuleMetadata)

    /** Added to every module's adapter position when its display order is reported. */
    fun getPositionOffset(): Int

    /** The list's next-page request, or null when the list has no more pages. */
    fun getPaginationConfig(): PaginationConfig?

    /** The pending next-page request is being sent. */
    fun notifyPending()
}
