package app.paging.model

import loading.LoadEvent
import marker2.ContentModule
import metadata.ModuleMetadata

/**
 * The paging row at the end of a content list: it stands for the next page, which [loadEvent]
 * asks for, continuing the page described by [metadata].
 */
data class ContentLayoutModule(
    val loadEvent: LoadEvent,
    val metadata: ModuleMetadata,
) : ContentModule
