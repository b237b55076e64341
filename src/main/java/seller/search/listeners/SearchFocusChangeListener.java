/*
 * Switches a search view's clear and scan icons when its field gains or loses focus, based on
 * whether the stored query is empty.
 */
package seller.search.listeners;

import android.view.View;

import com.miroro.glass.seller.common.search.view.SubFilterSearchView;

import bindings.CustomTabsExtras;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {

    public final SubFilterSearchView searchView;

    public SearchFocusChangeListener(SubFilterSearchView subFilterSearchView) {
        this.searchView = subFilterSearchView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        SubFilterSearchView searchView = this.searchView;
        // With focus and a non-empty query, the clear icon shows and the scan icon is hidden.
        if (hasFocus && searchView.searchState.query.length() > 0) {
            CustomTabsExtras binding = searchView.binding;
            binding.crossSearchIcon.setVisibility(View.VISIBLE);
            binding.scanIcon.setVisibility(View.GONE);
        } else {
            // Otherwise the clear icon follows the query. The scan icon shows only if a cancel
            // handler is set, and this branch never hides it.
            searchView.binding.crossSearchIcon.setVisibility(searchView.searchState.query.length() > 0 ? View.VISIBLE : View.GONE);
            if (searchView.searchState.onCancelClick != null) {
                searchView.binding.scanIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
