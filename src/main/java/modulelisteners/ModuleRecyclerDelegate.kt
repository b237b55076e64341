package modulelisteners

import loading.LoadEvent
import metadata.ModuleMetadata

/**
 * A module delegate of a list that hands load requests on to its page.
 */
interface ModuleRecyclerDelegate {
    fun dispatchLoadState(loadEvent: LoadEvent, moduleInfo: ModuleMetadata)
}
