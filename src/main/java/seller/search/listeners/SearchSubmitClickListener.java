/*
 * Passes a click on to the search view's submit callback, along with the view's search field and
 * the current text of the field given at construction.
 */
package seller.search.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.miroro.glass.seller.common.search.view.SubFilterSearchView;

public final class SearchSubmitClickListener implements View.OnClickListener {

    public final AppCompatEditText editText;
    public final SubFilterSearchView searchView;

    public SearchSubmitClickListener(SubFilterSearchView subFilterSearchView, AppCompatEditText appCompatEditText) {
        this.searchView = subFilterSearchView;
        this.editText = appCompatEditText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The text comes from editText, which need not be the same widget as
        // binding.searchEditText. Null text becomes "null" through String.valueOf.
        this.searchView.searchState.onSearchSubmit.invoke(this.searchView.binding.searchEditText, String.valueOf(this.editText.getText()));
    }
}
