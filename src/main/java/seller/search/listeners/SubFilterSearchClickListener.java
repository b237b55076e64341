/*
 * Forwards a click on the search field to the state's editor-click callback first, then runs the
 * view's own after-click hook, always in that order.
 */
package seller.search.listeners;

import android.view.View;

import com.miroro.glass.seller.common.search.view.SubFilterSearchView;

public final class SubFilterSearchClickListener implements View.OnClickListener {

    public final SubFilterSearchView searchView;

    public SubFilterSearchClickListener(SubFilterSearchView subFilterSearchView) {
        this.searchView = subFilterSearchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.searchView.searchState.onSearchEditorClick.invoke(view);
        this.searchView.afterSearchEditorClick.invoke();
    }
}
