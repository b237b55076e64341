package paging

import loading.LoadState
import metadata.ModuleMetadata

/**
 * The next-page request of a list: the adapter position of the row that triggers it, its state and
 * the metadata of the page that it continues.
 */
data class PaginationConfig(
    val index: Int,
    val state: LoadState,
    val metadata: ModuleMetadata,
)
