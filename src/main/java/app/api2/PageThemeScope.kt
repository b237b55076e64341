package app.api2

data class PageThemeScope internal constructor(
    val pageId: Int,
    val extraPageIds: Set<Int>
) : Qualifier {
    // Precompute set of all page IDs
    val pageIds: Set<Int> = setOf(pageId, *extraPageIds.toTypedArray())
}
