/*
 * Keeps the search view's stored query and its clear and scan icons in step with the text field,
 * and reports each finished edit to onQueryChanged.
 */
package seller.search.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.miroro.glass.seller.common.search.view.SubFilterSearchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTextWatcher implements TextWatcher {
    public final Function1<String, Unit> onQueryChanged;
    public final SubFilterSearchView searchView;

    public SearchTextWatcher(SubFilterSearchView searchView, Function1<String, Unit> onQueryChanged) {
        super();
        this.searchView = searchView;
        this.onQueryChanged = onQueryChanged;
    }

    public void afterTextChanged(Editable s) {
        String string = String.valueOf(s);
        // Stored before the callback runs, so onQueryChanged already sees the updated
        // searchState.query.
        this.searchView.searchState.query = string;
        // Sets the clear icon again from the final text, after onTextChanged has set it for the
        // same edit.
        this.searchView.binding.crossSearchIcon.setVisibility(string.length() > 0 ? View.VISIBLE : View.GONE);
        this.onQueryChanged.invoke(string);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs before afterTextChanged for the same edit. Empty text hides the clear icon and shows
     * scan only when a cancel handler is set. Any other text shows clear and hides scan.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() == 0) {
            this.searchView.binding.crossSearchIcon.setVisibility(View.GONE);
            if (this.searchView.searchState.onCancelClick != null) {
                this.searchView.binding.scanIcon.setVisibility(View.VISIBLE);
            }
        } else {
            this.searchView.binding.crossSearchIcon.setVisibility(View.VISIBLE);
            this.searchView.binding.scanIcon.setVisibility(View.GONE);
        }
    }
}
