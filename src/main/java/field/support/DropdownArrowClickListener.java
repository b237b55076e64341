/*
 * On click, toggles the dropdown for a stored anchor view and ignores the view passed in.
 */
package field.support;

import android.view.View;
import android.widget.AutoCompleteTextView;

import living.design.themed.field.DropdownMenuEndIconDelegate;

public final class DropdownArrowClickListener implements View.OnClickListener {
    public final View anchorView;
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownArrowClickListener(DropdownMenuEndIconDelegate dropdownEndIconDelegate, View view) {
        this.delegate = dropdownEndIconDelegate;
        this.anchorView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The anchor must be an AutoCompleteTextView; DropdownEndIconFocusListener passes the view
        // it watches, so that view must be one too.
        AutoCompleteTextView textView = (AutoCompleteTextView) this.anchorView;
        this.delegate.toggleDropdown(textView);
    }
}
