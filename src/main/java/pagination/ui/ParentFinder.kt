package pagination.ui

import app.search.SubFilterListener
import com.miroro.glass.seller.common.pagination.ui.PaginatedFragment

class ParentFinder(private val fragment: PaginatedFragment) : (String) -> Unit {
    override fun invoke(s: String) {
        // Walks up the parent chain until a SubFilterListener is found; parent is null when no
        // ancestor implements it.
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is SubFilterListener) break // Found the parent that implements the interface
            parent = parent.parentFragment // Move to the next level up
        }
        val isSubFilterEnabled = parent is SubFilterListener
    }
}
