package app.design.glue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import glass.platform.design.components.WcpSearchBar;

/**
 * Submits the search bar's text to its onSearchAction callback when the editor reports a search
 * action.
 */
public final class SearchBarEditorActionListener implements TextView.OnEditorActionListener {
    public final WcpSearchBar searchBar;
    public final EditText editText;

    public SearchBarEditorActionListener(WcpSearchBar wcpSearchBar, EditText editText) {
        this.searchBar = wcpSearchBar;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Submits the query on the IME search action, on key down when a key event is reported.
        if (actionId == 3 && (event == null || event.getAction() == 0)) {
            this.searchBar.onSearchAction.invoke(this.editText.getText().toString());
            return true;
        }
        return false;
    }
}
