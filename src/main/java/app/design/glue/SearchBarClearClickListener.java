/*
 * Clears the search bar in a fixed order: the clear callback receives the current input text, an
 * accessibility event is sent from the input, and only then is the text emptied.
 */
package app.design.glue;

import android.view.View;

import app.binding2.SearchBarViews;

import glass.platform.design.components.WcpSearchBar;

import kotlin.jvm.functions.Function1;

public final class SearchBarClearClickListener implements View.OnClickListener {
    public final WcpSearchBar searchBar;

    public SearchBarClearClickListener(WcpSearchBar wcpSearchBar) {
        this.searchBar = wcpSearchBar;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.searchBar.onClear;
        SearchBarViews iv = this.searchBar.views;
        function1.invoke(String.valueOf(iv.searchInput.getText()));
        iv.searchInput.sendAccessibilityEvent(8);
        // Emptying runs last so that the clear callback still sees the query as it was before the
        // click.
        this.searchBar.setText("");
    }
}
