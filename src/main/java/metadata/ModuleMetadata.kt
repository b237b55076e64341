package metadata

/**
 * Paging metadata of a content page, which its modules hand on when they ask for the next page.
 */
interface ModuleMetadata {
    val pageNumber: String?
    val lazyModules: List<Map<String, Any?>>?
    val p13nMetadata: String?
    val paginationModuleOffset: Int?
}
