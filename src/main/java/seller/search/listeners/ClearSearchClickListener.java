/*
 * On any click, shows the search view's clear icon and hides its scan icon, leaving the query and
 * the field's text as they are.
 */
package seller.search.listeners;

import android.view.View;

import com.miroro.glass.seller.common.search.view.SubFilterSearchView;

public final class ClearSearchClickListener implements View.OnClickListener {

    /**
     * Set once at construction, and each click acts on this view.
     */
    public final SubFilterSearchView searchView;

    public ClearSearchClickListener(SubFilterSearchView subFilterSearchView) {
        this.searchView = subFilterSearchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.searchView.binding.crossSearchIcon.setVisibility(View.VISIBLE);
        this.searchView.binding.scanIcon.setVisibility(View.GONE);
    }
}
