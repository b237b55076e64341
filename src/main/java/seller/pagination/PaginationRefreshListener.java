/*
 * Forwards a SwipeRefreshLayout refresh to the recycler view's onRefresh function. That function
 * is fetched on every refresh, so a replaced one takes effect.
 */
package seller.pagination;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView;

public final class PaginationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PaginatedRecyclerView recyclerView;

    public PaginationRefreshListener(PaginatedRecyclerView paginatedRecyclerView) {
        this.recyclerView = paginatedRecyclerView;
    }

    @Override
    public final void onRefresh() {
        this.recyclerView.getOnRefresh().invoke();
    }
}
