package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Infinite scroll listener for a RecyclerView with a [GridLayoutManager].
 * Asks for the next page once the last item has been reached.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public final GridLayoutManager layoutManager;

    /**
     * @param layoutManager Layout manager attached to the RecyclerView.
     */
    public EndlessScrollListener(GridLayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }

    /** @return true when another page is available. */
    public abstract boolean hasMore();

    /** @return true while a page load is already in-flight (guard against duplicate requests). */
    public abstract boolean isLoading();

    /** Called when we should fetch the next page. */
    public abstract void loadMore();

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        RecyclerView.Adapter adapter = view.getAdapter();
        // With no adapter the total becomes Integer.MAX_VALUE, so the last-item test below can
        // never match and no page is requested.
        final int totalItemCount = adapter == null ? Integer.MAX_VALUE : adapter.getItemCount();
        // The last visible position is compared to the final adapter index.
        final int lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        // Only react to forward scrolls (down).
        if (dy <= 0) {
            return;
        }
        // Checked before hasMore() so a page already loading never triggers a second request.
        if (isLoading()) {
            return;
        }
        if (!hasMore()) {
            return;
        }
        // Fires only when exactly the last item is visible, e.g. 20 items needs position 19; a
        // jump past it does not count.
        if (lastVisibleItem != totalItemCount - 1) {
            return;
        }
        loadMore();
    }
}
