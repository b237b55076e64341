package app.seller.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An onScroll listener to be registered on RV's onScrollListener to close any open swipe reveal items.
 */
public final class SwipeScrollListener extends RecyclerView.OnScrollListener {

    public final SwipeRevealCallback callback;

    public SwipeScrollListener(SwipeRevealCallback swipeRevealCallback) {
        this.callback = swipeRevealCallback;
    }

    /**
     * Any scroll in either direction closes every open item.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.callback.closeOpenItems();
    }
}
