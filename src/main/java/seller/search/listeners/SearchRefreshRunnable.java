/*
 * Runs the search view's refresh action once each time it runs, so the refresh can go wherever a
 * Runnable is accepted.
 */
package seller.search.listeners;

import com.miroro.glass.seller.common.search.view.SubFilterSearchView;

public final class SearchRefreshRunnable implements Runnable {

    public final SubFilterSearchView searchView;

    public SearchRefreshRunnable(SubFilterSearchView subFilterSearchView) {
        this.searchView = subFilterSearchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.searchView.performRefreshAction();
    }
}
