package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import databinding.SearchBarBinding;

import com.miroro.glass.ui.shared.SearchBar;

/**
 * Sends the search bar's current query text to its onSearchKeyPressed callback when the editor
 * action counts as a search.
 */
public final class SearchBarEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBar searchBar;
    public final SearchBarBinding searchInput;

    public SearchBarEditorActionListener(SearchBarBinding searchInput, SearchBar searchBar) {
        this.searchBar = searchBar;
        this.searchInput = searchInput;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

        int defaultHeight = SearchBar.DEFAULT_INDEX;

        boolean handled = false;

        // A null event counts as action -1. A key event with action 0 always triggers the search,
        // and otherwise only actionId 3 does. For example, a null event with actionId 6 returns
        // false.
        if ((event != null ? event.getAction() : -1) != 0) {

            if (actionId != 3) {
                return handled;
            }
        }
        // Returning true tells the TextView the action was consumed.
        searchBar.onSearchKeyPressed.invoke(String.valueOf(searchInput.queryEditText.getText()));
        handled = true;
        return handled;
    }
}
