package searchview

/**
 * What a search view (com.miroro.glass.search.api.config.SearchViewLifecycle) is set up with. No file of the
 * app makes one or reads a member of it, so it has none.
 */
class SearchBarConfig
