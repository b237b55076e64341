package searchview

/**
 * Hears a search view's events (com.miroro.glass.search.api.config.SearchViewLifecycle). No file of the app
 * implements or calls it, so it declares no event.
 */
interface SearchViewEventListener
