/*
 * Sorts history entries newest first by reversing createdAt order, so 300 precedes 100.
 */
package seller.search.history

import history.SearchHistoryEntry

class HistoryTimeComparator : Comparator<SearchHistoryEntry> {
    override fun compare(
        first: SearchHistoryEntry, second: SearchHistoryEntry
    ): Int = compareValues(second.createdAt, first.createdAt)
}
