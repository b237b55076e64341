/*
 * Mirrors a `ProgressEvent` onto the list: `show=true` displays the progress view and hides the
 * global error, while `show=false` hides progress and ends any swipe refresh.
 */
package pagination.ui

import android.view.View
import com.miroro.glass.seller.common.pagination.ui.PaginatedFragment
import seller.common.state.ProgressEvent

class RefreshStateHandler(private val fragment: PaginatedFragment) : (ProgressEvent) -> Unit {
    override fun invoke(event: ProgressEvent) {
        fragment.paginatedRecyclerView.apply {
            if (!event.show) binding.swipeToRefreshLayout.isRefreshing = false
            binding.progressView.visibility = if (event.show) View.VISIBLE else View.GONE
            if (event.show) binding.globalErrorStateView.visibility = View.GONE
        }
    }
}
