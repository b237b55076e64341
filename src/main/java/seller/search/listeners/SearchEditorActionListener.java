/*
 * Handles the keyboard's submit action on the search field. It logs a search page event, posts a
 * StartSearchEvent with the typed text, writes that text back with the cursor at its end, and
 * refreshes the view when a cancel handler is set.
 */
package seller.search.listeners;

import analytics.pageview.PageTracker;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;

import bindings.CustomTabsExtras;
import app.module3.ApiRegistry;
import app.search.state.StartSearchEvent;
import sellerutil.SearchQueryTracking;
import com.miroro.glass.seller.common.search.view.SubFilterSearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MutableLiveData<StartSearchEvent> searchEvents;
    public final AppCompatEditText editText;
    public final SubFilterSearchView searchView;

    public SearchEditorActionListener(AppCompatEditText editText, SubFilterSearchView searchView, MutableLiveData<StartSearchEvent> searchEvents) {
        super();
        this.editText = editText;
        this.searchView = searchView;
        this.searchEvents = searchEvents;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A key event counts when its key code matches, whatever the action id. Any other action
        // id with no matching key does nothing.
        if (actionId == 6 || actionId == 3 || (event != null && event.getKeyCode() == 66)) {
            // If v is null, String.valueOf yields the text "null", and both tracking and the
            // search event carry that text.
            ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(this.editText, "search", new SearchQueryTracking(String.valueOf(v != null ? v.getText() : null)));
            String key = String.valueOf(v != null ? v.getText() : null);
            CustomTabsExtras binding = this.searchView.binding;
            binding.crossSearchIcon.setVisibility(View.VISIBLE);
            // postValue hands the event to the main thread later, so observers may receive it
            // after the setText below has already run.
            this.searchEvents.postValue(new StartSearchEvent(key, true));
            AppCompatEditText searchEditText = binding.searchEditText;
            searchEditText.setText(key);
            // Places the cursor after the last character of the rewritten text.
            searchEditText.setSelection(key.length());
            if (this.searchView.searchState.onCancelClick != null) {
                this.searchView.performRefreshAction();
            }
        }
        // Returns false even when it has acted, so the editor action is not reported as consumed.
        return false;
    }
}
