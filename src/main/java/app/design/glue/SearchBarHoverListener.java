/*
 * Refreshes the search bar's edit text through the static refreshEditText helper on every hover
 * event. It returns true, marking the hover as consumed so the view's own hover handling does not
 * run.
 */
package app.design.glue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import glass.platform.design.components.WcpSearchBar;

public final class SearchBarHoverListener implements View.OnHoverListener {
    public final WcpSearchBar searchBar;
    public final EditText editText;

    public SearchBarHoverListener(WcpSearchBar wcpSearchBar, EditText editText) {
        this.searchBar = wcpSearchBar;
        this.editText = editText;
    }

    @Override
    public final boolean onHover(View view, MotionEvent motionEvent) {
        WcpSearchBar.refreshEditText(this.editText);
        return true;
    }
}
