/*
 * Keeps a StateFlow of search-history entries in step with the history repository, using a fresh
 * DraneToRepository for each call. After a successful repository call, removePage, storePage and
 * clearPage refetch through loadPages, while clear empties the list directly. storePage skips
 * content that is already stored. When an id already has five entries, storePage removes the
 * oldest one through touch before adding the new one. loadPages merges the entries of every given
 * id and publishes them newest first.
 */
package app.cache2

import android.content.Context
import history.SearchHistoryEntry
import kotlinx.coroutines.flow.MutableStateFlow
import seller.search.data.DraneToRepository
import seller.search.history.DraneToHistoryRepository

class PageCache(private val context: Context) {

    /**
     * Holds the list last published by loadPages, newest first; clear resets it only when the
     * repository call succeeds.
     */
    val pages = MutableStateFlow<List<SearchHistoryEntry>>(emptyList())
    private val maxPages = 5

    suspend fun clear() {
        val clear = DraneToHistoryRepository.clearHistory(DraneToRepository(context))
        clear.onSuccess {
                pages.value = emptyList()
            }
    }

    suspend fun removePage(toRemove: String) {
        val clearPage = DraneToHistoryRepository.deleteHistory(DraneToRepository(context), toRemove)
        clearPage.onSuccess {
                loadPages(listOf(toRemove))
            }
    }

    suspend fun storePage(searchId: String, content: String) {
        val history = DraneToHistoryRepository.getHistory(DraneToRepository(context), searchId)
        // On a failed lookup nothing is added, so the duplicate and size checks only run on
        // fetched data.
        if (!history.isSuccess()) {
            return
        }
        val historyData = history.getOrNull()
        val history1 = historyData!!.history


        // Exact string match, so the same text under this id is stored once.
        val alreadyExists = history1.any { it.searchString == content }
        if (alreadyExists) {
            return
        }
        // Once the limit is reached, the oldest entry is removed first
        if (history1.size >= maxPages) {
            // Example: five entries created at 1 to 5 give the one at 1, leaving four before the
            // add.
            val oldEntry = history1.minByOrNull { it.createdAt }
            oldEntry?.let {
                touch(it.historyId.toString())
            }
        }
        val addHistory = DraneToHistoryRepository.addHistory(DraneToRepository(context), searchId, content)
        addHistory.onSuccess {
                loadPages(listOf(searchId))
            }
    }

    suspend fun loadPages(builtInId: List<String>) {
        val history = mutableListOf<SearchHistoryEntry>()
        for (it in builtInId) {
            val historyResult = DraneToHistoryRepository.getHistory(DraneToRepository(context), it)
            historyResult.onSuccess { data ->
                history.addAll(data.history)
            }
            historyResult.onFailure {
                pages.value = emptyList()
            }
        }
        // Entries from all ids are merged before sorting, so the order runs across ids, not within
        // each id.
        val sortedHistory = history.sortedWith(RecencyComparator())
        pages.value = sortedHistory
    }

    suspend fun clearPage(searchId: String, toRemove: String) {
        val updateHistory = DraneToHistoryRepository.updateHistory(DraneToRepository(context), searchId, toRemove)
        updateHistory.onSuccess {
                loadPages(listOf(searchId))
            }
    }

    suspend fun touch(id: String) {
        DraneToHistoryRepository.removeHistory(DraneToRepository(context), id)
    }

    private class RecencyComparator : Comparator<SearchHistoryEntry> {
        override fun compare(left: SearchHistoryEntry, right: SearchHistoryEntry): Int {
            // Arguments are swapped to sort by createdAt descending.
            return right.createdAt.compareTo(left.createdAt)
        }
    }
}
