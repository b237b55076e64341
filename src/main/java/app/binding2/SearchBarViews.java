package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import glass.platform.design.components.WcpLinkButton;

/**
 * Views of a WcpSearchBar: the text input and, beside it, the link button that clears it.
 */
public final class SearchBarViews implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText searchInput;
    public final WcpLinkButton clearButton;

    public SearchBarViews(LinearLayout rootView, EditText searchInput, WcpLinkButton clearButton) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
