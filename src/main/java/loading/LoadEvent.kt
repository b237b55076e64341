package loading

/**
 * What a module asks of the page that holds it.
 */
enum class LoadEvent {
    /** Load the next page. */
    LOAD_MORE
}
