package app.paging.holder

import loading.LoadEvent
import metadata.ModuleMetadata

/** Asks a page for content: [loadEvent] says which load, [metadata] which page it continues. */
fun interface PagingHandler {
    fun requestPage(loadEvent: LoadEvent, metadata: ModuleMetadata)
}
