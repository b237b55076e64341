package adapters

/**
 * A list adapter whose items arrive a page at a time; [snapshot] holds the items loaded so far.
 */
interface PagedItemsAdapter {
    val snapshot: PagedItems
}

/**
 * The items of the pages loaded so far, by adapter position; null before the first page.
 */
class PagedItems(val items: List<Any?>?)
