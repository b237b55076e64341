/*
 * On a `ResetEvent`, shows the list's progress indicator; the event's contents are never read.
 */
package pagination.ui

import com.miroro.glass.seller.common.pagination.ui.PaginatedFragment
import seller.common.state.ResetEvent

class ErrorStateHandler(private val fragment: PaginatedFragment) : (ResetEvent) -> Unit {
    override fun invoke(event: ResetEvent) {
        fragment.paginatedRecyclerView.setProgressVisible(true)
    }
}
